package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$27
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$27(MainActivity this$0) {
        this.this$0 = this$0;
        // The id is the counter value before the increment; a value of 5 here leaves selectedPage
        // at 6.
        id = (this$0.selectedPage++);
        name = "Airplane";
        description = "";
        subtitle = "";
        title = "Airplane";
        iconResId = R.drawable.ic_v_airplane;
        soundResId = R.raw.vehicles_airplane;
        phonicResId = R.raw.phonic_airplane__us_1;
        category = "Air";
        group = "Air";
        // Every vehicle item here uses 2 for parts.
        parts = 2;
        puzzleIconResId = R.drawable.wood_puzzle_airplane;
        originalPuzzleResId = R.drawable.wood_puzzle_original_airplane;
    }
}
