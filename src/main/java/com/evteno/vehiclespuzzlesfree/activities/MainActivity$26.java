/*
 * Describes the Ambulance as a Road vehicle, with its icon, sound, phonic and two wooden-puzzle
 * drawables, and empty description and summary.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$26
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$26(MainActivity this$0) {
        this.this$0 = this$0;
        // The item takes selectedPage as its position and increments it; if the counter is 3 here,
        // the Ambulance gets 3 and the next item gets 4.
        position = (this$0.selectedPage++);
        title = "Ambulance";
        description = "";
        summary = "";
        fullName = "Ambulance";
        iconRes = R.drawable.ic_v_ambulance;
        soundRes = R.raw.vehicles_ambulance;
        phonicRes = R.raw.phonic_ambulance__us_1;
        category = "Road";
        group = "Road";
        type = 2;
        puzzleRes = R.drawable.wood_puzzle_ambulance;
        originalPuzzleRes = R.drawable.wood_puzzle_original_ambulance;
    }
}
