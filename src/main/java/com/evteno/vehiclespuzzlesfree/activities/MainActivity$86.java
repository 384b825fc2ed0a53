package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$86 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$86(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Positions follow construction order, since selectedPage is read before it is
        // incremented.
        this.position = mainActivity.selectedPage++;
        this.title = "Sleigh";
        this.description = "";
        this.summary = "";
        this.fullName = "Sleigh";
        this.iconRes = R.drawable.ic_v_sledge;
        this.soundRes = R.raw.vehicles_sledge;
        this.phonicRes = R.raw.phonic_sleigh__us_1;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_sledge;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_sledge;
    }
}
