/*
 * Click handler that opens PuzzleListGameActivity with the current levelGame and randomizeItems
 * extras, plus a "puzzle_type" extra that is always 0 from this handler.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.content.Intent;
import android.view.View;

final class MainActivity$4
        implements View.OnClickListener {
    final MainActivity this$0;

    MainActivity$4(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this$0, PuzzleListGameActivity.class);
        intent.putExtra("current_level_game", this$0.levelGame);
        intent.putExtra("isRandomizeItems", this$0.randomizeItems);
        intent.putExtra("puzzle_type", 0);
        this$0.startActivity(intent);
    }
}
