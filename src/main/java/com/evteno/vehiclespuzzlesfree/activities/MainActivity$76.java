/*
 * Defines the Scooter entry in the Road category with its own icon, sound, phonic and puzzle
 * resources.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$76 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$76(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Claims the counter value before increasing it, so this entry should be constructed once
        // per list build; a second construction would take a further position.
        this.position = mainActivity.selectedPage++;
        this.title = "Scooter";
        this.description = "";
        this.summary = "";
        this.fullName = "Scooter";
        this.iconRes = R.drawable.ic_v_scooter;
        this.soundRes = R.raw.vehicles_scooter;
        this.phonicRes = R.raw.phonic_scooter__us_1;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_scooter;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_scooter;
    }
}
