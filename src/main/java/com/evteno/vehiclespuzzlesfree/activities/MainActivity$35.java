/*
 * Describes the Cable car, filed under "Rail" for both category and group, with its icon, sound
 * and phonic resources.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$35
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$35(MainActivity this$0) {
        this.this$0 = this$0;
        position = (this$0.selectedPage++);
        title = "Cable car";
        description = "";
        summary = "";
        fullName = "Cable car";
        iconRes = R.drawable.ic_v_cable_car_1;
        soundRes = R.raw.vehicle_sound_cable_car;
        phonicRes = R.raw.phonic_cable_car_1_us_1;
        category = "Rail";
        group = "Rail";
        type = 2;
        // Both puzzle fields point to the same original-puzzle drawable, unlike items such as Bus
        // that use two separate drawables.
        puzzleRes = R.drawable.wood_puzzle_original_cable_car;
        originalPuzzleRes = R.drawable.wood_puzzle_original_cable_car;
    }
}
