package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$80 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$80(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Post-increment hands this entry the counter's current value, so it is numbered in the
        // same sequence as every other counted entry, whatever its category.
        this.position = mainActivity.selectedPage++;
        this.title = "Rowing boat";
        this.description = "";
        this.summary = "";
        this.fullName = "Rowing boat";
        this.iconRes = R.drawable.ic_v_rowing_boat;
        this.soundRes = R.raw.vehicles_rowing_boat;
        this.phonicRes = R.raw.phonic_rowing_boat_1_us_1;
        this.category = "Water";
        this.group = "Water";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_rowling_boat;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_rowling_boat;
    }
}
