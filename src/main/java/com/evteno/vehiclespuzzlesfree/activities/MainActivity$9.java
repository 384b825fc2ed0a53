package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$9 extends VehicleItem {
    final MainActivity this$0;

    /**
     * Air category entry. Like the other category entries, it sets no position and does not
     * advance selectedPage.
     */
    MainActivity$9(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        this.title = "Air";
        this.description = "";
        this.iconRes = R.drawable.ic_main_item_3;
        this.fullName = "Air transport";
        this.category = "Air";
    }
}
