package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$84 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$84(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Assigns the counter value, then increments it; removing this entry would shift every
        // entry built after it down by one position.
        this.position = mainActivity.selectedPage++;
        this.title = "Humvee";
        this.description = "";
        this.summary = "";
        this.fullName = "Humvee";
        this.iconRes = R.drawable.ic_v_humvee;
        this.soundRes = R.raw.vehicles_humvee;
        this.phonicRes = R.raw.phonic_humvee__us_2;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_humvee;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_humvee;
    }
}
