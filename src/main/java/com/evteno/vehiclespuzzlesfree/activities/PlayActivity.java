/*
 * Runs a pager of vehicle items, optionally as a timed slideshow, and then hands the items to a
 * memory game. setupPager builds the page list, so each item is preceded by a copy of itself with
 * page type 1, and onPageSelected plays each page's sounds. In slideshow mode a java.util.Timer
 * ticks once a second; each tick is posted to the UI thread, and the page advances every fifth
 * tick. A separate thread drives the progress bar. When the end is reached, showQuizArrows saves
 * the history list and, after a delay, slides in two arrows. The right arrow's arrival starts
 * MemoryGameTextActivity. The leaving flag stops delayed callbacks from acting once the activity
 * is closing.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPagerCustomDuration;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.adapters.VehiclePagerAdapter;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;
import com.evteno.vehiclespuzzlesfree.utils.BaseTransformer;
import com.evteno.vehiclespuzzlesfree.utils.TransformerType10;
import com.evteno.vehiclespuzzlesfree.utils.TransformerType11;
import com.evteno.vehiclespuzzlesfree.utils.TransformerType12;
import com.evteno.vehiclespuzzlesfree.utils.TransformerType13;
import com.evteno.vehiclespuzzlesfree.utils.TransformerType14;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the selected items in a pager, optionally as a timed slideshow. Once the end is reached it
 * slides in quiz arrows that lead to the memory game.
 */
public class PlayActivity extends AppCompatActivity
        implements ViewPager.OnPageChangeListener, VehiclePagerAdapter.LevelSelectListener {


    /**
     * Hidden when the slideshow button is clicked or when the first page is dragged more than 200
     * px.
     */
    ImageView handGuide;

    Handler hideHandler;

    Runnable hideRunnable;

    ImageButton slideShowButton;
    ProgressBar progressBar;

    /**
     * Normal scroll speed for swipes. The slideshow switches to fastScrollFactor only for the
     * length of its own setCurrentItem call.
     */
    private final double normalScrollFactor = 3.0;
    private final double fastScrollFactor = 0.04;
    private final int maxSlideCount = 7;
    /**
     * Equals 4. A page changes once slideTicks goes past 4, so it changes every fifth one-second
     * tick, about every 5 s.
     */
    private final int slideStepCount = maxSlideCount - 3;
    /**
     * The progress thread counts 1 to 1000 and then wraps back to 1.
     */
    private final int progressMax = 1000;

    /**
     * Milliseconds before the arrows appear: 3000 when the slideshow runs out, 4500 when the user
     * swipes to the last page.
     */
    private final int quizDelay = 3000;
    /**
     * The first timer tick fires 100 ms after scheduling.
     */
    private final int initialDelay = 100;

    /**
     * Used both as the SharedPreferences file name and inside the stored key names.
     */
    private final String historyModelsKey = "PlayActivityHistoryModelsType";
    /**
     * Written by showQuizArrows; if null, saveIntegerList writes nothing.
     */
    ArrayList<Integer> historyModelIds;

    ImageButton closeButton;

    FrameLayout mainLayout;

    /**
     * After setupPager this holds (copy, original) pairs; just before the game starts it is cut
     * down to pages whose type is neither 1 nor 3.
     */
    ArrayList<VehicleItem> vehicles;

    VehiclePagerAdapter pagerAdapter;

    ViewPagerCustomDuration viewPager;

    ImageView rightQuizArrow;
    ImageView leftQuizArrow;

    Timer slideShowTimer;
    /**
     * Read from the "transformer" extra. Only 10 to 14 pick a transformer; any other value keeps
     * TransformerType13.
     */
    int pageTransformerType = 13;
    /**
     * Written both by the slideshow runnable and by onPageSelected, which reports the pager's real
     * position.
     */
    int currentPage = 0;
    /**
     * Starts at slideStepCount so that the first tick after scheduling advances immediately.
     */
    int slideTicks = slideStepCount;

    /**
     * Volatile because the progress thread reads it.
     */
    volatile boolean paused = false;
    boolean pageChangePending = true;
    boolean randomizeItems = true;
    boolean lockScreen = true;
    String typeName = "All";
    int currentLevelGame = 0;

    MediaPlayer soundPlayer;

    MediaPlayer musicPlayer;
    private String logTag = PlayActivity.class.getSimpleName();

    /**
     * Created while the activity is constructed on the main thread, so its posts run on the UI
     * thread.
     */
    private Handler progressThreadHandler = new Handler();
    /**
     * Written by the progress thread and read by the runnables it posts to the UI thread.
     */
    private volatile int progress = 0;
    private Thread progressThread;

    /**
     * Volatile because the progress thread's loop condition reads it from another thread.
     */
    volatile boolean slideShowRunning = false;

    /**
     * Set in onBackPressed and onDestroy. Delayed sound, arrow and game-launch callbacks check it
     * and stop.
     */
    boolean leaving = false;

    /**
     * True while an arrow delay is pending, so reaching the end twice schedules the arrows only
     * once.
     */
    private boolean quizScheduled = false;

    /**
     * Copied from MainActivity's statics; onCreate measures the display itself when the width or
     * height is not positive.
     */
    private int screenHeight = MainActivity.screenHeight;
    private int screenWidth = MainActivity.screenWidth;
    private float screenDensity = MainActivity.screenDensity;



    /**
     * One slideshow tick, always run on the UI thread through runOnUiThread. With two items (four
     * pages), ticks move through pages 1, 2 and 3. Reaching the last page through setCurrentItem
     * does not show the arrows, because slideShowRunning is still true. Five ticks later
     * currentPage becomes 4, which is past the end. The slideshow then stops, currentPage resets
     * to 0 and the arrows are scheduled.
     */
    Runnable slideShowRunnable = new Runnable() {
        @Override
        public void run() {
            slideTicks++;
            if (slideTicks > slideStepCount) {
                slideTicks = 0;

                if (viewPager != null && vehicles != null && vehicles.size() > 0) {

                    currentPage++;
                    if (currentPage >= vehicles.size()) {
                        // The running flag is cleared only when the button exists, which also lets
                        // the progress thread end and hide the bar.
                        if (slideShowButton != null) {
                            slideShowButton.setSelected(false);
                            slideShowRunning = false;
                        }

                        if (slideShowTimer != null) {
                            slideShowTimer.cancel();
                            slideShowTimer.purge();
                            slideShowTimer = null;
                        }

                        currentPage = 0;

                        if (!quizScheduled) showQuizArrows(quizDelay);
                    } else {
                        // The fast factor shortens only this programmatic jump and is restored at
                        // once, so manual swipes keep normal speed.
                        viewPager.setScrollDurationFactor(fastScrollFactor);
                        viewPager.setCurrentItem(currentPage, currentPage > 0);
                        viewPager.setScrollDurationFactor(normalScrollFactor);
                    }
                }
            }
        }
    };

    /**
     * Stores the list in a private preferences file named prefsName. The count goes under "Count_"
     * plus the name, and each value goes under "IntValue_" plus the name plus its index. For [5,
     * 9] and name K, that gives Count_K=2, IntValue_K0=5 and IntValue_K1=9. commit writes
     * synchronously.
     */
    private static void saveIntegerList(Context context, String prefsName, ArrayList<Integer> items) {
        if (items != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, MODE_PRIVATE).edit();

            editor.putInt("Count_" + prefsName, items.size());
            int i = 0;
            for (Integer item : items) {
                editor.putInt("IntValue_" + prefsName + i, item);
                i++;
            }

            editor.commit();
        }
    }

    // Slides a quiz arrow in; the right one also plays a sound and opens the quiz when it has arrived.
    private void animateQuizArrow(View view, final boolean rightSide) {
        // Once leaving, no sound is played and no animation starts.
        if (leaving)
            return;

        if (rightSide) {
            releasePlayer(soundPlayer);
            // create returns an already prepared player, so start is called straight away.
            soundPlayer = MediaPlayer.create(PlayActivity.this, R.raw.sound_effect_completed_3);
            if (soundPlayer != null) {
                soundPlayer.setLooping(false);
                soundPlayer.start();
                soundPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
            }
        }

        // Each arrow starts one full view width off its final place, the left from -width and the
        // right from +width, and moves in over 2 s. fillAfter keeps it at rest.
        view.setVisibility(View.VISIBLE);
        int width = view.getWidth();
        TranslateAnimation animation = new TranslateAnimation(rightSide ? width : -width, 0.0f, 0.0f, 0.0f);
        animation.setDuration(2000);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the right arrow launches the game. The left one just animates.
                if (!leaving && rightSide) {
                    Intent intent = new Intent(PlayActivity.this, MemoryGameTextActivity.class);

                    ArrayList<VehicleItem> quizItems = new ArrayList<>();
                    for (VehicleItem item : vehicles) {
                        // Removes the type 1 copies added by setupPager, and type 3 pages, so the
                        // quiz sees each real item once.
                        if (item.pageType != 1 && item.pageType != 3) {
                            quizItems.add(item);
                        }
                    }
                    vehicles = quizItems;

                    intent.putParcelableArrayListExtra("vehicles", vehicles);
                    intent.putExtra("current_level_game", currentLevelGame);
                    intent.putExtra("isRandomizeItems", randomizeItems);
                    intent.putExtra("type_name", typeName);
                    // finish follows startActivity, so Back from the game does not return to this
                    // pager.
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Stops, resets and releases the player. The caller's field still points at the released
     * object, so each caller reassigns it right after.
     */
    private static void releasePlayer(MediaPlayer player) {
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
        }
    }

    private void showQuizArrows(int quizDelay) {
        // Set before the delay so calls made while waiting are skipped by the callers'
        // quizScheduled checks.
        quizScheduled = true;

        saveIntegerList(this, historyModelsKey, historyModelIds);

        // The Handler binds to the calling thread's looper; callers are on the UI thread, so the
        // arrows animate there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cleared even when leaving, so the flag never stays set after the delay fires.
                quizScheduled = false;

                if (leaving)
                    return;

                if (leftQuizArrow != null) {
                    leftQuizArrow.setVisibility(View.VISIBLE);
                    animateQuizArrow(leftQuizArrow, false);
                }

                if (rightQuizArrow != null) {
                    rightQuizArrow.setVisibility(View.VISIBLE);
                    animateQuizArrow(rightQuizArrow, true);
                }
            }
        }, quizDelay);
    }

    private void setupPager() {
        // The list is built from MainActivity.levelItems only when nothing is loaded yet. Null
        // items and items without a category are skipped, and a null typeName adds nothing.
        if ((vehicles == null || vehicles.size() == 0) && MainActivity.levelItems != null && MainActivity.levelItems.size() > 0) {
            for (int i = 0; i < MainActivity.levelItems.size(); i++) {
                if (vehicles == null) {
                    vehicles = new ArrayList<VehicleItem>();
                }

                VehicleItem item = MainActivity.levelItems.get(i);

                if (item == null || item.category == null) continue;

                if (typeName != null) {
                    if (typeName.equals("All")) {
                        vehicles.add(item);
                    } else if (item.category.equals(typeName)) {
                        vehicles.add(item);
                    }
                }
            }

        }

        // Shuffling happens before duplication, so each copy stays directly in front of its own
        // original.
        if (vehicles != null && vehicles.size() > 0) {

            if (randomizeItems)
                Collections.shuffle(vehicles);

            ArrayList<VehicleItem> vs = new ArrayList<>();

            // Every item is preceded by a copy of itself marked with page type 1.
            for (int i = 0; i < vehicles.size(); i++) {
                final VehicleItem vehicle = vehicles.get(i);

                // An anonymous subclass fills the copy in an instance initializer. For items [A,
                // B] the pages become [A-copy, A, B-copy, B], which doubles the page count.
                VehicleItem copy = new VehicleItem() {{
                    position = vehicle.position;
                    title = vehicle.title;
                    fullName = vehicle.fullName;
                    iconRes = vehicle.iconRes;
                    thumbnailRes = vehicle.thumbnailRes;
                    backgroundRes = vehicle.backgroundRes;
                    imageRes = vehicle.imageRes;
                    loopSoundRes = vehicle.loopSoundRes;
                    soundRes = vehicle.soundRes;
                    nameSoundRes = vehicle.nameSoundRes;
                    effectSoundRes = vehicle.effectSoundRes;
                    pieceCount = vehicle.pieceCount;
                    textColor = vehicle.textColor;
                    scale = vehicle.scale;
                    offsetX =  vehicle.offsetX;
                    offsetY = vehicle.offsetY;
                    pageType = 1;
                    category = vehicle.category;
                    level = vehicle.level;
                    outlineImageRes = vehicle.outlineImageRes;
                    shadowImageRes = vehicle.shadowImageRes;
                }};

                vs.add(copy);

                vs.add(vehicle);
            }

            vehicles = vs;

        }

        viewPager = findViewById(R.id.viewPager);
        viewPager.setScrollDurationFactor(normalScrollFactor);

        // The page width is passed in density-independent units; for example, 1080 px at density
        // 3.0 gives 360.
        pagerAdapter = new VehiclePagerAdapter(this, vehicles, screenWidth / screenDensity);
        pagerAdapter.listener = PlayActivity.this;
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(PlayActivity.this);

        // Default used for any pageTransformerType outside 10 to 14.
        BaseTransformer transform = new TransformerType13();

        switch (pageTransformerType) {
            case 10:
                transform = new TransformerType10();
                break;
            case 11:
                transform = new TransformerType11();
                break;
            case 12:
                transform = new TransformerType12();
                break;
            case 13:
                transform = new TransformerType13();
                break;
            case 14:
                transform = new TransformerType14();
                break;
            default:
                break;
        }

        viewPager.setPageTransformer(true, transform);

        if (vehicles != null && vehicles.size() > 0) {

            // Plays the sound of page 0, which is the type 1 copy of the first item.
            releasePlayer(soundPlayer);
            soundPlayer = MediaPlayer.create(PlayActivity.this, vehicles.get(0).soundRes);
            if (soundPlayer != null) {
                soundPlayer.setLooping(false);
                soundPlayer.start();
            }
        }
    }

    /**
     * Starts a new thread each call and stores it in progressThread so onPause can interrupt it.
     */
    final void startProgressThread() {
        progressThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread and ends once the slideshow stops, onPause interrupts
                // it or onDestroy clears progressBar. Each pass adds 1 and sleeps 3 ms, so a sweep
                // from 1 to 1000 takes at least about 3 s. Once paused, the value is forced back to
                // 0.
                while (progressBar != null && slideShowRunning) {

                    if (progress == progressMax || paused)
                        progress = 0;

                    progress += 1;

                    // Each step posts its value to the UI thread, because the bar must only be
                    // touched there.
                    progressThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (progressBar != null) {
                                progressBar.setProgress(progress);
                            }
                            // Hides the bar once the slideshow has stopped.
                            if (!slideShowRunning) progressBar.setVisibility(View.INVISIBLE);
                        }
                    });

                    try {
                        Thread.sleep(3);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        });
        progressThread.start();
    }

    // Called when a page has been selected.
    @Override
    public void onPageSelected(final int position) {

        // Handles each newly selected page: it toggles the buttons, may schedule the quiz arrows
        // and plays the page's sounds. Any exception thrown in this block is logged and the page
        // stays silent.
        try {


            // Moving forward, or staying on the same page, hides the slideshow and close buttons.
            // Moving back shows them again.
            if (currentPage <= position) {
                if (slideShowButton.getVisibility() == View.VISIBLE) {
                    slideShowButton.setVisibility(View.INVISIBLE);
                    closeButton.setVisibility(View.INVISIBLE);
                }
            } else {
                if (slideShowButton.getVisibility() == View.INVISIBLE) {
                    slideShowButton.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                }
            }

            currentPage = position;

            // On the last page, a manual visit schedules the arrows after 4500 ms. During the
            // slideshow they come from the slideshow runnable instead.
            if (vehicles != null && vehicles.size() > 0 && position == vehicles.size() - 1) {
                if (!slideShowRunning && !quizScheduled) {
                    showQuizArrows(quizDelay + 1500);
                }
            } else {
                if (hideHandler != null) {
                    hideHandler.removeCallbacks(hideRunnable);
                }
                pageChangePending = true;
            }

            // Both players are released before the new page's sound starts, so sounds never
            // overlap between pages.
            releasePlayer(soundPlayer);
            releasePlayer(musicPlayer);


            soundPlayer = MediaPlayer.create(PlayActivity.this, vehicles.get(position).soundRes);
            if (soundPlayer != null) {
                soundPlayer.setLooping(false);
                soundPlayer.start();
            }

            // Type 1 copy pages play only their one-shot sound and get no looping follow-up.
            if (vehicles.get(position).pageType == 1) {
                soundPlayer.setOnCompletionListener(null);
                return;
            }

            // On a regular page, once the one-shot sound ends, the same position's loopSoundRes
            // loops until the page changes or the activity closes.
            soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {

                    try {
                        if (leaving)
                            return;
                        releasePlayer(soundPlayer);
                        soundPlayer = MediaPlayer.create(PlayActivity.this, vehicles.get(position).loopSoundRes);
                        if (soundPlayer != null) {
                            soundPlayer.setLooping(true);
                            soundPlayer.start();
                        }

                    } catch (RuntimeException e) {
                    }
                }
            });

        } catch (Exception ex) {
            Log.d(logTag, "Media player error: " + ex.getMessage());
        }
    }

    // Called while a page is scrolled.
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Dragging away from the first page by more than 200 px counts as the user having learned
        // to swipe, so the hand guide goes.
        if (position == 0 && positionOffsetPixels > 200) {
            if (handGuide != null && handGuide.getVisibility() == View.VISIBLE) {
                handGuide.clearAnimation();
                handGuide.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Called when the scroll state changes.
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // A manual drag resets the count, so the slideshow waits another five ticks before its
            // next automatic advance.
            slideTicks = 0;

        }

    }

    /**
     * Called by the pager adapter through LevelSelectListener; it brings back both buttons when
     * the slideshow button is hidden.
     */
    @Override
    public void showSlideShowButton() {
        if (slideShowButton != null
                && slideShowButton.getVisibility() == View.INVISIBLE) {
            slideShowButton.setVisibility(View.VISIBLE);

            if (slideShowButton != null)
                closeButton.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onBackPressed() {
        // Set before super so that pending delayed callbacks see it and do nothing.
        leaving = true;
        super.onBackPressed();
    }

    /**
     * Reads the launch options, falls back to measuring the display, wires up the buttons and
     * builds the pager. Any exception is logged, which can leave the screen only partly set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            Intent intent = getIntent();

            currentLevelGame = intent.getIntExtra("current_level_game", 0);

            pageTransformerType = intent.getIntExtra("transformer",
                    13);

            randomizeItems = intent.getBooleanExtra("randomizeItem",
                    true);

            lockScreen = intent.getBooleanExtra("lockScreen",
                    true);

            // The extra is read under the key "tye_name". A null or one-character value falls back
            // to "All".
            typeName = intent.getStringExtra("tye_name");

            if (typeName == null || typeName.length() < 2) typeName = "All";

            if (screenHeight <= 0 || screenWidth <= 0) {

                // Only used when MainActivity has not supplied positive screen sizes.
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                float density = getResources().getDisplayMetrics().density;

                screenWidth = metrics.widthPixels;
                screenHeight = metrics.heightPixels;
                screenDensity = density;
            }

            setContentView(R.layout.activity_play);

            mainLayout = findViewById(R.id.fl_main);

            progressBar = findViewById(R.id.progressBar);

            leftQuizArrow = findViewById(R.id.iv_left_quiz);
            leftQuizArrow.setVisibility(View.INVISIBLE);
            rightQuizArrow = findViewById(R.id.iv_right_quiz);
            rightQuizArrow.setVisibility(View.INVISIBLE);


            slideShowButton = findViewById(R.id.btnSlideShow);
            slideShowButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    if (handGuide != null && handGuide.getVisibility() == View.VISIBLE) {
                        handGuide.clearAnimation();
                        handGuide.setVisibility(View.INVISIBLE);
                    }

                    // Each click toggles between running and stopped. The old timer is always
                    // cancelled first, so only one timer ever ticks.
                    slideShowButton.setSelected(!slideShowButton.isSelected());
                    slideShowRunning = slideShowButton.isSelected();

                    if (slideShowTimer != null) {
                        slideShowTimer.cancel();
                        slideShowTimer.purge();
                        slideShowTimer = null;
                    }

                    if (slideShowRunning) {
                        if (lockScreen)
                            PlayActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                        slideShowTimer = new Timer();
                        // Together with the 100 ms delay, this makes the first page change happen
                        // almost at once after starting.
                        slideTicks = slideStepCount;
                        slideShowTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Timer callbacks run on the timer's own thread, so the tick is
                                // moved to the UI thread.
                                runOnUiThread(slideShowRunnable);
                            }
                        }, initialDelay, 1000);

                        progressBar.setVisibility(View.VISIBLE);
                        startProgressThread();

                    } else {
                        if (lockScreen)
                            PlayActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
            });

            closeButton = findViewById(R.id.btnClose);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayActivity.this.finish();
                }
            });
            handGuide = findViewById(R.id.iv_hand_guide);

            Animation handAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_repeat);

            handGuide.startAnimation(handAnimation);
            setupPager();

            // Counted once per creation of this screen.
            MainActivity.adCounter++;

        } catch (Exception e) {
            Log.d(logTag, "onCreate: " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {

        // Set first, so sound and animation callbacks that arrive during teardown return early.
        leaving = true;


        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = null;
        }

        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }


        if (slideShowTimer != null) {
            slideShowTimer.cancel();
            slideShowTimer.purge();
            slideShowTimer = null;
        }

        if (progressBar != null) {
            // Clearing the bar also ends the progress thread's loop on its next check.
            progressBar = null;
        }

        if (slideShowButton != null && slideShowButton.getDrawable() != null) {
            slideShowButton.getDrawable().setCallback(null);
            slideShowButton = null;
        }

        if (closeButton != null && closeButton.getDrawable() != null) {
            closeButton.getDrawable().setCallback(null);
            closeButton = null;
        }

        Runtime.getRuntime().gc();
        System.gc();

        super.onDestroy();
    }

    /**
     * Stops ticking and sound when the screen goes to the background.
     */
    @Override
    public void onPause() {

        // slideShowRunning is left unchanged, so onResume restarts the timer and the progress
        // thread, which ends here.
        if (slideShowTimer != null) {
            slideShowTimer.cancel();
            slideShowTimer.purge();
            slideShowTimer = null;
        }

        if (progressThread != null)
            progressThread.interrupt();

        if (soundPlayer != null && soundPlayer.isPlaying())
            soundPlayer.pause();

        if (musicPlayer != null && musicPlayer.isPlaying())
            musicPlayer.pause();

        // If the progress thread is still running, it restarts from 0 on its next pass.
        paused = true;

        super.onPause();
    }

    /**
     * If the slideshow was running before the pause, restarts it the same way the button click
     * does, with a fresh timer and progress thread.
     */
    @Override
    public void onResume() {
        super.onResume();

        MainActivity.applyImmersiveMode(this);

        if (slideShowRunning) {
            slideShowButton.setSelected(true);

            if (lockScreen)
                PlayActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            slideShowTimer = new Timer();
            slideTicks = slideStepCount;
            slideShowTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(slideShowRunnable);
                }
            }, initialDelay, 1000);

            progressBar.setVisibility(View.VISIBLE);
            startProgressThread();
        } else {
            if (lockScreen)
                PlayActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Cleared last, after any new progress thread has started; that thread counts up normally
        // from then on.
        paused = false;

    }
}
