package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$85 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$85(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Post-increment of the shared counter: with selectedPage at 12, this entry becomes 12 and
        // the counter moves to 13 for the next.
        this.position = mainActivity.selectedPage++;
        this.title = "Jet ski";
        this.description = "";
        this.summary = "";
        this.fullName = "Jet ski";
        this.iconRes = R.drawable.ic_v_jet_ski;
        this.soundRes = R.raw.vehicles_jet_ski;
        this.phonicRes = R.raw.phonic_jet_ski_1_us_1;
        this.category = "Water";
        this.group = "Water";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_jet_ski;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_jet_ski;
    }
}
