/*
 * Defines the Sailing boat entry, one of the Water category entries, with its own icon, sound,
 * phonic and puzzle resources.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$77 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$77(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Position is the counter value before the increment; Water and Road entries advance the
        // same selectedPage, so this entry is numbered in one sequence with both.
        this.position = mainActivity.selectedPage++;
        this.title = "Sailing boat";
        this.description = "";
        this.summary = "";
        this.fullName = "Sailing boat";
        this.iconRes = R.drawable.ic_v_sailing_boat;
        this.soundRes = R.raw.vehicles_sailing_boat;
        this.phonicRes = R.raw.phonic_sailing_boat_1_us_1;
        this.category = "Water";
        this.group = "Water";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_sailing_boat;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_sailing_boat;
    }
}
