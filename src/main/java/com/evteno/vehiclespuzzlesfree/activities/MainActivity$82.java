package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$82 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$82(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // The position depends on how many counted entries were built before it, because
        // selectedPage is read and then incremented here.
        this.position = mainActivity.selectedPage++;
        this.title = "Cabriolet";
        this.description = "";
        this.summary = "";
        this.fullName = "Cabriolet";
        this.iconRes = R.drawable.ic_v_cabriolet;
        this.soundRes = R.raw.vehicles_car;
        this.phonicRes = R.raw.phonic_cabriolet__us_1;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_cabriolet;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_cabriolet;
    }
}
