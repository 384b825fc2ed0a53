/*
 * Defines the Steamroller entry in the Road category, pairing its text with dedicated icon, sound,
 * phonic and puzzle resources.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

final class MainActivity$72 extends VehicleItem {
    final MainActivity this$0;

    MainActivity$72(MainActivity mainActivity) {
        this.this$0 = mainActivity;
        // Uses the counter value before incrementing, so creating this item both fixes its
        // position and shifts every later item by one; leaving it out would close that gap.
        this.position = mainActivity.selectedPage++;
        this.title = "Steamroller";
        this.description = "";
        this.summary = "";
        this.fullName = "Steamroller";
        this.iconRes = R.drawable.ic_v_steamroller;
        this.soundRes = R.raw.vehicles_steam_roller;
        this.phonicRes = R.raw.phonic_steamroller__us_1;
        this.category = "Road";
        this.group = "Road";
        this.type = 2;
        this.puzzleRes = R.drawable.wood_puzzle_steamroller;
        this.originalPuzzleRes = R.drawable.wood_puzzle_original_steamroller;
    }
}
