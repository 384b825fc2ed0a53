/*
 * onCreate fills the static fields that other screens read: screen metrics, the low-RAM and pre-21
 * flags, and levelItems, which the guessing games copy and the puzzle chooser lists. It also
 * restores three settings, builds the category tiles, wires the game and settings buttons and
 * starts looping music unless it is turned off. A tile opens PlayActivity with the category and
 * the current settings, or the app's store page for "More". onResume reapplies immersive mode, may
 * load an interstitial and resumes the music; onPause and onDestroy pause and release it.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.vending.billing.BillingService;
import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Main screen: the category tiles, a button for each game and the settings. It also holds what
 * every screen reads: the screen size, the device flags and the vehicle list.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These stay 0 until this screen's onCreate has run in the process.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;
    /**
     * Taken from ActivityManager.isLowRamDevice.
     */
    public static boolean lowMemory;
    /**
     * True when the device runs below API level 21.
     */
    public static boolean legacyUi;
    /**
     * Written by the billing callback in setupBilling; while it is true, onResume loads no
     * interstitial.
     */
    public static boolean boughtIaps = false;
    public static int adCounter = 0;
    /**
     * A new list is built in each onCreate. Its order is the puzzle order, because the puzzle
     * chooser's positions index into it.
     */
    public static ArrayList<VehicleItem> levelItems;

    /**
     * Product id passed to BillingService.purchase.
     */
    static final String upgradeSku = "upgrade";

    int selectedPage = 0;
    /**
     * Passed to the games as current_level_game; in the guessing games 0 gives 2 choices per round
     * and any other value gives 4.
     */
    int levelGame = 0;
    /**
     * Sent to PlayActivity and saved under the key randomizeItems.
     */
    boolean randomizeItems = true;
    /**
     * Stored as "off", so the settings checkbox shows its negation.
     */
    boolean backgroundMusicOff = false;
    boolean settingDialogShowing = false;

    SharedPreferences prefs;
    MediaPlayer music;
    /**
     * A qualifying onResume replaces it with a new loader, which drops the previous reference.
     */
    AdLoader adLoader;
    /**
     * The six category tiles, built in onCreate.
     */
    ArrayList<VehicleItem> categories;

    // Holds the interstitial that $22 shows once it has loaded.
    static final class AdLoader {
        /**
         * Created with the activity as its context.
         */
        final InterstitialAd interstitialAd;

        AdLoader(MainActivity activity) {
            interstitialAd = new InterstitialAd(activity);
            // The listener is attached before loadAd so that it receives the outcome of this load.
            interstitialAd.setAdListener(new MainActivity$22(activity));
            // Google's sample interstitial unit, which serves test ads only.
            interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
            // Loading starts in the constructor, so creating an AdLoader is what sends the ad
            // request.
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void applyImmersiveMode(Activity activity) {
        // Hides the status and navigation bars and lays content out behind them; with the sticky
        // flag, a swipe shows the bars only briefly. Each screen calls this from its onResume.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // Reads a list saved by saveIntList, or the same layout as PlayActivity.saveIntegerList.
    public static ArrayList<Integer> loadIntList(Context context, String name) {
        // Each list lives in its own preferences file, named after the list.
        SharedPreferences preferences = context.getSharedPreferences(name, MODE_PRIVATE);
        ArrayList<Integer> items = new ArrayList<>();
        // A missing count reads as 0, which gives an empty list; a missing element reads as 0.
        int count = preferences.getInt("Count_" + name, 0);
        for (int i = 0; i < count; i++) {
            // For the name "scores", element 12 is stored under the key IntValue_scores12.
            items.add(preferences.getInt("IntValue_" + name + i, 0));
        }
        return items;
    }

    public static void saveIntList(Context context, String name, ArrayList<Integer> items) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, MODE_PRIVATE).edit();
        // The count is what bounds loadIntList, so keys left over from a longer earlier list are
        // never read.
        editor.putInt("Count_" + name, items.size());
        for (int i = 0; i < items.size(); i++) {
            editor.putInt("IntValue_" + name + i, items.get(i));
        }
        // commit writes synchronously; its result is ignored.
        editor.commit();
    }

    // The store answers through the billing service; an unpaid answer leaves boughtIaps false.
    static void setupBilling(MainActivity activity) {
        // Each call starts a purchase for upgradeSku, and each answer overwrites boughtIaps, so a
        // later false answer clears an earlier true one.
        BillingService.purchase(upgradeSku, new BillingService.PurchaseListener() {
            @Override
            public void onPurchaseFinished(String sku, boolean purchased) {
                boughtIaps = purchased;
            }
        });
    }

    /**
     * Uses the same keys that onCreate reads from getPreferences.
     */
    void savePreferences(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("levelGame", levelGame);
        editor.putBoolean("randomizeItems", randomizeItems);
        editor.putBoolean("backgroundMusicOff", backgroundMusicOff);
        editor.commit();
    }

    /**
     * Both checkboxes start from the current field values; the music box is checked when
     * backgroundMusicOff is false.
     */
    void showSettingsDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_settings, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(view).create();
        alertDialog.setOnShowListener(new MainActivity$15(this));
        alertDialog.setOnCancelListener(new MainActivity$16(this));
        alertDialog.setOnDismissListener(new MainActivity$17(this));

        CheckBox musicCheckBox = view.findViewById(R.id.cb_music);
        musicCheckBox.setChecked(!backgroundMusicOff);
        musicCheckBox.setOnClickListener(new MainActivity$20(this, musicCheckBox));
        CheckBox shuffleCheckBox = view.findViewById(R.id.cb_shuffle);
        shuffleCheckBox.setChecked(randomizeItems);
        shuffleCheckBox.setOnClickListener(new MainActivity$21(this, shuffleCheckBox));
        view.findViewById(R.id.btn_upgrade).setOnClickListener(new MainActivity$19(this));
        view.findViewById(R.id.btn_close_settings).setOnClickListener(new MainActivity$18(this, alertDialog));
        alertDialog.show();
    }

    /**
     * Width 0 with weight 1 makes the tiles share the row equally, so each of the six categories
     * gets one sixth.
     */
    private void addTile(LinearLayout layout, final VehicleItem item) {
        TextView tile = new TextView(this);
        tile.setText(item.fullName);
        tile.setGravity(Gravity.CENTER);
        // The icon sits above the text.
        tile.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // The comparison is exact and case-sensitive; every other category goes to
                // PlayActivity under the extra name "tye_name".
                if (item.category.equals("More")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                } else {
                    intent = new Intent(MainActivity.this, PlayActivity.class);
                    intent.putExtra("tye_name", item.category);
                    // The extra is named randomizeItem, which differs from the preference key.
                    intent.putExtra("randomizeItem", randomizeItems);
                    intent.putExtra("current_level_game", levelGame);
                }
                startActivity(intent);
            }
        });
        layout.addView(tile, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        screenDensity = metrics.density;
        lowMemory = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).isLowRamDevice();
        legacyUi = Build.VERSION.SDK_INT < 21;

        // getPreferences uses a file private to this activity class.
        prefs = getPreferences(MODE_PRIVATE);
        // On a first run the defaults are level 0, shuffling on and music on.
        levelGame = prefs.getInt("levelGame", 0);
        randomizeItems = prefs.getBoolean("randomizeItems", true);
        backgroundMusicOff = prefs.getBoolean("backgroundMusicOff", false);

        selectedPage = 0;
        // With these 35 entries, level 0 plays 10 rounds of 2. Four choices end after 8 rounds,
        // because round 8 starts at offset 32 and 32 + 4 exceeds 35.
        levelItems = new ArrayList<>();
        levelItems.add(new MainActivity$24(this));
        levelItems.add(new MainActivity$25(this));
        levelItems.add(new MainActivity$26(this));
        levelItems.add(new MainActivity$27(this));
        levelItems.add(new MainActivity$28(this));
        levelItems.add(new MainActivity$29(this));
        levelItems.add(new MainActivity$30(this));
        levelItems.add(new MainActivity$31(this));
        levelItems.add(new MainActivity$32(this));
        levelItems.add(new MainActivity$33(this));
        levelItems.add(new MainActivity$35(this));
        levelItems.add(new MainActivity$36(this));
        levelItems.add(new MainActivity$37(this));
        levelItems.add(new MainActivity$38(this));
        levelItems.add(new MainActivity$39(this));
        levelItems.add(new MainActivity$68(this));
        levelItems.add(new MainActivity$69(this));
        levelItems.add(new MainActivity$70(this));
        levelItems.add(new MainActivity$71(this));
        levelItems.add(new MainActivity$72(this));
        levelItems.add(new MainActivity$73(this));
        levelItems.add(new MainActivity$74(this));
        levelItems.add(new MainActivity$75(this));
        levelItems.add(new MainActivity$76(this));
        levelItems.add(new MainActivity$77(this));
        levelItems.add(new MainActivity$79(this));
        levelItems.add(new MainActivity$80(this));
        levelItems.add(new MainActivity$81(this));
        levelItems.add(new MainActivity$82(this));
        levelItems.add(new MainActivity$83(this));
        levelItems.add(new MainActivity$84(this));
        levelItems.add(new MainActivity$85(this));
        levelItems.add(new MainActivity$86(this));
        levelItems.add(new MainActivity$87(this));
        levelItems.add(new MainActivity$88(this));

        // Must come before the findViewById calls below, which would find nothing without the
        // layout.
        setContentView(R.layout.activity_main);

        categories = new ArrayList<>();
        categories.add(new MainActivity$8(this));
        categories.add(new MainActivity$9(this));
        categories.add(new MainActivity$10(this));
        categories.add(new MainActivity$11(this));
        categories.add(new MainActivity$13(this));
        categories.add(new MainActivity$14(this));
        LinearLayout tiles = findViewById(R.id.ll_tiles);
        // Tiles appear in list order.
        for (VehicleItem item : categories) {
            addTile(tiles, item);
        }

        findViewById(R.id.btn_guessing).setOnClickListener(new MainActivity$2(this));
        findViewById(R.id.btn_connecting).setOnClickListener(new MainActivity$3(this));
        findViewById(R.id.btn_puzzles).setOnClickListener(new MainActivity$4(this));
        findViewById(R.id.btn_quiz).setOnClickListener(new MainActivity$78(this));
        findViewById(R.id.btn_shadow).setOnClickListener(new MainActivity$89(this));
        findViewById(R.id.btn_settings).setOnClickListener(new MainActivity$7(this));

        // The player exists only if music was on at creation; otherwise music stays null and
        // onResume never starts it.
        if (!backgroundMusicOff) {
            music = MediaPlayer.create(this, R.raw.background_music);
            // MediaPlayer.create returns null when the resource cannot be prepared.
            if (music != null) {
                music.setLooping(true);
                music.start();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        applyImmersiveMode(this);

        // Game screens count up adCounter when they open; back here one interstitial is loaded.
        if (adCounter > 0 && !boughtIaps) {
            // The count is cleared rather than decreased, so several games opened between two
            // visits still lead to a single request.
            adCounter = 0;
            adLoader = new AdLoader(this);
        }

        // Restarts the player from where onPause paused it.
        if (music != null && !backgroundMusicOff) {
            music.start();
        }
    }

    @Override
    public void onPause() {
        // Pauses only a player that is currently playing.
        if (music != null && music.isPlaying()) {
            music.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (music != null) {
            music.release();
            // Nulling the field keeps onResume and onPause from touching the released player.
            music = null;
        }
        super.onDestroy();
    }
}
