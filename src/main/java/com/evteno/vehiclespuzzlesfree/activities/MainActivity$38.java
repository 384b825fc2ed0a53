/*
 * Describes the Crane as a Road vehicle, with its icon, sound and phonic resources and empty
 * description and summary.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$38
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$38(MainActivity this$0) {
        this.this$0 = this$0;
        position = (this$0.selectedPage++);
        title = "Crane";
        description = "";
        summary = "";
        fullName = "Crane";
        iconRes = R.drawable.ic_v_crane;
        soundRes = R.raw.vehicle_sound_crane;
        phonicRes = R.raw.phonic_crane__us_1;
        category = "Road";
        group = "Road";
        type = 2;
        // Both puzzle fields point to the same original-puzzle drawable, as they do for the Cable
        // car and Kayak.
        puzzleRes = R.drawable.wood_puzzle_original_crane;
        originalPuzzleRes = R.drawable.wood_puzzle_original_crane;
    }
}
