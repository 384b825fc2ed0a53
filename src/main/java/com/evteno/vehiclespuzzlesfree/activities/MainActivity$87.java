package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$87 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$87(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Takes the next position from the activity's counter and advances it, so building entries
        // in a different order changes their positions.
        this.position = mainActivity.selectedPage++;
        this.title = "Snowmobile";
        this.description = "";
        this.summary = "";
        this.fullName = "Snowmobile";
        this.iconRes = R.drawable.ic_v_snowmobile;
        this.soundRes = R.raw.vehicles_snowmobile;
        this.phonicRes = R.raw.phonic_snowmobile__us_1;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_snowmobile;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_snowmobile;
    }
}
