/*
 * Click handler that copies the randomize checkbox's checked state into randomizeItems, which the
 * game-launch click handlers pass on as the "isRandomizeItems" extra.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.view.View;
import android.widget.CheckBox;

final class MainActivity$21
        implements View.OnClickListener {
    final MainActivity this$0;
    final CheckBox val$randomizeItemsCheckBox;

    MainActivity$21(MainActivity this$0, CheckBox randomizeItemsCheckBox) {
        this.this$0 = this$0;
        val$randomizeItemsCheckBox = randomizeItemsCheckBox;
    }

    @Override
    public final void onClick(View view) {
        this$0.randomizeItems = val$randomizeItemsCheckBox.isChecked();
    }
}
