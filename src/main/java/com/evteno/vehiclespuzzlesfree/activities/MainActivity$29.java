package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$29
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$29(MainActivity this$0) {
        this.this$0 = this$0;
        // The id comes from the shared counter, not from this class; building items in another
        // order gives different ids.
        id = (this$0.selectedPage++);
        name = "Excavator";
        description = "";
        subtitle = "";
        title = "Excavator";
        iconResId = R.drawable.ic_v_excavator;
        soundResId = R.raw.vehicles_excavator;
        // The phonic resource follows the same naming as the other items.
        phonicResId = R.raw.phonic_excavator__us_1;
        category = "Road";
        group = "Road";
        parts = 2;
        puzzleIconResId = R.drawable.wood_puzzle_excavator;
        originalPuzzleResId = R.drawable.wood_puzzle_original_excavator;
    }
}
