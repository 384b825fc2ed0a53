/*
 * Dialog cancel listener that clears settingDialogShowing and reapplies immersive mode, undoing
 * what the show listener set.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.content.DialogInterface;

final class MainActivity$16
        implements DialogInterface.OnCancelListener {
    final MainActivity this$0;

    MainActivity$16(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The flag is cleared first, so the helper sees the dialog as closed.
        this$0.settingDialogShowing = false;
        MainActivity.applyImmersiveMode(this$0);
    }
}
