/*
 * Builds the top-level Water item as a VehicleItem; the constructor keeps the owning MainActivity
 * and sets the title, full name, category and icon, with an empty description.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$13
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$13(MainActivity this$0) {
        this.this$0 = this$0;
        title = "Water";
        description = "";
        iconRes = R.drawable.ic_main_item_4;
        fullName = "Water transport";
        // The Cruiser and Kayak items use this same "Water" category.
        category = "Water";
    }
}
