/*
 * Dialog dismiss listener that does the same as the cancel listener, so either way of closing the
 * dialog leaves settingDialogShowing false.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.content.DialogInterface;

final class MainActivity$17
        implements DialogInterface.OnDismissListener {
    final MainActivity this$0;

    MainActivity$17(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this$0.settingDialogShowing = false;
        // Immersive mode is reapplied after the flag changes, so the helper reads the closed
        // state.
        MainActivity.applyImmersiveMode(this$0);
    }
}
