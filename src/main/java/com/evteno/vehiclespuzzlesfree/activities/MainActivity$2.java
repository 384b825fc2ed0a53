/*
 * Click handler that opens GuessingGameActivity and passes the activity's current levelGame and
 * randomizeItems values as the "current_level_game" and "isRandomizeItems" intent extras.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.content.Intent;
import android.view.View;

final class MainActivity$2
        implements View.OnClickListener {
    final MainActivity this$0;

    MainActivity$2(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this$0, GuessingGameActivity.class);
        intent.putExtra("current_level_game", this$0.levelGame);
        intent.putExtra("isRandomizeItems", this$0.randomizeItems);
        this$0.startActivity(intent);
    }
}
