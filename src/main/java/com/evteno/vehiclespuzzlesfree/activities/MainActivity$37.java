package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$37
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$37(MainActivity this$0) {
        this.this$0 = this$0;
        // The post-increment makes the id equal the count of items built before this one, if the
        // counter started at 0.
        id = (this$0.selectedPage++);
        name = "Car";
        description = "";
        subtitle = "";
        title = "Car";
        iconResId = R.drawable.ic_v_car;
        soundResId = R.raw.vehicles_car;
        phonicResId = R.raw.phonic_car__us_1;
        category = "Road";
        group = "Road";
        parts = 2;
        puzzleIconResId = R.drawable.wood_puzzle_car;
        originalPuzzleResId = R.drawable.wood_puzzle_original_car;
    }
}
