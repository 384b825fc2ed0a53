/*
 * Describes the Fire truck as a Road vehicle, with its icon, sound, phonic and two wooden-puzzle
 * drawables, and empty description and summary.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$30
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$30(MainActivity this$0) {
        this.this$0 = this$0;
        // The item takes the activity's selectedPage as its position and leaves the counter one
        // higher for the next item built.
        position = (this$0.selectedPage++);
        title = "Fire truck";
        description = "";
        summary = "";
        fullName = "Fire truck";
        iconRes = R.drawable.ic_v_fire_truck;
        soundRes = R.raw.vehicles_fire_truck;
        phonicRes = R.raw.phonic_fire_truck_1_us_1;
        category = "Road";
        group = "Road";
        type = 2;
        puzzleRes = R.drawable.wood_puzzle_fire_truck;
        originalPuzzleRes = R.drawable.wood_puzzle_original_fire_truck;
    }
}
