/*
 * Describes the Cruiser as a Water vehicle, with its icon, sound, phonic and two wooden-puzzle
 * drawables, and empty description and summary.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$36
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$36(MainActivity this$0) {
        this.this$0 = this$0;
        // The item takes selectedPage as its position and increments it, so building order decides
        // the position.
        position = (this$0.selectedPage++);
        title = "Cruiser";
        description = "";
        summary = "";
        fullName = "Cruiser";
        iconRes = R.drawable.ic_v_cruise_ship;
        soundRes = R.raw.vehicles_cruiser;
        phonicRes = R.raw.phonic_cruiser__us_1;
        category = "Water";
        group = "Water";
        type = 2;
        puzzleRes = R.drawable.wood_puzzle_cruiser;
        originalPuzzleRes = R.drawable.wood_puzzle_original_cruiser;
    }
}
