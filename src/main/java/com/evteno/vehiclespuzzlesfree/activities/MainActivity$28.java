package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$28
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$28(MainActivity this$0) {
        this.this$0 = this$0;
        // Reads and then bumps selectedPage, so two items built one after another get consecutive
        // ids, for example 7 and 8.
        id = (this$0.selectedPage++);
        name = "Garbage truck";
        description = "";
        subtitle = "";
        title = "Garbage truck";
        iconResId = R.drawable.ic_v_garbage_truck;
        soundResId = R.raw.vehicle_sound_garbage_truck;
        phonicResId = R.raw.phonic_garbage_truck_1_us_1;
        category = "Road";
        group = "Road";
        parts = 2;
        puzzleIconResId = R.drawable.wood_puzzle_garbage_truck;
        originalPuzzleResId = R.drawable.wood_puzzle_original_garbage_truck;
    }
}
