/*
 * Describes the Airplane, the only vehicle in these files whose category and group are "Air", with
 * its icon, sound, phonic and puzzle drawables.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$27
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$27(MainActivity this$0) {
        this.this$0 = this$0;
        // The position comes from the activity's selectedPage counter, which is then incremented,
        // so building order decides the position.
        position = (this$0.selectedPage++);
        title = "Airplane";
        description = "";
        summary = "";
        fullName = "Airplane";
        iconRes = R.drawable.ic_v_airplane;
        soundRes = R.raw.vehicles_airplane;
        phonicRes = R.raw.phonic_airplane__us_1;
        category = "Air";
        group = "Air";
        type = 2;
        puzzleRes = R.drawable.wood_puzzle_airplane;
        originalPuzzleRes = R.drawable.wood_puzzle_original_airplane;
    }
}
