/*
 * Describes the Excavator as a Road vehicle, with its icon, sound, phonic and two wooden-puzzle
 * drawables, and empty description and summary.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$29
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$29(MainActivity this$0) {
        this.this$0 = this$0;
        // The counter's current value becomes the position and then the counter goes up by one;
        // for example, 5 becomes the position and 6 is left.
        position = (this$0.selectedPage++);
        title = "Excavator";
        description = "";
        summary = "";
        fullName = "Excavator";
        iconRes = R.drawable.ic_v_excavator;
        soundRes = R.raw.vehicles_excavator;
        phonicRes = R.raw.phonic_excavator__us_1;
        category = "Road";
        group = "Road";
        type = 2;
        puzzleRes = R.drawable.wood_puzzle_excavator;
        originalPuzzleRes = R.drawable.wood_puzzle_original_excavator;
    }
}
