package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$8 extends VehicleItem {
    final MainActivity this$0;

    /**
     * Category entry covering all transport. It sets no position, so it leaves selectedPage
     * unchanged and takes no slot among the vehicles.
     */
    MainActivity$8(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        this.title = "All";
        this.description = "";
        this.iconRes = R.drawable.ic_main_item_0;
        this.fullName = "All transport";
        this.category = "All";
    }
}
