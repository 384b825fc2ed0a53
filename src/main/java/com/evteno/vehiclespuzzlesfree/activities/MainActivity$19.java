/*
 * Click handler for the upgrade button; it starts billing setup until boughtIaps is true, then
 * relabels the button as upgraded and disables it.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.view.View;
import android.widget.Button;

import com.evteno.vehiclespuzzlesfree.R;

final class MainActivity$19
        implements View.OnClickListener {
    final MainActivity this$0;

    MainActivity$19(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View view) {
        if (!MainActivity.boughtIaps) {
            MainActivity.setupBilling(this$0);
            return;
        }
        ((Button) view).setText(R.string.upgraded);
        view.setEnabled(false);
    }
}
