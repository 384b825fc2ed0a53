/*
 * Defines the Limousine entry in the Road category; it shares the car sound resource that the
 * Cabriolet entry also uses, with its own icon and puzzle art.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$71 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$71(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Position comes from a post-increment of the activity's counter, so it depends on how
        // many counted entries were built before this one.
        this.position = mainActivity.selectedPage++;
        this.title = "Limousine";
        this.description = "";
        this.summary = "";
        this.fullName = "Limousine";
        this.iconRes = R.drawable.ic_v_limousine;
        this.soundRes = R.raw.vehicles_car;
        this.phonicRes = R.raw.phonic_limousine__us_1_rr;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_limousine;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_limousine;
    }
}
