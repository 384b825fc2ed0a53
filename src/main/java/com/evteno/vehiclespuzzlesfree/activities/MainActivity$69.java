/*
 * Defines the Caravan entry in the Road category, reusing the van sound and setting its icon,
 * phonic and puzzle resources.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$69 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$69(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Reads selectedPage before incrementing it, so each entry built in turn gets the next
        // consecutive position; building entries in another order reorders them.
        this.position = mainActivity.selectedPage++;
        this.title = "Caravan";
        this.description = "";
        this.summary = "";
        this.fullName = "Caravan";
        this.iconRes = R.drawable.ic_v_caravan;
        this.soundRes = R.raw.vehicles_van;
        this.phonicRes = R.raw.phonic_caravan__us_1;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_caravan;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_caravan;
    }
}
