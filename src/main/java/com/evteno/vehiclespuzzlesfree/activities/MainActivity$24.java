package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$24
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$24(MainActivity this$0) {
        this.this$0 = this$0;
        // Takes selectedPage before incrementing it; with selectedPage at 3, this item gets id 3
        // and the counter becomes 4.
        id = (this$0.selectedPage++);
        name = "Bus";
        description = "";
        subtitle = "";
        title = "Bus";
        iconResId = R.drawable.ic_v_bus;
        soundResId = R.raw.vehicles_bus;
        phonicResId = R.raw.phonic_bus__us_1;
        category = "Road";
        group = "Road";
        parts = 2;
        puzzleIconResId = R.drawable.wood_puzzle_bus;
        originalPuzzleResId = R.drawable.wood_puzzle_original_bus;
    }
}
