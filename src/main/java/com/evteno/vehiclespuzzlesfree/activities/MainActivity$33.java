package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$33
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$33(MainActivity this$0) {
        this.this$0 = this$0;
        // Each new item advances selectedPage by one; an item built when it is 2 gets id 2.
        id = (this$0.selectedPage++);
        name = "Bulldozer";
        description = "";
        subtitle = "";
        title = "Bulldozer";
        iconResId = R.drawable.ic_v_bulldozer;
        soundResId = R.raw.vehicles_bulldozer;
        phonicResId = R.raw.phonic_bulldozer__us_1;
        // Category and group are kept equal here.
        category = "Road";
        group = "Road";
        parts = 2;
        puzzleIconResId = R.drawable.wood_puzzle_bulldozer;
        originalPuzzleResId = R.drawable.wood_puzzle_original_bulldozer;
    }
}
