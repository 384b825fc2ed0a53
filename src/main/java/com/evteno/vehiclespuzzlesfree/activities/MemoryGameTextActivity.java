/*
 * Runs a pair-matching memory game over a list of vehicle items. The list comes either from the
 * starting intent or from a random draw from MainActivity.levelItems that avoids indices saved
 * from recent games. The game moves through rounds of 2, 3, 6 and 10 pairs: nextRound takes the
 * next slice of the vehicle list at cardOffset, builds two cards per vehicle, shuffles them and
 * hands them to the MemoryCardAdapter with a grid sized to fit. When too few items are left for
 * the next round, it plays applause and launches rising balloons or rockets, and the activity
 * finishes once all of them have been tapped away or have risen off screen. The isExiting flag,
 * set by back, the quit button and onDestroy, stops further rounds and stops moving the rising
 * views, and one MediaPlayer field is released and replaced for each sound effect.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.adapters.MemoryCardAdapter;
import com.evteno.vehiclespuzzlesfree.adapters.MemoryCardAdapter.MemoryCardListener;
import com.evteno.vehiclespuzzlesfree.models.MemoryCard;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;
import com.evteno.vehiclespuzzlesfree.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Receives nextRound as the MemoryCardListener callback; onCreate sets the adapter's listener
 * field to this activity.
 */
public class MemoryGameTextActivity extends AppCompatActivity implements MemoryCardListener
{

    final String tag = MemoryGameTextActivity.class.getSimpleName();

    RecyclerView recyclerView;
    MemoryCardAdapter adapter;
    ArrayList<MemoryCard> cards;

    ArrayList<VehicleItem> vehicles;

    /**
     * Stage values are the pair counts of a round; nextRound cycles them 2, 3, 6, 10 and back to
     * 2, so one full cycle uses 2+3+6+10 = 21 vehicles.
     */
    final int stageNone = 0;
    final int stageTwo = 2;
    final int stageThree = 3;
    final int stageSix = 6;
    final int stageTen = 10;

    /**
     * Number of balloons or rockets spawned at the end; spawnBubbles tags them 999 to 1012 and
     * finishes once this many have been removed.
     */
    private final int bubbleCount = 14;
    /**
     * Vehicles drawn for one game: 21 covers every round, while 11 for level 0 covers only 2+3+6,
     * so the ten-pair round never starts and the celebration follows the six-pair round.
     */
    private final int largeLevelSize = 21;
    private final int smallLevelSize = 11;

    int stage = 0;
    int removedCount = 0;

    /**
     * Index in vehicles where the current round's slice begins; stage holds that round's pair
     * count.
     */
    int cardOffset = 0;
    int level = 0;

    boolean isSpawning = false;
    /**
     * Read by nextRound and by the rise animators in spawnBubbles to stop work once leaving has
     * started.
     */
    boolean isExiting = false;
    boolean isTextMode = true;
    /**
     * Copied from MainActivity when the activity is constructed; selects the smaller background
     * decode size and is passed on to the adapter.
     */
    boolean isCompact = MainActivity.lowMemory;

    private int smallBgWidth = 256;
    private int smallBgHeight = 256;
    private int largeBgWidth = 512;
    private int largeBgHeight = 512;

    ImageButton quitButton;
    ImageView thumbBackground;

    MediaPlayer mediaPlayer;
    RelativeLayout memoryLayout;
    private int savedPosition = 0;

    /**
     * Screen size and density are copied from MainActivity at construction; onCreate measures the
     * display itself when either size is not positive.
     */
    private int screenHeight = MainActivity.screenHeight;
    private int screenWidth = MainActivity.screenWidth;

    float density = MainActivity.screenDensity;

    SharedPreferences preferences;

    /**
     * Scales a view with a property animation; for a positive density the pivot moves to 66 dp
     * from the left edge at the top, otherwise the view's current pivot is kept.
     */
    static void scaleView(View view, float x, float y, long duration, float density)
    {
        if (density > 0f)
        {
            view.setPivotX(66f * density);
            view.setPivotY(0f);
        }

        view.animate().scaleX(x).scaleY(y).setDuration(duration).start();
    }

    @Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);

        // A caller may pass its own vehicle list, level and mode; without the vehicles extra, a
        // random set is built below.
        Intent target = getIntent();
        vehicles = target.getParcelableArrayListExtra("vehicles");
        level = target.getIntExtra("current_level_game", 0);
        isTextMode = target.getBooleanExtra("isMemoryTextAndImage", true);

        String key = getString(R.string.current_position_item_game);
        // preferences is assigned before any early finish, so onDestroy can still write the
        // position back even when no vehicles are available.
        preferences = getPreferences(MODE_PRIVATE);
        savedPosition = preferences.getInt(key, 0);

        String historyKey = getString(R.string.share_preference_memory_text_history_items_challenge);
        ArrayList<Integer> history = MainActivity.loadIntList(this, historyKey);

        int count = largeLevelSize;

        if(level == 0)
        {
            count = smallLevelSize;
        }

        if (vehicles == null || vehicles.size() == 0)
        {
            vehicles = new ArrayList<>();
            int size = MainActivity.levelItems.size();

            if(size >= count)
            {
                // The history is dropped when it leaves fewer than count unused indices: 30 items,
                // count 11 and 20 remembered indices gives 30 < 31, so it restarts empty. At least
                // count free indices then remain, so the retry loop below always finds one.
                if(size < count + history.size())
                {
                    history = new ArrayList<>();
                }

                // pick items that were not used in recent games
                for (int i = 0; i < count; i++)
                {
                    Random r = new Random();
                    int p = r.nextInt(size);

                    // Each chosen index joins history, so indices are also unique within this
                    // game.
                    while (history.contains(p))
                    {
                        r = new Random();
                        p = r.nextInt(size);
                    }

                    VehicleItem vehicle = MainActivity.levelItems.get(p);
                    vehicles.add(vehicle);

                    history.add(p);
                }

                // Shuffling makes the round in which each vehicle appears independent of the draw
                // order.
                Collections.shuffle(vehicles);

                // Saves history with this game's picks included, so the next game avoids them.
                if(historyKey != null && !historyKey.isEmpty())
                {
                    MainActivity.saveIntList(this, historyKey, history);
                }
            }

            else
            {
                // With fewer items than a game needs, the whole shared list is used as it is, and
                // the rounds end as soon as the list runs out.
                vehicles = MainActivity.levelItems;
            }
        }

        // Finishes before any layout is set when no items exist at all; onDestroy copes because
        // memoryLayout stays null.
        if(vehicles == null || vehicles.size() == 0)
        {
            finish();
            return;
        }

        setContentView(R.layout.activity_memory);

        // Fallback when MainActivity had no screen size: the default display's size and the
        // resource density are used instead.
        if(screenHeight <= 0 || screenWidth <= 0)
        {
            Display display = getWindowManager().getDefaultDisplay();

            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = getResources().getDisplayMetrics().density;

            Point size = new Point();
            display.getSize(size);

            screenWidth = size.x;
            screenHeight = size.y;

            this.density = density;
        }

        memoryLayout = findViewById(R.id.rl_memoryGame);

        recyclerView = findViewById(R.id.recyclerView);
        thumbBackground = findViewById(R.id.iv_thumb_bg);

        if(thumbBackground != null)
        {
            // The background is decoded at 256x256 on compact devices and 512x512 otherwise, to
            // limit memory.
            thumbBackground.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.ic_wall_3, isCompact ? smallBgWidth : largeBgWidth, isCompact ? smallBgHeight : largeBgHeight));
        }

        quitButton = findViewById(R.id.btn_quitGame);
        quitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Quitting takes two taps. The first marks the button selected, plays a slide
                // sound, moves the button down by 40% of its height over 500 ms and restores full
                // scale if an earlier round shrank it. A tap while it is selected exits.
                if(!quitButton.isSelected())
                {
                    // Any previous sound is stopped and released first, so only one MediaPlayer is
                    // held at a time; the same pattern recurs before every sound below.
                    if(mediaPlayer != null)
                    {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }

                    // MediaPlayer.create returns null when the player cannot be prepared, hence
                    // the check before start.
                    mediaPlayer = MediaPlayer.create(MemoryGameTextActivity.this, R.raw.main_sound_slide_short);

                    if(mediaPlayer != null)
                    {
                        mediaPlayer.start();
                    }

                    quitButton.setSelected(true);

                    float targetY = 0.4f * quitButton.getHeight();

                    ValueAnimator translateAnimator = ValueAnimator.ofFloat(0f, targetY);
                    translateAnimator.setDuration(500L);
                    translateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                    {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation)
                        {
                            float value = (float) animation.getAnimatedValue();
                            quitButton.setTranslationY(value);
                        }
                    });

                    translateAnimator.start();

                    if(quitButton.getScaleX() < 1f)
                    {
                        scaleView(quitButton, 1f, 1f, 500L, density);
                    }
                }

                else
                {
                    isExiting = true;
                    finish();
                }
            }
        });

        // Starting at minus stage lets nextRound's first addition land on index 0; with stage 0
        // both are 0.
        cardOffset = -stage;
        // Must run before the adapter is built, because it fills cards, which the adapter
        // constructor receives; adapter is still null here, so nextRound skips its refresh branch.
        nextRound();

        adapter = new MemoryCardAdapter(cards, this, isTextMode, level > 0, screenWidth, screenHeight, isCompact, density);
        adapter.listener = this;

        // Two columns match the first round's 2x2 grid of four cards.
        GridLayoutManager layoutManager = new ScrollLockLayoutManager(MemoryGameTextActivity.this, 2);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With no item animator, each round's full data change redraws without RecyclerView change
        // animations.
        recyclerView.setItemAnimator(null);

        // Counted only for games that actually load, since the early finish above returns first.
        MainActivity.adCounter++;
    }

    // Grid layout manager that never scrolls.
    final class ScrollLockLayoutManager extends GridLayoutManager
    {
        private boolean scrollEnabled = false;

        public ScrollLockLayoutManager(android.content.Context context, int span)
        {
            super(context, span);
        }

        @Override
        public final boolean canScrollHorizontally()
        {
            return scrollEnabled && super.canScrollHorizontally();
        }

        @Override
        public final boolean canScrollVertically()
        {
            return scrollEnabled && super.canScrollVertically();
        }
    }

    // Rockets or balloons rise over the screen; tapping them all closes the game.
    private void spawnBubbles(final boolean rocket, final RelativeLayout layout)
    {
        // The removal count restarts so the finish test below counts only this batch.
        isSpawning = true;
        removedCount = 0;

        final int yStart = screenHeight;
        final int width = screenWidth;

        for(int i = 0; i < bubbleCount; i++)
        {
            final ImageButton bubble = new ImageButton(this);
            // Tags start at 999 so onDestroy can find these views among the layout's children by
            // an Integer tag of at least 999.
            bubble.setTag(999 + i);

            // The five images repeat in order, so bubbles 0, 5 and 10 share the first image; the
            // rocket flag picks rocket or balloon artwork.
            int index = i % 5;

            int resourceId = R.drawable.bg_selected_bubble_1;

            if(rocket)
            {
                resourceId = R.drawable.bg_selected_rocket_1;

                if(index == 1)
                {
                    resourceId = R.drawable.bg_selected_rocket_2;
                }

                else if(index == 2)
                {
                    resourceId = R.drawable.bg_selected_rocket_3;
                }

                else if(index == 3)
                {
                    resourceId = R.drawable.bg_selected_rocket_4;
                }

                else if(index == 4)
                {
                    resourceId = R.drawable.bg_selected_rocket_5;
                }
            }

            else
            {
                if(index == 1)
                {
                    resourceId = R.drawable.bg_selected_bubble_2;
                }

                else if(index == 2)
                {
                    resourceId = R.drawable.bg_selected_bubble_3;
                }

                else if(index == 3)
                {
                    resourceId = R.drawable.bg_selected_bubble_4;
                }

                else if(index == 4)
                {
                    resourceId = R.drawable.bg_selected_bubble_5;
                }
            }

            Drawable drawable = ContextCompat.getDrawable(this, resourceId);

            bubble.setImageDrawable(drawable);

            bubble.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View view)
                {
                    // The selected state makes each bubble react to its first tap only.
                    if(!view.isSelected())
                    {
                        view.setSelected(true);

                        if(mediaPlayer != null)
                        {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }

                        mediaPlayer = MediaPlayer.create(MemoryGameTextActivity.this, rocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);

                        if(mediaPlayer != null && !mediaPlayer.isPlaying())
                        {
                            mediaPlayer.start();
                        }

                        // A tapped rocket grows, fades to half and flies to -300 over 800 ms; a
                        // balloon grows and fades out in place over 250 ms.
                        view.animate().scaleX(1.5f).scaleY(1.5f).alpha(rocket ? 0.5f : 0f).translationY(rocket ? -300f : view.getTranslationY()).setDuration(rocket ? 800 : 250).setListener(new Animator.AnimatorListener()
                        {
                            @Override
                            public void onAnimationStart(Animator animation)
                            {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation)
                            {
                                // A view that was already removed has no parent, so it is not
                                // counted twice, whether it left through a tap or by reaching the
                                // top.
                                ViewGroup container = (ViewGroup) bubble.getParent();

                                if(container != null)
                                {
                                    container.removeView(bubble);

                                    // The post-increment compares the count before adding, so the
                                    // test first passes on the fourteenth removal (13 >= 13), and
                                    // the activity finishes.
                                    if(removedCount++ >= bubbleCount - 1)
                                    {
                                        isSpawning = false;
                                        finish();
                                    }
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation)
                            {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation)
                            {

                            }
                        });
                    }
                }
            });

            bubble.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Each bubble is a sixth of the screen height wide and a third tall; a 1920 px high
            // screen gives 320 x 640 px.
            bubble.setLayoutParams(new ViewGroup.LayoutParams(screenHeight / 6, screenHeight / 3));

            layout.addView(bubble);

            bubble.setBackgroundColor(Color.TRANSPARENT);

            // X is random in [margin, width - margin): 256 px from either side, or a quarter of
            // a narrower screen, so that nextInt's bound stays above zero.
            int margin = Math.min(256, width / 4);
            // For a 1080 px wide screen the margin is 256 and x falls in 256..823; for 800 px the
            // margin is 200 and x falls in 200..599.
            int x = new Random().nextInt(Math.max(width - 2 * margin, 1)) + margin;
            // Rise lasts 4000 to 12999 ms and starts after 0 to 1999 ms, so the bubbles arrive at
            // different times.
            int riseDuration = new Random().nextInt(9000) + 4000;

            bubble.setTranslationX(x);
            bubble.setTranslationY(yStart);

            // Rises from the bottom edge of the screen to 300 px above the top.
            ValueAnimator riseAnimator = ValueAnimator.ofFloat(yStart, -300);
            riseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            riseAnimator.setDuration(riseDuration);
            riseAnimator.setStartDelay(new Random().nextInt(2000));

            riseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator animation)
                {
                    // While the game is not exiting, each frame's value drives translationY; once
                    // isExiting is set, the view stays where it is and clearAnimation is called.
                    if(bubble == null || !isExiting)
                    {
                        float value = (float) animation.getAnimatedValue();

                        bubble.setTranslationY(value);

                        // The final frame delivers the end value -300, which marks a bubble that
                        // rose off screen untapped; it is removed and counted like a tapped one.
                        if(value == -300)
                        {
                            ViewGroup container = (ViewGroup) bubble.getParent();

                            if(container != null)
                            {
                                container.removeView(bubble);

                                isSpawning = false;

                                if(removedCount++ >= bubbleCount - 1)
                                {
                                    isSpawning = false;
                                    finish();
                                }
                            }
                        }
                    }

                    else
                    {
                        if(bubble != null)
                        {
                            bubble.clearAnimation();
                        }
                    }
                }
            });

            riseAnimator.start();
        }
    }

    @Override
    public final void nextRound()
    {
        // Once back, quit or destroy has set isExiting, no new round or celebration starts.
        if(isExiting) return;

        // Offsets run 0, 2, 5, 11, then 21 after the ten-pair round, each being the sum of the
        // earlier stages.
        cardOffset = cardOffset + stage;

        int columns = 2;
        int rows = 2;

        // Each grid holds exactly two cards per pair: 2x2=4, 3x2=6, 4x3=12, 5x4=20; after the
        // ten-pair round the cycle returns to two pairs.
        if (stage == stageNone || stage == stageTen)
        {
            stage = stageTwo;
            columns = 2;
            rows = 2;
        }

        else if (stage == stageTwo)
        {
            stage = stageThree;

            columns = 3;
            rows = 2;
        }

        else if (stage == stageThree)
        {
            stage = stageSix;

            columns = 4;
            rows = 3;
            // The quit button shrinks to three quarters when the 12-card grid begins.
            scaleView(quitButton, 0.75f, 0.75f, 750L, density);
        }

        else if (stage == stageSix)
        {
            stage = stageTen;

            columns = 5;
            rows = 4;
        }

        // A round runs only if its whole slice fits; with 11 vehicles the ten-pair round needs
        // 11+10 = 21 > 11, so the game ends instead.
        if ((cardOffset + stage) <= (vehicles.size()))
        {
            cards = new ArrayList<>();

            for (int i = 0; i < stage; i++)
            {
                VehicleItem vItem = vehicles.get(cardOffset + i);
                // Each vehicle gives two cards with ids i and i + stage, so ids stay distinct
                // within a round; the first card's last argument is false and the second's is
                // isTextMode.
                cards.add(new MemoryCard(i, vItem.iconRes, vItem.title, vItem.fullName, false));
                cards.add(new MemoryCard(i + stage, vItem.iconRes, vItem.title, vItem.fullName, isTextMode));
            }

            Collections.shuffle(cards);

            if (adapter != null && recyclerView != null)
            {
                // A new layout manager is set because the column count changes each round; the
                // adapter also receives the columns, rows and the new card list.
                recyclerView.setLayoutManager(new ScrollLockLayoutManager(MemoryGameTextActivity.this, columns));
                adapter.columnCount = columns;
                adapter.rowCount = rows;

                adapter.cards = cards;
                adapter.itemCount = cards != null ? cards.size() : 0;
                // tell the grid that the card set changed
                adapter.notifyDataSetChanged();
            }

            if(mediaPlayer != null)
            {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = MediaPlayer.create(this, R.raw.effect_next);

            if(mediaPlayer != null && !mediaPlayer.isPlaying())
            {
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(null);
            }
        }

        else
        {
            if(mediaPlayer != null)
            {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = MediaPlayer.create(this, R.raw.main_claps);

            if(mediaPlayer != null && !mediaPlayer.isPlaying())
            {
                mediaPlayer.start();
            }

            // Rockets and balloons are equally likely.
            final boolean rocket = new Random().nextInt(2) == 0;
            spawnBubbles(rocket, memoryLayout);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        MainActivity.applyImmersiveMode(this);
    }

    @Override
    public void onBackPressed()
    {
        // Set before the default back handling, so rounds and rising bubbles stop while the
        // activity closes.
        isExiting = true;
        super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        // Set first, so any rise animator frames that still arrive leave the views alone.
        isExiting = true;

        // Stores savedPosition under the same key it was read from in onCreate; commit writes
        // synchronously.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(getString(R.string.current_position_item_game), savedPosition);
        editor.commit();

        if(mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if(memoryLayout != null)
        {
            for(int i = 0; i < memoryLayout.getChildCount(); i++)
            {
                View child = memoryLayout.getChildAt(i);

                // Only children with an Integer tag are considered; the spawned bubbles carry tags
                // 999 and up.
                if(child == null || child.getTag() == null || child.getTag().getClass() != Integer.class)
                {
                    continue;
                }

                int tag = ((int) child.getTag());

                if(tag >= 999)
                {
                    child.clearAnimation();
                    memoryLayout.removeView(child);
                    // The later children shift left, so the same index is checked again.
                    i--;
                }
            }
        }

        Runtime.getRuntime().gc();
        System.gc();

        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }
}
