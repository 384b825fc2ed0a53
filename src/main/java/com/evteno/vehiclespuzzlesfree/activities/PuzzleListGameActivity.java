/*
 * Shows a horizontal list of puzzle sizes for one of three piece styles and starts the chosen
 * puzzle. Three toggle buttons switch the style, rebuild the level list and restore the position
 * last picked for that style. A tap on a list item plays a sound and runs a click animation, and
 * the animation's end handler does the real work: it launches the level's activity with rows,
 * columns and piece type as extras, then saves the position and style. The tap handler and the
 * animation listener communicate only through the fields selectedPosition, animating, levels and
 * pieceType, so a launch always uses the position stored by the most recent accepted tap.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.adapters.PuzzleListAdapter;
import com.evteno.vehiclespuzzlesfree.models.PuzzleLevel;
import com.evteno.vehiclespuzzlesfree.utils.BitmapUtils;

import java.util.ArrayList;

/**
 * Registered as the adapter's listener at the end of onCreate, so item taps in the list arrive at
 * onItemClick.
 */
public class PuzzleListGameActivity extends AppCompatActivity implements PuzzleListAdapter.OnItemClickListener {

    /**
     * Static copies taken from MainActivity when this class is first loaded; onCreate overwrites
     * them from the display when MainActivity's values are not positive, and being static, the new
     * values are shared by every instance.
     */
    public static int screenWidth = MainActivity.screenWidth;
    public static float screenDensity = MainActivity.screenDensity;
    int bitmapWidth, bitmapHeight;
    RecyclerView recyclerView;
    ImageView backgroundView;
    ImageButton closeButton;
    ImageButton bumpButton;
    ImageButton noBumpButton;
    ImageButton partButton;
    /**
     * Target decode sizes for the background image; compactLayout selects 128 by 128, otherwise
     * 256 by 256.
     */
    private final int smallWidth = 128;
    private final int smallHeight = 128;
    private final int largeWidth = 256;
    private final int largeHeight = 256;
    Animation buttonAnimation;
    /**
     * True from the click animation's start to its end; onItemClick ignores taps while it is set,
     * so one animation launches one activity and its target cannot change midway.
     */
    boolean animating = false;
    PuzzleListAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Piece style: 1 and 2 select their own level lists in buildLevels, and 0 or any other value
     * gets the default list. The bump, no-bump and part buttons set 0, 1 and 2.
     */
    int pieceType = 0;
    int currentLevel = 0;
    ArrayList<PuzzleLevel> levels;
    /**
     * Both flags are read once from MainActivity when the instance is created; later changes there
     * do not reach an open screen.
     */
    boolean compactLayout = MainActivity.lowMemory;
    boolean longEffect = MainActivity.legacyUi;
    MediaPlayer mediaPlayer;

    /**
     * Index into levels of the item to launch; onCreate replaces this default with the value saved
     * for the current style.
     */
    int selectedPosition = 3;
    SharedPreferences preferences;
    private int screenHeight = MainActivity.screenHeight;

    /**
     * Returns a new list on each call, with 9 entries for type 1, 2 for type 2 and 10 for anything
     * else. Piece count is rows times columns, e.g. 3 by 5 gives the 15-piece entry. Ids count up
     * from 0 in insertion order, so each id equals its list index.
     */
    private ArrayList<PuzzleLevel> buildLevels(int type) {
        ArrayList<PuzzleLevel> levels = new ArrayList<>();
        // One-element array because the anonymous subclasses' initializer blocks cannot assign a
        // captured local variable; they can increment an array slot.
        final int[] nextId = {0};
        if (type == 1) {
            // Each entry is an anonymous subclass whose initializer block fills the fields. The 1
            // by 1 first entry opens JigsawPuzzleGameActivity directly; every later entry goes to
            // PuzzleChooseContentListGameActivity.
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 1;
                this.columns = 1;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_no_bump_1;
                this.title = "Puzzle from 3 to 42 pieces";
                activityClass = JigsawPuzzleGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 1;
                this.columns = 3;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_no_bump_3;
                this.title = "Puzzle 3 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 1;
                this.columns = 4;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_no_bump_4;
                this.title = "Puzzle 4 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 1;
                this.columns = 5;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_no_bump_5;
                this.title = "Puzzle 5 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 2;
                this.columns = 4;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_no_bump_8;
                this.title = "Puzzle 8 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 3;
                this.columns = 5;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_no_bump_15;
                this.title = "Puzzle 15 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 4;
                this.columns = 6;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_no_bump_24;
                this.title = "Puzzle 24 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 5;
                this.columns = 8;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_no_bump_40;
                this.title = "Puzzle 40 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 6;
                this.columns = 9;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_no_bump_54;
                this.title = "Puzzle 54 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
        } else if (type == 2) {
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 1;
                this.columns = 2;
                this.group = 2;
                this.imageRes = R.drawable.ic_puzzle_part_piece_2;
                this.title = "Puzzle part 2 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 2;
                this.columns = 2;
                this.group = 2;
                this.imageRes = R.drawable.ic_puzzle_part_piece_4;
                this.title = "Puzzle part 4 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
        } else {
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 1;
                this.columns = 1;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_1;
                this.title = "Puzzle from 3 to 42 pieces";
                activityClass = JigsawPuzzleGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 1;
                this.columns = 3;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_3;
                this.title = "Puzzle 3 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 1;
                this.columns = 4;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_4;
                this.title = "Puzzle 4 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 2;
                this.columns = 3;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_6;
                this.title = "Puzzle 6 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 3;
                this.columns = 4;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_12;
                this.title = "Puzzle 12 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 4;
                this.columns = 5;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_20;
                this.title = "Puzzle 20 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 5;
                this.columns = 6;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_30;
                this.title = "Puzzle 30 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 6;
                this.columns = 8;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_48;
                this.title = "Puzzle 48 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 8;
                this.columns = 9;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_72;
                this.title = "Puzzle 72 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
            levels.add(new PuzzleLevel() {{
                this.id = nextId[0]++;
                this.rows = 9;
                this.columns = 11;
                this.group = 1;
                this.imageRes = R.drawable.ic_puzzle_jigsaw_piece_99;
                this.title = "Puzzle 99 pieces";
                activityClass = PuzzleChooseContentListGameActivity.class;
            }});
        }
        return levels;
    }

    /**
     * Plays the sound on every tap, even one that is then ignored. It only records the position
     * and starts the animation; the launch happens in onAnimationEnd. With a null view the
     * position is still stored, but nothing launches because no animation starts.
     */
    @Override
    public final void onItemClick(View view, int position) {
        if (mediaPlayer != null) {
            // Rewinds first so rapid repeated taps replay the effect from its start.
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
        // Positions at or beyond the list size are ignored, so selectedPosition stays a valid
        // index whenever it comes from a tap.
        if (levels != null && levels.size() > position) {
            if (animating) {
                return;
            }
            selectedPosition = position;
            if (view != null) {
                view.startAnimation(buttonAnimation);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent start_intent = getIntent();
        // Not used on this screen beyond being forwarded unchanged to the launched activity.
        currentLevel = start_intent.getIntExtra("current_level_game", 0);
        // getPreferences gives a file private to this activity, so the saved style and positions
        // are read and written only here.
        preferences = getPreferences(MODE_PRIVATE);
        pieceType = preferences.getInt(getString(R.string.share_preference_jigsaw_piece_type), 0);
        // Restore the last selected position for the current piece type
        String shareKey = getString(R.string.share_preference_previously_selected_jigsaw_pieces);
        // Default 3 is the fourth entry, e.g. 4 pieces for type 0. Type 2 has only two entries, so
        // its default is 1, the 2 by 2 entry.
        int defaultSelectedPosition = 3;
        if (pieceType == 1) {
            shareKey = getString(R.string.share_preference_previously_selected_jigsaw_no_bump_pieces);
        } else if (pieceType == 2) {
            shareKey = getString(R.string.share_preference_previously_selected_puzzle_part_pieces);
            defaultSelectedPosition = 1;
        }
        // A stored value is not range-checked here; onItemClick and onAnimationEnd check it
        // against levels.size() before indexing.
        selectedPosition = preferences.getInt(shareKey, defaultSelectedPosition);
        // Plays the connect sound once on opening; the same player is reused for every item tap.
        mediaPlayer = MediaPlayer.create(this, longEffect ? R.raw.effect_connect_long_1 : R.raw.effect_connect);
        if (mediaPlayer != null) {
            if (!longEffect)
                mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }

        setContentView(R.layout.activity_puzzle_list_game);

        // Measures the display only when MainActivity has no positive size recorded; otherwise the
        // static copies taken at class load are kept.
        if (!(MainActivity.screenHeight > 0 && MainActivity.screenWidth > 0)) {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            screenHeight = metrics.heightPixels;
            screenWidth = metrics.widthPixels;
            screenDensity = metrics.density;
        }
        bitmapWidth = compactLayout ? smallWidth : largeWidth;
        bitmapHeight = compactLayout ? smallHeight : largeHeight;
        recyclerView = findViewById(R.id.recyclerView);
        backgroundView = findViewById(R.id.img_background);
        // Passes the chosen target size to BitmapUtils when loading the background, so compact
        // layouts request the smaller image.
        backgroundView.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.ic_wall_1, bitmapWidth, bitmapHeight));
        closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.button_clicked);
        // The listener performs the launch, so a tap takes effect only after the click animation
        // finishes.
        buttonAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                // Reads the position at animation end; a tap ignored while animating could not
                // have changed it.
                int position = selectedPosition;
                if (levels != null && levels.size() > position) {
                    PuzzleLevel level = levels.get(position);

                    // The level's activityClass decides the target, so the 1 by 1 entry and the
                    // sized entries open different screens.
                    Intent intent = new Intent(PuzzleListGameActivity.this, level.activityClass);
                    intent.putExtra("current_level_game", currentLevel);
                    intent.putExtra("rows", level.rows);
                    intent.putExtra("columns", level.columns);
                    intent.putExtra("piece_type", pieceType);
                    startActivity(intent);

                    // Remember the chosen position and piece type
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        // Same key choice as in onCreate, so the next onCreate restores this
                        // position for this style.
                        String shareKey = getString(R.string.share_preference_previously_selected_jigsaw_pieces);
                        if (pieceType == 1) {
                            shareKey = getString(R.string.share_preference_previously_selected_jigsaw_no_bump_pieces);
                        } else if (pieceType == 2) {
                            shareKey = getString(R.string.share_preference_previously_selected_puzzle_part_pieces);
                        }
                        editor.putInt(shareKey, selectedPosition);
                        editor.putInt(getString(R.string.share_preference_jigsaw_piece_type), pieceType);
                        // commit writes synchronously before returning; its success result is not
                        // checked.
                        editor.commit();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        bumpButton = findViewById(R.id.btn_piece_bump);
        // The three button handlers differ only in the type they assign. Because pieceType is set
        // first, the if chain below always picks that type's own key and default. The isSelected
        // guard makes a tap on the already active style do nothing.
        bumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    pieceType = 0;
                    String shareKey = getString(R.string.share_preference_previously_selected_jigsaw_pieces);
                    int defaultSelectedPosition = 3;
                    if (pieceType == 1) {
                        shareKey = getString(R.string.share_preference_previously_selected_jigsaw_no_bump_pieces);
                    } else if (pieceType == 2) {
                        shareKey = getString(R.string.share_preference_previously_selected_puzzle_part_pieces);
                        defaultSelectedPosition = 1;
                    }
                    selectedPosition = preferences.getInt(shareKey, defaultSelectedPosition);
                    if (adapter != null) {
                        // adapter is always set by the end of onCreate, before any button can be
                        // tapped, so in practice this branch always runs.
                        levels = buildLevels(pieceType);
                        adapter.items = levels;
                        adapter.pieceType = pieceType;
                        adapter.notifyDataSetChanged();
                    }
                    if (layoutManager != null) {
                        // Offsets the restored item from the left edge by a sixth of the screen
                        // width, e.g. 1080 px wide gives 180 px.
                        layoutManager.scrollToPositionWithOffset(selectedPosition, screenWidth / 6);
                    }
                    // Exactly one of the three buttons ends up selected, and that selection is
                    // what the isSelected guards test.
                    bumpButton.setSelected(pieceType == 0);
                    noBumpButton.setSelected(pieceType == 1);
                    partButton.setSelected(pieceType == 2);
                }
            }
        });
        noBumpButton = findViewById(R.id.btn_piece_no_bump);
        noBumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    pieceType = 1;
                    String shareKey = getString(R.string.share_preference_previously_selected_jigsaw_pieces);
                    int defaultSelectedPosition = 3;
                    if (pieceType == 1) {
                        shareKey = getString(R.string.share_preference_previously_selected_jigsaw_no_bump_pieces);
                    } else if (pieceType == 2) {
                        shareKey = getString(R.string.share_preference_previously_selected_puzzle_part_pieces);
                        defaultSelectedPosition = 1;
                    }
                    selectedPosition = preferences.getInt(shareKey, defaultSelectedPosition);
                    if (adapter != null) {
                        levels = buildLevels(pieceType);
                        adapter.items = levels;
                        adapter.pieceType = pieceType;
                        adapter.notifyDataSetChanged();
                    }
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(selectedPosition, screenWidth / 6);
                    }
                    bumpButton.setSelected(pieceType == 0);
                    noBumpButton.setSelected(pieceType == 1);
                    partButton.setSelected(pieceType == 2);
                }
            }
        });
        partButton = findViewById(R.id.btn_piece_part);
        partButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    pieceType = 2;
                    String shareKey = getString(R.string.share_preference_previously_selected_jigsaw_pieces);
                    int defaultSelectedPosition = 3;
                    if (pieceType == 1) {
                        shareKey = getString(R.string.share_preference_previously_selected_jigsaw_no_bump_pieces);
                    } else if (pieceType == 2) {
                        shareKey = getString(R.string.share_preference_previously_selected_puzzle_part_pieces);
                        defaultSelectedPosition = 1;
                    }
                    selectedPosition = preferences.getInt(shareKey, defaultSelectedPosition);
                    if (adapter != null) {
                        levels = buildLevels(pieceType);
                        adapter.items = levels;
                        adapter.pieceType = pieceType;
                        adapter.notifyDataSetChanged();
                    }
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(selectedPosition, screenWidth / 6);
                    }
                    bumpButton.setSelected(pieceType == 0);
                    noBumpButton.setSelected(pieceType == 1);
                    partButton.setSelected(pieceType == 2);
                }
            }
        });
        // Sets the initial selection from the saved style before the list is built, so the active
        // button's guard already blocks a redundant rebuild.
        bumpButton.setSelected(pieceType == 0);
        noBumpButton.setSelected(pieceType == 1);
        partButton.setSelected(pieceType == 2);
        // Built last, after every view and listener is in place; the adapter receives the same
        // list, the screen width and the style.
        levels = buildLevels(pieceType);
        adapter = new PuzzleListAdapter(levels, this, screenWidth, pieceType);
        adapter.listener = this;
        // Horizontal and not reversed, so index 0 is at the left.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Stops and releases the player, then nulls it so the null checks in onItemClick skip it
        // afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Runs after onCreate as well as on return from a launched puzzle, so this is where the
        // list first scrolls to the restored position, and it scrolls back there after each
        // puzzle.
        super.onResume();
        MainActivity.applyImmersiveMode(this);
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(selectedPosition, screenWidth / 6);
        }
    }
}
