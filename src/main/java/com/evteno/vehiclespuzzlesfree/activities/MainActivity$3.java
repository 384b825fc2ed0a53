/*
 * Click handler that opens ConnectingGameActivity with the same two extras as the guessing-game
 * launcher: the current levelGame and the randomizeItems flag.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.content.Intent;
import android.view.View;

final class MainActivity$3
        implements View.OnClickListener {
    final MainActivity this$0;

    MainActivity$3(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this$0, ConnectingGameActivity.class);
        intent.putExtra("current_level_game", this$0.levelGame);
        intent.putExtra("isRandomizeItems", this$0.randomizeItems);
        this$0.startActivity(intent);
    }
}
