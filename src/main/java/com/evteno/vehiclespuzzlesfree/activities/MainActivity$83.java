package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$83 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$83(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Read-then-increment keeps positions consecutive as long as each counted entry is built
        // once, in a single pass.
        this.position = mainActivity.selectedPage++;
        this.title = "Carriage";
        this.description = "";
        this.summary = "";
        this.fullName = "Carriage";
        this.iconRes = R.drawable.ic_v_carriage;
        this.soundRes = R.raw.vehicles_carriage;
        this.phonicRes = R.raw.phonic_carriage__us_1;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_carriage;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_carriage;
    }
}
