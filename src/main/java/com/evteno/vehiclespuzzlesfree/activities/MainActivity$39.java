/*
 * Describes the Kayak as a Water vehicle, with its icon, sound and phonic resources and empty
 * description and summary.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$39
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$39(MainActivity this$0) {
        this.this$0 = this$0;
        position = (this$0.selectedPage++);
        title = "Kayak";
        description = "";
        summary = "";
        fullName = "Kayak";
        iconRes = R.drawable.ic_v_kayak;
        soundRes = R.raw.vehicle_sound_kayak;
        phonicRes = R.raw.phonic_kayak__us_1;
        category = "Water";
        group = "Water";
        type = 2;
        // Both puzzle fields point to the same original-puzzle drawable, as they do for the Cable
        // car and Crane.
        puzzleRes = R.drawable.wood_puzzle_original_kayak;
        originalPuzzleRes = R.drawable.wood_puzzle_original_kayak;
    }
}
