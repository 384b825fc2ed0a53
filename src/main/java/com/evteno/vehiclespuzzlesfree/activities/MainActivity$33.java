/*
 * Describes the Bulldozer as a Road vehicle, with its icon, sound, phonic and two wooden-puzzle
 * drawables, and empty description and summary.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$33
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$33(MainActivity this$0) {
        this.this$0 = this$0;
        // The position is the current value of selectedPage; the post-increment then moves the
        // counter on by one for the next item.
        position = (this$0.selectedPage++);
        title = "Bulldozer";
        description = "";
        summary = "";
        fullName = "Bulldozer";
        iconRes = R.drawable.ic_v_bulldozer;
        soundRes = R.raw.vehicles_bulldozer;
        phonicRes = R.raw.phonic_bulldozer__us_1;
        category = "Road";
        group = "Road";
        type = 2;
        puzzleRes = R.drawable.wood_puzzle_bulldozer;
        originalPuzzleRes = R.drawable.wood_puzzle_original_bulldozer;
    }
}
