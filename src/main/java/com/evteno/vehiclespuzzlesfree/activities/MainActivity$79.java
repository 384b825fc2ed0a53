package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$79 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$79(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Read-then-increment of selectedPage gives this entry the next free position; with the
        // counter at 7, it takes 7 and leaves 8 for the following entry.
        this.position = mainActivity.selectedPage++;
        this.title = "Wheelbarrow";
        this.description = "";
        this.summary = "";
        this.fullName = "Wheelbarrow";
        this.iconRes = R.drawable.ic_v_wheelbarrow;
        this.soundRes = R.raw.vehicles_wheelbarrow;
        this.phonicRes = R.raw.phonic_wheelbarrow__us_1;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_whellbarrow;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_wheelbarrow;
    }
}
