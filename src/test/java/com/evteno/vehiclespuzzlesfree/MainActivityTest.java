/*
 * Robolectric tests of the main screen. Each test builds MainActivity through setup and checks one
 * area: the static vehicle list, the category tiles and the intents they start, the settings
 * dialog and its stored values, or the upgrade button. Tiles are found by their text through the
 * tile helper. levelItems, screenWidth, screenDensity and boughtIaps are read as static fields of
 * MainActivity once it is set up.
 */
package com.evteno.vehiclespuzzlesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteno.vehiclespuzzlesfree.activities.MainActivity;
import com.evteno.vehiclespuzzlesfree.activities.PlayActivity;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Scans the children of ll_tiles for one whose text equals fullName and fails the test when
     * none does; every child is cast to TextView.
     */
    private TextView tile(MainActivity main, String fullName) {
        LinearLayout tiles = main.findViewById(R.id.ll_tiles);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView tile = (TextView) tiles.getChildAt(i);
            if (tile.getText().toString().equals(fullName)) return tile;
        }
        throw new AssertionError("no tile " + fullName);
    }

    @Test
    public void startFillsVehiclesWithDistinctIdsAndShowsTiles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        HashSet<Integer> ids = new HashSet<>();
        for (VehicleItem item : MainActivity.levelItems) {
            // Together with the size checks below, the positions must be a permutation of
            // 0..size-1: 35 entries with 35 distinct values, each in 0..34.
            assertTrue(item.position >= 0 && item.position < MainActivity.levelItems.size());
            ids.add(item.position);
        }
        assertEquals(MainActivity.levelItems.size(), ids.size());
        assertEquals(35, ids.size());
        assertEquals(6, ((LinearLayout) main.findViewById(R.id.ll_tiles)).getChildCount());
        assertNotNull(tile(main, "Water transport"));
        assertTrue(MainActivity.screenWidth > 0 && MainActivity.screenDensity > 0);
    }

    @Test
    public void tilesStartPlayWithTheirCategoryOrTheStorePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A category tile starts PlayActivity with the category under tye_name (Road for the Road
        // transport tile) and randomizeItem true, since shuffle is on by default.
        tile(main, "Road transport").performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Road", play.getStringExtra("tye_name"));
        assertTrue(play.getBooleanExtra("randomizeItem", false));

        // More app leaves the app through a VIEW intent on the store page of this package.
        tile(main, "More app").performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }

    @Test
    public void settingsAreSavedAndReadBackAtTheNextStart() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Both boxes start checked, so one click on each turns music and shuffle off; closing has
        // to dismiss the dialog.
        first.get().findViewById(R.id.btn_settings).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_music)).performClick();
        ((CheckBox) dialog.findViewById(R.id.cb_shuffle)).performClick();
        dialog.findViewById(R.id.btn_close_settings).performClick();
        assertFalse(dialog.isShowing());
        first.pause().stop().destroy();

        // The next start reads the settings back: with shuffle off a tile sends randomizeItem
        // false, and the dialog shows both boxes unchecked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tile(main, "All transport").performClick();
        assertFalse(shadowOf(main).getNextStartedActivity().getBooleanExtra("randomizeItem", true));
        main.findViewById(R.id.btn_settings).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(((CheckBox) dialog.findViewById(R.id.cb_music)).isChecked());
        assertFalse(((CheckBox) dialog.findViewById(R.id.cb_shuffle)).isChecked());
    }

    @Test
    public void upgradeAnsweredUnpaidKeepsTheButton() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_settings).performClick();
        Button upgrade = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_upgrade);

        // In the test host no purchase completes, so after the click boughtIaps stays false and
        // the button keeps its upgrade label and stays enabled.
        upgrade.performClick();

        assertFalse(MainActivity.boughtIaps);
        assertEquals(main.getString(R.string.upgrade), upgrade.getText().toString());
        assertTrue(upgrade.isEnabled());
    }
}
