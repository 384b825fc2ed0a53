/*
 * Click handler that writes the activity's settings into its prefs object through savePreferences
 * and then closes the AlertDialog captured when the handler was built.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.app.AlertDialog;
import android.view.View;

final class MainActivity$18
        implements View.OnClickListener {
    final MainActivity this$0;
    final AlertDialog val$alertDialog;

    MainActivity$18(MainActivity this$0, AlertDialog alertDialog) {
        this.this$0 = this$0;
        val$alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this$0.savePreferences(this$0.prefs);
        // A null dialog is allowed: the settings are still saved, and the dismiss call is skipped.
        if (val$alertDialog != null) {
            val$alertDialog.dismiss();
        }
    }
}
