/*
 * Defines the Forklift truck entry in the Road category; title and fullName carry the same
 * two-word text, shown with its dedicated icon, sound, phonic and puzzle resources.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$74 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$74(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Post-increment assigns the current counter value and then advances it, so the next entry
        // built lands one slot later.
        this.position = mainActivity.selectedPage++;
        this.title = "Forklift truck";
        this.description = "";
        this.summary = "";
        this.fullName = "Forklift truck";
        this.iconRes = R.drawable.ic_v_forklift_truck;
        this.soundRes = R.raw.vehicle_sound_forklift_truck;
        this.phonicRes = R.raw.phonic_forklift_truck_1_us_1;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_forklift_truck;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_forklift_truck;
    }
}
