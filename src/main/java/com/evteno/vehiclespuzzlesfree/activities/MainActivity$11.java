/*
 * Builds the top-level Road item as a VehicleItem; the constructor keeps the owning MainActivity
 * and sets the title, full name, category and icon, with an empty description.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$11
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$11(MainActivity this$0) {
        this.this$0 = this$0;
        title = "Road";
        description = "";
        iconRes = R.drawable.ic_main_item_2;
        fullName = "Road transport";
        // Most vehicle items here, such as Bus, Truck and Car, use this same "Road" category.
        category = "Road";
    }
}
