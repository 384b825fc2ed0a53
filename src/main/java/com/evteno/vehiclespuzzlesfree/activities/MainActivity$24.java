/*
 * Describes the Bus as a Road vehicle, with icon, sound, phonic and wooden-puzzle drawables; it
 * takes its position from the activity's shared selectedPage counter.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$24
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$24(MainActivity this$0) {
        this.this$0 = this$0;
        // This post-increment reads and then advances the counter; for example, if selectedPage is
        // 0, Bus gets position 0 and the counter becomes 1.
        position = (this$0.selectedPage++);
        title = "Bus";
        description = "";
        summary = "";
        fullName = "Bus";
        iconRes = R.drawable.ic_v_bus;
        soundRes = R.raw.vehicles_bus;
        phonicRes = R.raw.phonic_bus__us_1;
        category = "Road";
        group = "Road";
        type = 2;
        puzzleRes = R.drawable.wood_puzzle_bus;
        originalPuzzleRes = R.drawable.wood_puzzle_original_bus;
    }
}
