package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$30
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$30(MainActivity this$0) {
        this.this$0 = this$0;
        // The old counter value becomes the id; if selectedPage is 10, this item gets id 10 and
        // selectedPage becomes 11.
        id = (this$0.selectedPage++);
        name = "Fire truck";
        description = "";
        subtitle = "";
        title = "Fire truck";
        iconResId = R.drawable.ic_v_fire_truck;
        soundResId = R.raw.vehicles_fire_truck;
        phonicResId = R.raw.phonic_fire_truck_1_us_1;
        category = "Road";
        group = "Road";
        parts = 2;
        puzzleIconResId = R.drawable.wood_puzzle_fire_truck;
        originalPuzzleResId = R.drawable.wood_puzzle_original_fire_truck;
    }
}
