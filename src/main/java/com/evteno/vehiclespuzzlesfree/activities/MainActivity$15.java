/*
 * Dialog show listener that sets settingDialogShowing to true and then reapplies immersive mode
 * through MainActivity's static helper.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.content.DialogInterface;

final class MainActivity$15
        implements DialogInterface.OnShowListener {
    final MainActivity this$0;

    MainActivity$15(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The flag is set before the helper runs, so the helper sees the dialog as open.
        this$0.settingDialogShowing = true;
        MainActivity.applyImmersiveMode(this$0);
    }
}
