/*
 * Background-music checkbox handler; it stores the inverse of the checked state in
 * backgroundMusicOff, then releases the current player or builds a new looping one.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;

import com.evteno.vehiclespuzzlesfree.R;

final class MainActivity$20
        implements View.OnClickListener {
    final MainActivity this$0;
    final CheckBox val$backgroundMusicCheckBox;

    MainActivity$20(MainActivity this$0, CheckBox backgroundMusicCheckBox) {
        this.this$0 = this$0;
        val$backgroundMusicCheckBox = backgroundMusicCheckBox;
    }

    @Override
    public final void onClick(View view) {
        this$0.backgroundMusicOff = (!val$backgroundMusicCheckBox.isChecked());
        // Teardown needs all three conditions; if the player exists but is not playing, it is
        // kept, and the next check does nothing because music is off.
        if ((this$0.backgroundMusicOff) && (this$0.music != null) && (this$0.music.isPlaying())) {
            this$0.music.stop();
            this$0.music.reset();
            this$0.music.release();
            // The field is cleared after release so that no later code uses a released player.
            this$0.music = null;
            return;
        }
        if (!this$0.backgroundMusicOff) {
            // MediaPlayer.create returns a player that is already prepared, so start can be called
            // right away; looping is set after start.
            this$0.music = MediaPlayer.create(this$0, R.raw.background_music);
            this$0.music.start();
            this$0.music.setLooping(true);
        }
    }
}
