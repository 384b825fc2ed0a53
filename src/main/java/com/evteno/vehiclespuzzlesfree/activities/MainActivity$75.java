/*
 * Defines the Bicycle entry in the Road category, using the same sound resource as the Rickshaw
 * entry.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$75 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$75(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // The shared selectedPage counter is read and then incremented, so positions follow
        // construction order: at 20 this entry takes 20 and leaves 21.
        this.position = mainActivity.selectedPage++;
        this.title = "Bicycle";
        this.description = "";
        this.summary = "";
        this.fullName = "Bicycle";
        this.iconRes = R.drawable.ic_v_bicycle;
        this.soundRes = R.raw.vehicles_bicycler;
        this.phonicRes = R.raw.phonic_bicycle__us_1;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_bicycle;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_bicycle;
    }
}
