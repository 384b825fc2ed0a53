package com.evteno.vehiclespuzzlesfree.activities;

import android.content.Intent;
import android.view.View;

final class MainActivity$89 implements View.OnClickListener {
    final MainActivity this$0;

    MainActivity$89(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    /**
     * Launches ShadowPuzzleGameActivity with only the level, read at click time. Unlike the quiz
     * launcher, it sends no randomize flag.
     */
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.this$0, ShadowPuzzleGameActivity.class);
        intent.putExtra("current_level_game", this.this$0.levelGame);
        this.this$0.startActivity(intent);
    }
}
