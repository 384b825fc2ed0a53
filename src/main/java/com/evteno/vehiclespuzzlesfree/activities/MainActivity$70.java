/*
 * Defines the Buggy entry in the Road category with its own icon, sound, phonic and wooden puzzle
 * resources.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$70 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$70(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Claims the counter's current value and bumps selectedPage by one; if the counter stood
        // at 10, this entry sits at 10 and the next entry built gets 11.
        this.position = mainActivity.selectedPage++;
        this.title = "Buggy";
        this.description = "";
        this.summary = "";
        this.fullName = "Buggy";
        this.iconRes = R.drawable.ic_v_buggy;
        this.soundRes = R.raw.vehicles_buggy;
        this.phonicRes = R.raw.phonic_buggy__us_1;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_buggy;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_buggy;
    }
}
