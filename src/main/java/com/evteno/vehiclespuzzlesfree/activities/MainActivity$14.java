/*
 * Builds the More item as a VehicleItem, with its own icon, the full name "More app" and a "More"
 * category that no vehicle item in these files uses.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$14
        extends VehicleItem {
    final MainActivity this$0;

    MainActivity$14(MainActivity this$0) {
        this.this$0 = this$0;
        title = "More";
        description = "";
        iconRes = R.drawable.ic_main_item_more;
        fullName = "More app";
        category = "More";
    }
}
