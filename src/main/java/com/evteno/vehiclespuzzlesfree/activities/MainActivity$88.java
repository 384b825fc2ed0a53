package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$88 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$88(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Read, then increment: if 40 counted entries were built before this one from a counter at
        // 0, this entry takes position 40.
        this.position = mainActivity.selectedPage++;
        this.title = "Unicycle";
        this.description = "";
        this.summary = "";
        this.fullName = "Unicycle";
        this.iconRes = R.drawable.ic_v_unicycle;
        this.soundRes = R.raw.vehicles_unicycle;
        this.phonicRes = R.raw.phonic_unicycle__us_1;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_unicycle;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_unicycle;
    }
}
