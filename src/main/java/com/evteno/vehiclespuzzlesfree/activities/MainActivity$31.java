/*
 * Describes the Truck as a Road vehicle; it is the only item in these files that also sets
 * puzzleIconAltResId.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$31
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$31(MainActivity this$0) {
        this.this$0 = this$0;
        position = (this$0.selectedPage++);
        title = "Truck";
        description = "";
        summary = "";
        fullName = "Truck";
        iconRes = R.drawable.ic_v_truck;
        soundRes = R.raw.vehicle_sound_truck;
        phonicRes = R.raw.phonic_truck__us_1;
        category = "Road";
        group = "Road";
        type = 2;
        puzzleRes = R.drawable.wood_puzzle_truck;
        // The alternate icon points to the same drawable as puzzleRes.
        puzzleIconAltResId = R.drawable.wood_puzzle_truck;
        originalPuzzleRes = R.drawable.wood_puzzle_original_truck;
    }
}
