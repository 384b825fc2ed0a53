/*
 * Describes the Car as a Road vehicle, with its icon, sound, phonic and two wooden-puzzle
 * drawables, and empty description and summary.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$37
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$37(MainActivity this$0) {
        this.this$0 = this$0;
        // The position is read from the shared counter before the counter is incremented; for
        // example, 7 becomes the position and 8 is left.
        position = (this$0.selectedPage++);
        title = "Car";
        description = "";
        summary = "";
        fullName = "Car";
        iconRes = R.drawable.ic_v_car;
        soundRes = R.raw.vehicles_car;
        phonicRes = R.raw.phonic_car__us_1;
        category = "Road";
        group = "Road";
        type = 2;
        puzzleRes = R.drawable.wood_puzzle_car;
        originalPuzzleRes = R.drawable.wood_puzzle_original_car;
    }
}
