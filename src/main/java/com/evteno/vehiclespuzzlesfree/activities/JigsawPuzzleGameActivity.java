/*
 * Hosts one jigsaw session. onCreate reads the grid size, piece type and start index from the
 * intent, or from shared preferences in singlePiece mode, inflates a layout chosen by piece count
 * and calls advancePuzzle. advancePuzzle grows the grid in singlePiece mode, plays a transition
 * sound and either calls loadPuzzle or ends the run with floating bubbles or rockets whose removal
 * finishes the activity. loadPuzzle cuts the displayed image into shaped pieces, draws their
 * outlines as a guide, shuffles them and stacks them in a corner for PieceTouchListener. The
 * effect and music players are shared fields that are released before each replacement and freed
 * in onDestroy.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;
import com.evteno.vehiclespuzzlesfree.utils.BitmapUtils;
import com.evteno.vehiclespuzzlesfree.utils.PieceTouchListener;
import com.evteno.vehiclespuzzlesfree.views.PuzzlePieceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

@SuppressWarnings("deprecation")
public class JigsawPuzzleGameActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Number of bubbles or rockets spawned at the end of a run; finishedCount reaching it finishes
     * the activity.
     */
    private final int BUBBLE_COUNT = 14;
    /**
     * Decode bounds for the wall background image, picked by smallScreen in the constructor.
     */
    private final int SMALL_THUMB_WIDTH = 128;
    private final int SMALL_THUMB_HEIGHT = 128;
    private final int LARGE_THUMB_WIDTH = 512;
    private final int LARGE_THUMB_HEIGHT = 512;
    private final int SINGLE_ROW = 1;
    private final int HARD_GRID_SIZE = 9;
    private final int NORMAL_GRID_SIZE = 6;
    /**
     * Picks the long or the short zoom-out animation in onCreate.
     */
    public boolean longAnimations;
    public TextView statusText;
    public ImageView bgRectangle;
    /**
     * Pieces of the current puzzle in shuffled order, replaced on each loadPuzzle.
     */
    public ArrayList<PuzzlePieceView> pieces;
    boolean smallScreen;
    int thumbWidth;
    int thumbHeight;
    RelativeLayout rootLayout;
    public RelativeLayout piecesLayout;
    ImageView puzzleImage;
    ImageView thumbBackground;
    ImageButton quitButton;
    public ArrayList<VehicleItem> puzzles;
    /**
     * Index into puzzles. In singlePiece mode it is advanced by advancePuzzle and saved in
     * onDestroy.
     */
    public int puzzleIndex;
    /**
     * Pieces placed in the current puzzle. loadPuzzle resets it to 0, and -1 marks a finished
     * puzzle, which onTouch ignores; PieceAnimationListener also uses it as a negative Z.
     */
    public int solvedCount;
    public ArrayList<Integer> puzzleIds;
    public Animation zoomOutAnimation;
    /**
     * Played on the full image by CongratsCompletionListener when a puzzle is finished.
     */
    Animation ghostAnimation;
    Animation hideAnimation;
    /**
     * Level from the intent; 0 gives star thresholds 2 and 3, any other value gives 3 and 4.
     */
    int currentLevel;
    public MediaPlayer musicPlayer;
    MediaPlayer soundPlayer;
    /**
     * Read by PieceAnimationListener to choose Z ordering instead of re-adding the view.
     */
    boolean hasLollipop;
    /**
     * Set by back, quit and onDestroy; loadPuzzle and the bubble rise updates check it and do
     * nothing once it is set.
     */
    boolean exiting;
    /**
     * Bubbles removed so far, by a tap or by reaching the top.
     */
    int finishedCount;
    boolean isAnimating;
    String prefsName;
    SharedPreferences sharedPrefs;
    public String puzzleName;
    /**
     * Counts puzzles started and is compared with puzzleTotal in advancePuzzle.
     */
    int shownCount;
    /**
     * 9 or 6 in singlePiece mode, otherwise 1, so other modes play a single puzzle.
     */
    int puzzleTotal;
    /**
     * rows × columns; it is also the divisor in onTouch.
     */
    public int pieceCount;
    int rows;
    int columns;
    public boolean singlePiece;
    int firstStars;
    int secondStars;
    /**
     * 0 cuts tabbed jigsaw pieces with overlapping strips; 1 cuts plain rectangles and follows its
     * own grid progression.
     */
    int pieceType;
    private int screenHeight;
    private int screenWidth;
    private float density;

    public JigsawPuzzleGameActivity() {
        // Screen and memory facts are copied from MainActivity's static fields at construction,
        // before onCreate runs.
        smallScreen = MainActivity.lowMemory;
        longAnimations = MainActivity.legacyUi;
        thumbWidth = smallScreen ? SMALL_THUMB_WIDTH : LARGE_THUMB_WIDTH;
        thumbHeight = smallScreen ? SMALL_THUMB_HEIGHT : LARGE_THUMB_HEIGHT;
        puzzleIndex = 0;
        solvedCount = 0;
        currentLevel = 0;
        hasLollipop = Build.VERSION.SDK_INT >= 21;
        exiting = false;
        finishedCount = 0;
        isAnimating = false;
        prefsName = "";
        puzzleName = "";
        shownCount = 1;
        puzzleTotal = 1;
        pieceCount = 4;
        rows = SINGLE_ROW;
        columns = SINGLE_ROW;
        singlePiece = false;
        firstStars = 1;
        secondStars = 2;
        pieceType = 0;
        this.screenHeight = MainActivity.screenHeight;
        this.screenWidth = MainActivity.screenWidth;
        this.density = MainActivity.screenDensity;
    }

    /**
     * Sets the start alpha at once, makes the view visible and animates to the end alpha over 3 s.
     * The null listener replaces any listener left on the view's animator by an earlier call.
     */
    private static void fadeView(View view, float startAlpha, float endAlpha) {
        long duration = 3000;
        view.setAlpha(startAlpha);
        if (view.getVisibility() != View.VISIBLE)
            view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(endAlpha)
                .setDuration(duration)
                .setListener(null);
    }

    /**
     * Adds BUBBLE_COUNT image buttons below the bottom edge and animates each one up past the top.
     * A tap bursts a bubble or launches a rocket with a sound. Each removal, whether by tap or by
     * reaching the top, raises finishedCount, and the activity finishes once all 14 are gone.
     */
    private void spawnBubbles(final boolean isRocket, final RelativeLayout container) {
        isAnimating = true;
        finishedCount = 0;

        final int finalHeight = screenHeight;
        final int finalWidth = screenWidth;

        int iconId = 0;
        for (int i = 0; i < BUBBLE_COUNT; i++) {
            final ImageButton bubbleView = new ImageButton(this);

            // Tags from 999 upward mark these buttons so that onDestroy can find them in
            // rootLayout and remove them.
            bubbleView.setTag(999 + i);

            // Icons cycle by i % 5, so the 14 buttons use icons 1–5, 1–5, then 1–4.
            if (isRocket) {
                if (i % 5 == 0) iconId = R.drawable.bg_selected_rocket_1;
                else if (i % 5 == 1) iconId = R.drawable.bg_selected_rocket_2;
                else if (i % 5 == 2) iconId = R.drawable.bg_selected_rocket_3;
                else if (i % 5 == 3) iconId = R.drawable.bg_selected_rocket_4;
                else if (i % 5 == 4) iconId = R.drawable.bg_selected_rocket_5;
                else iconId = R.drawable.bg_selected_rocket_1;
            } else {
                if (i % 5 == 0) iconId = R.drawable.bg_selected_bubble_1;
                else if (i % 5 == 1) iconId = R.drawable.bg_selected_bubble_2;
                else if (i % 5 == 2) iconId = R.drawable.bg_selected_bubble_3;
                else if (i % 5 == 3) iconId = R.drawable.bg_selected_bubble_4;
                else if (i % 5 == 4) iconId = R.drawable.bg_selected_bubble_5;
            }
            Drawable img = ContextCompat.getDrawable(this, iconId);

            bubbleView.setImageDrawable(img);
            bubbleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection blocks a second tap from restarting the sound and the burst while
                    // the first animation runs.
                    if (v.isSelected()) return;
                    v.setSelected(true);
                    if (soundPlayer != null) {
                        soundPlayer.stop();
                        soundPlayer.release();
                        soundPlayer = null;
                    }
                    soundPlayer = MediaPlayer.create(JigsawPuzzleGameActivity.this, (isRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2));
                    if (soundPlayer != null && !soundPlayer.isPlaying())
                        soundPlayer.start();
                    // Rockets grow to 1.5×, fade to half and move up 300 px over 800 ms. Bubbles
                    // grow to 1.9× and fade out in place over 199 ms.
                    v.animate()
                            .scaleX(isRocket ? 1.5f : 1.9f)
                            .scaleY(isRocket ? 1.5f : 1.9f)
                            .alpha(isRocket ? 0.5f : 0.0f)
                            .translationY(isRocket ? -300 : v.getTranslationY())
                            .setDuration(isRocket ? 800 : 199)
                            .setInterpolator(isRocket ? new AnticipateInterpolator() : new android.support.v4.view.animation.FastOutSlowInInterpolator())
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // A null parent means the rise animator already removed the
                                    // button, so it is not counted twice.
                                    ViewGroup vg = (ViewGroup) bubbleView.getParent();
                                    if (vg != null) {
                                        vg.removeView(bubbleView);
                                        finishedCount++;
                                        if (finishedCount >= BUBBLE_COUNT) {
                                            isAnimating = false;
                                            finish();
                                        }
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                }
            });

            bubbleView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Both dimensions come from the screen height: a sixth wide and a third tall, e.g. 180
            // × 360 on a 1080-px-high screen.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(finalHeight / 6, finalHeight / 3);
            bubbleView.setLayoutParams(params);
            container.addView(bubbleView);
            // X is in [margin, width - margin); for width 1920 that is 256..1663. The margin
            // shrinks to a quarter of narrower screens, and the bound stays at least 1, because
            // nextInt throws for a bound of zero or less.
            int margin = Math.min(256, finalWidth / 4);
            int x = new Random().nextInt(Math.max(finalWidth - 2 * margin, 1)) + margin;
            // Rise time is random from 4000 to 12999 ms, so the buttons drift up at different
            // speeds.
            int randomDuration = new Random().nextInt(9000) + 4000;
            bubbleView.setBackgroundColor(Color.TRANSPARENT);
            bubbleView.setTranslationX(x);
            bubbleView.setTranslationY(finalHeight);
            // Animates from the bottom edge (the screen height) to -300, above the top of the
            // screen.
            final ValueAnimator riseAnimator = ValueAnimator.ofFloat(finalHeight, -300f);
            riseAnimator.setInterpolator(new AccelerateInterpolator());
            riseAnimator.setDuration(randomDuration);

            riseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Once exiting is set, each update returns without moving the button.
                    if (bubbleView != null && exiting) {
                        if (bubbleView != null) {
                            bubbleView.clearAnimation();
                        }
                        return;
                    }
                    float translationY = (Float) animation.getAnimatedValue();
                    bubbleView.setTranslationY(translationY);
                    final int exitY = -300;
                    // Only the end value -300 on the last frame matches, and only then is the
                    // button removed and counted.
                    if (translationY == exitY) {
                        ViewGroup vg = (ViewGroup) bubbleView.getParent();
                        if (vg != null) {
                            vg.removeView(bubbleView);
                            isAnimating = false;
                            finishedCount++;
                            if (finishedCount >= BUBBLE_COUNT) {
                                isAnimating = false;
                                finish();
                            }
                        }
                    }
                }
            });
            riseAnimator.start();
        }
    }

    /**
     * Moves to the next puzzle or ends the run. Passing true keeps puzzleIndex, as onCreate does
     * for the first puzzle, but in singlePiece mode the grid still grows.
     */
    void advancePuzzle(Boolean... isRandom) {
        if (singlePiece) {
            if (isRandom == null || isRandom.length == 0 || !isRandom[0])
                puzzleIndex++;
            // pieceType 0 progression: starting from 1×1, one row gains a column per call (1×2,
            // 1×3, 1×4, 1×5). At 5 columns it jumps to 2×3, then 3×4, 4×5, 5×6, 6×8, 8×9 and 9×11.
            // Nine rows fall into default and restart at 2×3.
            if (pieceType == 0) {
                switch (rows) {
                    case 1:
                        if (columns++ >= 5) {
                            rows = 2;
                            columns = 3;
                        }
                        break;
                    case 2:
                        rows = 3;
                        columns = 4;
                        break;
                    case 3:
                        rows = 4;
                        columns = 5;
                        break;
                    case 4:
                        rows = 5;
                        columns = 6;
                        break;
                    case 5:
                        rows = 6;
                        columns = 8;
                        break;
                    case 6:
                        rows = 8;
                        columns = 9;
                        break;
                    case 8:
                        rows = 9;
                        columns = 11;
                        break;
                    default:
                        rows = 2;
                        columns = 3;
                        break;
                }
            } else if (pieceType == 1) {
                // pieceType 1 progression: 1×2 up to 1×5, then 2×4, 3×5, 4×6, 5×8 and 6×9. Six
                // rows fall into default, which restarts at 2×4. Other piece types keep their
                // grid.
                switch (rows) {
                    case 1:
                        if (columns++ >= 5) {
                            rows = 2;
                            columns = 4;
                        }
                        break;
                    case 2:
                        rows = 3;
                        columns = 5;
                        break;
                    case 3:
                        rows = 4;
                        columns = 6;
                        break;
                    case 4:
                        rows = 5;
                        columns = 8;
                        break;
                    case 5:
                        rows = 6;
                        columns = 9;
                        break;
                    default:
                        rows = 2;
                        columns = 4;
                        break;
                }
            }
            pieceCount = rows * columns;
        }
        // Detaches any completion listener and frees the current effect player before a new one is
        // created below.
        if (soundPlayer != null) {
            soundPlayer.setOnCompletionListener(null);
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = null;
        }
        // shownCount rises on every call that reaches it. With puzzleTotal 6, the calls that see 1
        // to 6 load puzzles and the seventh ends the run; with puzzleTotal 1, the second call ends
        // it. The run also ends when puzzleIndex has run past the list.
        if (puzzles != null && shownCount++ <= puzzleTotal && puzzles.size() > puzzleIndex) {
            soundPlayer = MediaPlayer.create(JigsawPuzzleGameActivity.this, R.raw.effect_next);
            if (soundPlayer != null)
                soundPlayer.start();

            loadPuzzle();
        } else {
            soundPlayer = MediaPlayer.create(JigsawPuzzleGameActivity.this, R.raw.main_claps);
            if (soundPlayer != null && !soundPlayer.isPlaying())
                soundPlayer.start();
            // Wraps the index so that onDestroy saves a start index inside the list.
            if (puzzles == null || puzzles.size() <= puzzleIndex)
                puzzleIndex = 0;
            final Random random = new Random();
            // Each end of a run has an even chance of rockets or bubbles.
            final boolean isRocket = random.nextInt(2) == 0;

            spawnBubbles(isRocket, rootLayout);
        }
    }

    /**
     * Cuts the current puzzle image into rows × columns shaped pieces. The work is posted to
     * puzzleImage, so it runs in a later pass of the UI loop and reads the view's size, position
     * and image matrix there.
     */
    private void loadPuzzle() {
        if (exiting)
            return;

        if (puzzles == null || puzzles.size() != puzzleIndex) {
            solvedCount = 0;
            // resId is captured before posting, so a later change to puzzleIndex does not change
            // which image gets cut.
            final int resId = puzzles.get(puzzleIndex).originalPuzzleRes;
            puzzleImage.post(new Runnable() {
                @Override
                public void run() {
                    Bitmap temp = BitmapUtils.decodeSampledBitmap(getResources(),
                            resId, 256, 256);
                    puzzleImage.setImageBitmap(temp);
                    // Build puzzle
                    JigsawPuzzleGameActivity activity = JigsawPuzzleGameActivity.this;
                    ImageView puzzleView = puzzleImage;
                    ArrayList<PuzzlePieceView> pieces = new ArrayList<PuzzlePieceView>(pieceCount);

                    Bitmap bitmap = ((BitmapDrawable) puzzleView.getDrawable()).getBitmap();
                    // Holds the left offset, top offset, shown width and shown height of the image
                    // inside the view.
                    int[] imageDimensions = new int[4];
                    if (puzzleView != null && puzzleView.getDrawable() != null) {
                        float[] f = new float[9];
                        puzzleView.getImageMatrix().getValues(f);

                        // Extract the scale values using the constants (if aspect ratio maintained, scaleX == scaleY)
                        final float scaleX = f[Matrix.MSCALE_X];
                        final float scaleY = f[Matrix.MSCALE_Y];

                        final Drawable d = puzzleView.getDrawable();
                        final int origW = d.getIntrinsicWidth();
                        final int origH = d.getIntrinsicHeight();

                        // Shown size is the intrinsic size times the matrix scale, e.g. a 256-px
                        // image at scale 2.5 shows 640 px wide.
                        final int width = Math.round(origW * scaleX);
                        final int height = Math.round(origH * scaleY);

                        imageDimensions[2] = width;
                        imageDimensions[3] = height;

                        // Centring offset; it is negative when the image is larger than the view,
                        // e.g. 640 px in a 600-px view gives -20.
                        final int leftOffset = (puzzleView.getWidth() - width) / 2;
                        final int topOffset = (puzzleView.getHeight() - height) / 2;

                        imageDimensions[0] = leftOffset;
                        imageDimensions[1] = topOffset;
                    }
                    int visibleLeftOffset = imageDimensions[0];
                    int visibleTopOffset = imageDimensions[1];
                    int visibleWidth = imageDimensions[2];
                    int visibleHeight = imageDimensions[3];

                    // Remove the excess outer pixels since they would not become pieces
                    int visibleRight = visibleWidth - Math.abs(visibleLeftOffset) * 2;
                    int visibleBottom = visibleHeight - Math.abs(visibleTopOffset) * 2;
                    // Receives every piece outline and later becomes bgRectangle's image; in the
                    // example above it is 640 − 2·20 = 600 px wide.
                    Bitmap resultBitmap = Bitmap.createBitmap(visibleRight, visibleBottom, Bitmap.Config.ARGB_8888);
                    bitmap = Bitmap.createScaledBitmap(bitmap, visibleWidth, visibleHeight, true);
                    // The bitmap is scaled to its shown size and then cropped by the offsets, so
                    // piece pixels line up with screen pixels: the 640-px example, cropped at 20,
                    // leaves 600 px.
                    bitmap = Bitmap.createBitmap(bitmap, Math.abs(visibleLeftOffset), Math.abs(visibleTopOffset), visibleRight, visibleBottom);

                    // Determine piece sizes
                    int rectWidth = visibleRight / activity.columns;
                    int rectHeight = visibleBottom / activity.rows;
                    int currentXOffset = 0, currentYOffset = 0;

                    for (int i = 0; i < activity.rows; ++i) {
                        currentXOffset = 0;
                        for (int j = 0; j < activity.columns; ++j) {
                            PuzzlePieceView piece;
                            Bitmap pieceBitmap = bitmap;
                            int leftOffset, topOffset, jutHeight;
                            if (pieceType == 0) {
                                // For type 0, every piece outside the first column and the first
                                // row also takes half a cell to its left and above, to hold its
                                // own knobs. jutHeight, the knob depth, is half the smaller cell
                                // side, e.g. 85 × 100 cells give 42, 50 and 42.
                                leftOffset = (j > 0 ? rectWidth / 2 : 0);
                                topOffset = (i > 0 ? rectHeight / 2 : 0);
                                jutHeight = Math.min(rectWidth / 2, rectHeight / 2);
                            } else {
                                leftOffset = topOffset = jutHeight = 0;
                            }
                            // The crop covers the cell plus those strips, so pieces in the first
                            // row or column are exactly one cell in size.
                            pieceBitmap = Bitmap.createBitmap(pieceBitmap,
                                    Math.max(currentXOffset - leftOffset, 0),
                                    Math.max(currentYOffset - topOffset, 0),
                                    rectWidth + leftOffset,
                                    rectHeight + topOffset);

                            piece = new PuzzlePieceView(getApplicationContext());
                            piece.setImageBitmap(pieceBitmap);
                            // Where the piece's bitmap belongs in the parent: the image view's
                            // origin plus the cell origin, minus the strips.
                            piece.xCoord = puzzleView.getLeft() + currentXOffset - leftOffset;
                            piece.yCoord = puzzleView.getTop() + currentYOffset - topOffset;
                            piece.pieceWidth = pieceBitmap.getWidth();
                            piece.pieceHeight = pieceBitmap.getHeight();

                            Bitmap finalBitmap = Bitmap.createBitmap(piece.pieceWidth, piece.pieceHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(finalBitmap);
                            Paint paint = new Paint();

                            // shadowOffset, a third of the knob depth, sizes the small curves
                            // where a knob meets the edge. jutWidth, a sixth of the cell height,
                            // is half the knob's base width. For 42 and 100 these are 14 and 16.
                            int shadowOffset = jutHeight / 3;
                            int jutWidth = (pieceBitmap.getHeight() - topOffset) / 6;

                            Path p = new Path();

                            // The outline is traced clockwise from the cell corner: top, right,
                            // bottom, left. Top and left bulge outward into the strips as knobs,
                            // right and bottom curve inward by jutHeight as sockets, and edges on
                            // the grid border stay straight. With type 1 the depths are 0, so the
                            // curves lie flat on the edges and the piece is a rectangle.
                            p.moveTo(leftOffset, topOffset);   // top-left
                            if (i == 0) {
                                //no head
                                p.lineTo(pieceBitmap.getWidth(), topOffset);
                            } else {
                                // head
                                p.lineTo(leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 - jutWidth, topOffset);
                                p.cubicTo(leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 - jutWidth + shadowOffset / 3, topOffset - shadowOffset / 3,
                                        leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 - jutWidth + shadowOffset / 3, topOffset - 2 * (shadowOffset / 3),
                                        leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 - jutWidth, topOffset - shadowOffset);

                                // Control points at 1/5 and 4/5 of the width, raised by jutHeight,
                                // round off the knob's head.
                                p.cubicTo(leftOffset + (pieceBitmap.getWidth() - leftOffset) / 5, topOffset - jutHeight,
                                        leftOffset + (pieceBitmap.getWidth() - leftOffset) / 5 * 4, topOffset - jutHeight,
                                        leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 + jutWidth, topOffset - shadowOffset);

                                p.cubicTo(leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 + jutWidth - shadowOffset / 3, topOffset - 2 * (shadowOffset / 3),
                                        leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 + jutWidth - shadowOffset / 3, topOffset - shadowOffset / 3,
                                        leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 + jutWidth, topOffset);
                                p.lineTo(pieceBitmap.getWidth(), topOffset);
                            }
                            if (j == activity.columns - 1) {
                                //no tail
                                p.lineTo(pieceBitmap.getWidth(), pieceBitmap.getHeight());
                            } else {
                                // tail
                                p.lineTo(pieceBitmap.getWidth(), topOffset + (pieceBitmap.getHeight() - topOffset) / 3);
                                // The right socket spans one third to two thirds of the cell
                                // height; its deepest control points sit jutHeight inside the
                                // right edge.
                                p.cubicTo(pieceBitmap.getWidth() - shadowOffset / 3, topOffset + (pieceBitmap.getHeight() - topOffset) / 3 + shadowOffset / 2,
                                        pieceBitmap.getWidth() - 2 * (shadowOffset / 3), topOffset + (pieceBitmap.getHeight() - topOffset) / 3 + shadowOffset / 2,
                                        pieceBitmap.getWidth() - shadowOffset, topOffset + (pieceBitmap.getHeight() - topOffset) / 3);
                                p.cubicTo(pieceBitmap.getWidth() - jutHeight, topOffset + (pieceBitmap.getHeight() - topOffset) / 10,
                                        pieceBitmap.getWidth() - jutHeight, topOffset + (pieceBitmap.getHeight() - topOffset) / 10 * 9,
                                        pieceBitmap.getWidth() - shadowOffset, topOffset + (pieceBitmap.getHeight() - topOffset) / 3 * 2);
                                p.cubicTo(pieceBitmap.getWidth() - 2 * (shadowOffset / 3), topOffset + (pieceBitmap.getHeight() - topOffset) / 3 * 2 - shadowOffset / 2,
                                        pieceBitmap.getWidth() - shadowOffset / 3, topOffset + (pieceBitmap.getHeight() - topOffset) / 3 * 2 - shadowOffset / 2,
                                        pieceBitmap.getWidth(), topOffset + (pieceBitmap.getHeight() - topOffset) / 3 * 2);
                                p.lineTo(pieceBitmap.getWidth(), pieceBitmap.getHeight());

                            }
                            if (i == activity.rows - 1) {
                                //no foot
                                p.lineTo(leftOffset, pieceBitmap.getHeight());
                            } else {
                                //  foot
                                p.lineTo(leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 + jutWidth, pieceBitmap.getHeight());
                                p.cubicTo(leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 + jutWidth - shadowOffset / 3, pieceBitmap.getHeight() - shadowOffset / 3,
                                        leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 + jutWidth - shadowOffset / 3, pieceBitmap.getHeight() - 2 * (shadowOffset / 3),
                                        leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 + jutWidth, pieceBitmap.getHeight() - shadowOffset);
                                p.cubicTo(leftOffset + (pieceBitmap.getWidth() - leftOffset) / 5 * 4, pieceBitmap.getHeight() - jutHeight,
                                        leftOffset + (pieceBitmap.getWidth() - leftOffset) / 5, pieceBitmap.getHeight() - jutHeight,
                                        leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 - jutWidth, pieceBitmap.getHeight() - shadowOffset);
                                p.cubicTo(leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 - jutWidth + shadowOffset / 3,
                                        pieceBitmap.getHeight() - 2 * (shadowOffset / 3),
                                        leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 - jutWidth + shadowOffset / 3,
                                        pieceBitmap.getHeight() - shadowOffset / 3,
                                        leftOffset + (pieceBitmap.getWidth() - leftOffset) / 2 - jutWidth, pieceBitmap.getHeight());
                                p.lineTo(leftOffset, pieceBitmap.getHeight());
                            }
                            if (j == 0) {
                                //no decapitation
                                p.close();
                            } else {
                                // decapitation
                                p.lineTo(leftOffset, topOffset + (pieceBitmap.getHeight() - topOffset) / 3 * 2);
                                p.cubicTo(leftOffset - shadowOffset / 3, topOffset + (pieceBitmap.getHeight() - topOffset) / 3 * 2 - shadowOffset / 2,
                                        leftOffset - 2 * (shadowOffset / 3), topOffset + (pieceBitmap.getHeight() - topOffset) / 3 * 2 - shadowOffset / 2,
                                        leftOffset - shadowOffset, topOffset + (pieceBitmap.getHeight() - topOffset) / 3 * 2);

                                p.cubicTo(leftOffset - jutHeight, topOffset + (pieceBitmap.getHeight() - topOffset) / 10 * 9,
                                        leftOffset - jutHeight, topOffset + (pieceBitmap.getHeight() - topOffset) / 10,
                                        leftOffset - shadowOffset, topOffset + (pieceBitmap.getHeight() - topOffset) / 3);
                                p.cubicTo(leftOffset - 2 * (shadowOffset / 3), topOffset + (pieceBitmap.getHeight() - topOffset) / 3 + shadowOffset / 2,
                                        leftOffset - shadowOffset / 3, topOffset + (pieceBitmap.getHeight() - topOffset) / 3 + shadowOffset / 2,
                                        leftOffset, topOffset + (pieceBitmap.getHeight() - topOffset) / 3);
                                p.close();
                            }
                            final Paint outlinePaint = new Paint();
                            outlinePaint.setColor(Color.BLACK);
                            outlinePaint.setStyle(Paint.Style.FILL);
                            outlinePaint.setAntiAlias(true);
                            // The path is filled opaque, then SRC_IN draws the cropped image only
                            // where that fill is, so pixels outside the outline stay transparent.
                            canvas.drawPath(p, outlinePaint);
                            outlinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                            canvas.drawBitmap(pieceBitmap, 0, 0, outlinePaint);

                            // A translucent white stroke outlines the finished piece.
                            paint.setColor(0x69FFFFFF);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setStrokeWidth(4.9f);

                            canvas.drawPath(p, paint);
                            Canvas canvas2 = new Canvas(resultBitmap);
                            paint.setColor(0x49000000);
                            // Shifting by the crop origin draws this outline in dark translucent
                            // ink on resultBitmap at the piece's grid spot, which builds the guide
                            // of all slots.
                            canvas2.translate(currentXOffset - leftOffset, currentYOffset - topOffset);
                            canvas2.drawPath(p, paint);

                            piece.setImageBitmap(finalBitmap);
                            pieces.add(piece);

                            currentXOffset += rectWidth;
                        }
                        currentYOffset += rectHeight;
                    }
                    // The outlines of all pieces form the background guide
                    bgRectangle.setImageBitmap(resultBitmap);
                    activity.pieces = pieces;
                    // Puzzles above five pieces fade the full image almost out over 3 s; smaller
                    // ones use hideAnimation.
                    if (pieceCount > 5)
                        fadeView(puzzleImage, 1, 0.049f);
                    else
                        puzzleImage.startAnimation(hideAnimation);

                    activity.piecesLayout.removeAllViews();
                    // One PieceTouchListener, built with the screen size, is shared by all the
                    // pieces.
                    PieceTouchListener touchListener = new PieceTouchListener(activity, activity.screenWidth, activity.screenHeight);
                    // Shuffling comes before pieceIndex is set, so pieceIndex is the stacking
                    // order and not the grid position.
                    Collections.shuffle(activity.pieces);

                    for (int i = 0; i < activity.pieces.size(); ++i) {
                        PuzzlePieceView piece = activity.pieces.get(i);
                        piece.canMove = true;
                        piece.pieceIndex = i;
                        piece.setOnTouchListener(touchListener);
                        activity.piecesLayout.addView(piece);

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) piece.getLayoutParams();

                        // All pieces but the last stack 150 px left of the right edge and 100 px
                        // above the bottom. The last one, added last and so drawn on top, sits at
                        // the right edge at mid-height and fades in. Both positions then shift 10
                        // px further up and left.
                        int leftMargin = activity.piecesLayout.getWidth() - piece.pieceWidth;
                        int topMargin = (activity.piecesLayout.getHeight() - piece.pieceHeight) / 2;
                        if (i < activity.pieces.size() - 1) {
                            int screenHeightOffset = 100;
                            int screenWidthOffset = 150;

                            leftMargin = activity.piecesLayout.getWidth() - screenWidthOffset;
                            topMargin = activity.piecesLayout.getHeight() - screenHeightOffset;
                        } else {
                            fadeView(piece, 0.049f, 1);
                        }
                        leftMargin -= 10;
                        layoutParams.leftMargin = leftMargin;
                        topMargin -= 10;
                        layoutParams.topMargin = topMargin;
                        piece.setLayoutParams(layoutParams);
                    }
                }
            });
        } else {
            puzzleIndex = 0;
        }
    }

    @Override
    public void onBackPressed() {
        // exiting stops later loadPuzzle calls and bubble updates. The effect player is only
        // paused here; onDestroy releases it.
        exiting = true;
        if (soundPlayer != null) {
            soundPlayer.pause();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // rows and columns default to 1, and a 1×1 grid selects singlePiece mode.
        puzzleName = intent.getStringExtra("name_shared");
        currentLevel = intent.getIntExtra("current_level_game", 0);
        puzzleIndex = intent.getIntExtra("current_selected_puzzle", 0);
        rows = intent.getIntExtra("rows", 1);
        columns = intent.getIntExtra("columns", 1);
        pieceType = intent.getIntExtra("piece_type", 0);
        singlePiece = rows == 1 && columns == 1;
        // In singlePiece mode the saved index replaces the intent's index, and a run is 9 puzzles
        // when MainActivity.boughtIaps is set, otherwise 6.
        if (singlePiece) {
            prefsName = getString(R.string.share_perference_current_jigsaw_puzzle_game);
            String currentPuzzle = getString(R.string.current_puzzle);
            sharedPrefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            puzzleIndex = sharedPrefs.getInt(currentPuzzle, 0);
            puzzleTotal = MainActivity.boughtIaps ? 9 : 6;
        } else if (puzzleName != null && !puzzleName.isEmpty()) {
            puzzleIds = MainActivity.loadIntList(this, puzzleName);
            if (puzzleIds == null)
                puzzleIds = new ArrayList<>();
        }
        pieceCount = rows * columns;
        firstStars = currentLevel == 0 ? 2 : 3;
        secondStars = currentLevel == 0 ? 3 : 4;
        // Layout by piece count: up to 6 is easy, 7–30 is normal and above 30 is hard; singlePiece
        // mode always uses normal.
        int layoutId = R.layout.activity_jigsaw_puzzle_game_easy;
        if (pieceCount > 6) {
            layoutId = pieceCount > 30 ? R.layout.activity_jigsaw_puzzle_game_hard : R.layout.activity_jigsaw_puzzle_game_normal;
        }
        layoutId = singlePiece ? R.layout.activity_jigsaw_puzzle_game_normal : layoutId;
        setContentView(layoutId);

        // The list is shared with MainActivity, not copied, and puzzleIndex indexes into it.
        puzzles = MainActivity.levelItems;

        bgRectangle = findViewById(R.id.bgRectangle);
        rootLayout = findViewById(R.id.mainLayout);
        piecesLayout = findViewById(R.id.layout);
        puzzleImage = findViewById(R.id.imageView);
        // Touching the faded image reveals it through onTouch.
        puzzleImage.setOnTouchListener(this);
        thumbBackground = findViewById(R.id.iv_thumb_bg);

        Bitmap temp = BitmapUtils.decodeSampledBitmap(getResources(),
                R.drawable.ic_wall_1, thumbWidth, thumbHeight);
        thumbBackground.setImageBitmap(temp);
        quitButton = findViewById(R.id.btn_quitGame);
        // The first tap slides the button down by 40% of its height and selects it; a second tap
        // exits.
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (!quitButton.isSelected()) {
                    if (soundPlayer != null) {
                        soundPlayer.stop();
                        soundPlayer.release();
                        soundPlayer = null;
                    }
                    soundPlayer = MediaPlayer.create(JigsawPuzzleGameActivity.this, R.raw.main_sound_slide_short);
                    if (soundPlayer != null)
                        soundPlayer.start();
                    quitButton.setSelected(true);
                    final float startPosition = 0;
                    final float endPosition = v.getHeight() * 0.4f;
                    final ValueAnimator animationDown = ValueAnimator.ofFloat(startPosition, endPosition);
                    animationDown.setDuration(500);
                    animationDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float translationY = (Float) animation.getAnimatedValue();
                            v.setTranslationY(translationY);
                        }
                    });
                    animationDown.start();
                } else {
                    exiting = true;
                    finish();
                }
            }
        });
        // The animations load after this call. loadPuzzle reads hideAnimation only inside its
        // posted runnable, which runs after onCreate returns, so keep that deferral if this order
        // changes.
        advancePuzzle(true);
        ghostAnimation = AnimationUtils.loadAnimation(this, R.anim.ghost);
        zoomOutAnimation = AnimationUtils.loadAnimation(this, longAnimations ? R.anim.zoom_out_puzzle_piece : R.anim.zoom_out_puzzle_piece_short);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_hide);
    }

    @Override
    public void onDestroy() {
        // Set first, so any later loadPuzzle call or bubble update does nothing during teardown.
        exiting = true;

        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.reset();
            musicPlayer.release();
            musicPlayer = null;
        }
        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.reset();
            soundPlayer.release();
            soundPlayer = null;
        }
        if (puzzleImage != null) {
            if (puzzleImage.getDrawable() != null) {
                if (!((BitmapDrawable) puzzleImage.getDrawable()).getBitmap().isRecycled()) {
                    // Clears drawable callbacks so that the drawables no longer point back at
                    // their views.
                    puzzleImage.getDrawable().setCallback(null);
                    puzzleImage = null;
                }

            }
        }
        if (pieces != null) {
            for (PuzzlePieceView pieceView : pieces) {
                pieceView.getDrawable().setCallback(null);
            }
        }

        // Bubbles are found by their Integer tags of 999 or more. i steps back after each removal
        // because the following children shift down one index.
        if (rootLayout != null) {
            for (int i = 0; i < rootLayout.getChildCount(); i++) {
                View tempView = rootLayout.getChildAt(i);
                if (tempView == null) continue;
                if (tempView.getTag() == null) {
                    continue;
                }
                if (tempView.getTag().getClass() == Integer.class) {
                    Integer tempTag = (Integer) tempView.getTag();
                    if (tempTag >= 999) {
                        tempView.clearAnimation();
                        rootLayout.removeView(tempView);
                        i--;
                    }
                }
            }
        }
        Runtime.getRuntime().gc();

        System.gc();
        // singlePiece progress is saved for the next session. Without purchases the saved index is
        // 0, so the run restarts from the first puzzle; commit writes synchronously.
        if (singlePiece) {
            if (!MainActivity.boughtIaps)
                puzzleIndex = 0;
            if (sharedPrefs == null)
                sharedPrefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putInt(getString(R.string.current_puzzle), puzzleIndex);
            editor.commit();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.applyImmersiveMode(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (puzzleImage == null || solvedCount == -1)
                    break;
                puzzleImage.setAlpha(1.0f - (float) solvedCount / pieceCount);
                break;
            case MotionEvent.ACTION_UP:
                if (puzzleImage == null || solvedCount == -1)
                    break;
                puzzleImage.setAlpha(0.049f);
                break;
        }
        return true;
    }

}
