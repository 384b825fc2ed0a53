package com.evteno.vehiclespuzzlesfree.activities;

import android.content.Intent;
import android.view.View;

final class MainActivity$78 implements View.OnClickListener {
    final MainActivity this$0;

    MainActivity$78(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.this$0, QuizGameActivity.class);
        // Both extras are read from the activity when the click happens, so the quiz starts with
        // whatever level and flag are set at that moment.
        intent.putExtra("current_level_game", this.this$0.levelGame);
        intent.putExtra("isRandomizeItems", this.this$0.randomizeItems);
        this.this$0.startActivity(intent);
    }
}
