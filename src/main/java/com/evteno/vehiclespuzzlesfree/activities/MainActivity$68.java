/*
 * Defines the Rickshaw entry in the Road category, filling its text, icon, sound, phonic and
 * puzzle resource fields from fixed constants.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$68 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$68(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Post-increment takes the shared counter's current value, then advances it, so
        // construction order fixes positions: a counter at 5 gives 5 here and 6 to the next entry.
        this.position = mainActivity.selectedPage++;
        this.title = "Rickshaw";
        this.description = "";
        this.summary = "";
        this.fullName = "Rickshaw";
        this.iconRes = R.drawable.ic_v_rickshaw;
        this.soundRes = R.raw.vehicles_bicycler;
        this.phonicRes = R.raw.phonic_rickshaw__us_1;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_rickshaw;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_rickshaw;
    }
}
