/*
 * Click listener that opens the settings dialog through the enclosing MainActivity, passing the
 * activity itself in as the argument.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.view.View;

final class MainActivity$7 implements View.OnClickListener {
    final MainActivity this$0;

    MainActivity$7(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        this.this$0.showSettingsDialog(this.this$0);
    }
}
