/*
 * Describes the Police car as a Road vehicle, with its icon, sound, phonic and two wooden-puzzle
 * drawables, and empty description and summary.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$32
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$32(MainActivity this$0) {
        this.this$0 = this$0;
        // The item reads selectedPage as its position and increments it, so a later item built
        // after this one gets the next number.
        position = (this$0.selectedPage++);
        title = "Police car";
        description = "";
        summary = "";
        fullName = "Police car";
        iconRes = R.drawable.ic_v_police_car;
        soundRes = R.raw.vehicles_police_car;
        phonicRes = R.raw.phonic_police_car;
        category = "Road";
        group = "Road";
        type = 2;
        puzzleRes = R.drawable.wood_puzzle_police_car;
        originalPuzzleRes = R.drawable.wood_puzzle_original_police_car;
    }
}
