/*
 * Describes the Cement mixer as a Road vehicle, with an icon, sound and phonic resource, and
 * separate puzzle and original-puzzle drawables.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$25
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$25(MainActivity this$0) {
        this.this$0 = this$0;
        // The item takes the counter's current value as its position and leaves it one higher, so
        // positions follow the order in which items are built.
        position = (this$0.selectedPage++);
        title = "Cement mixer";
        description = "";
        summary = "";
        fullName = "Cement mixer";
        iconRes = R.drawable.ic_v_cement_mixer_truck;
        soundRes = R.raw.vehicles_cement_mixer;
        phonicRes = R.raw.phonic_cement_mixer_1_us_1;
        category = "Road";
        group = "Road";
        type = 2;
        puzzleRes = R.drawable.wood_puzzle_ciment_mixer;
        originalPuzzleRes = R.drawable.wood_puzzle_original_ciment_mixer;
    }
}
