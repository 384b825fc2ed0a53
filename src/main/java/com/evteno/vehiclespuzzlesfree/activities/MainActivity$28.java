/*
 * Describes the Garbage truck as a Road vehicle, with an icon, sound and phonic resource, and
 * separate puzzle and original-puzzle drawables.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$28
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$28(MainActivity this$0) {
        this.this$0 = this$0;
        // The item reads the activity's selectedPage as its position and increments it, so each
        // item built this way gets the next number.
        position = (this$0.selectedPage++);
        title = "Garbage truck";
        description = "";
        summary = "";
        fullName = "Garbage truck";
        iconRes = R.drawable.ic_v_garbage_truck;
        soundRes = R.raw.vehicle_sound_garbage_truck;
        phonicRes = R.raw.phonic_garbage_truck_1_us_1;
        category = "Road";
        group = "Road";
        type = 2;
        puzzleRes = R.drawable.wood_puzzle_garbage_truck;
        originalPuzzleRes = R.drawable.wood_puzzle_original_garbage_truck;
    }
}
