/*
 * Defines the Segway entry in the Road category, with its own icon, sound and phonic resources.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$73 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$73(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Taking selectedPage++ here ties the position to construction order: with three counted
        // entries built before it from a counter starting at 0, this one lands at 3.
        this.position = mainActivity.selectedPage++;
        this.title = "Segway";
        this.description = "";
        this.summary = "";
        this.fullName = "Segway";
        this.iconRes = R.drawable.ic_v_segway;
        this.soundRes = R.raw.vehicle_sound_segway;
        this.phonicRes = R.raw.phonic_segway_1_us_1;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_original_segway;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_segway;
    }
}
