/*
 * Builds the top-level Rail item as a VehicleItem; the constructor keeps the owning MainActivity
 * and sets the title, full name, category and icon, with an empty description.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$10
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$10(MainActivity this$0) {
        this.this$0 = this$0;
        title = "Rail";
        description = "";
        iconRes = R.drawable.ic_main_item_1;
        fullName = "Rail transport";
        // This category string is the same "Rail" value that the Cable car item uses for its
        // category and group.
        category = "Rail";
    }
}
