package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$81 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$81(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Takes the current selectedPage and advances it by one, so a counter at 30 leaves this
        // entry at 30 and the next at 31.
        this.position = mainActivity.selectedPage++;
        this.title = "Ship";
        this.description = "";
        this.summary = "";
        this.fullName = "Ship";
        this.iconRes = R.drawable.ic_v_ship;
        this.soundRes = R.raw.vehicles_ship;
        this.phonicRes = R.raw.phonic_ship__us_1;
        this.category = "Water";
        this.group = "Water";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_ship;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_ship;
    }
}
