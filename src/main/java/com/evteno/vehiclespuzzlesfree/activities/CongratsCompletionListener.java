/*
 * Runs the end-of-puzzle sequence once the game's current sound finishes: it clears the pieces,
 * replays the ghost animation on the full image, then chains three players through nested
 * completion listeners. The congratulation effect plays first. When it ends, the music player is
 * replaced by the current puzzle's own sound. When that ends, the game moves on through
 * advancePuzzle. Every step reads and writes the activity's fields directly, so those fields must
 * stay visible to this package.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.media.MediaPlayer;

import com.evteno.vehiclespuzzlesfree.R;

public final class CongratsCompletionListener implements MediaPlayer.OnCompletionListener {
    final JigsawPuzzleGameActivity game;

    public CongratsCompletionListener(JigsawPuzzleGameActivity game) {
        this.game = game;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // -1 marks the puzzle as finished; onTouch checks for it and stops changing the image
        // alpha.
        game.solvedCount = -1;
        game.piecesLayout.removeAllViews();
        game.puzzleImage.clearAnimation();
        game.puzzleImage.startAnimation(game.ghostAnimation);
        game.puzzleImage.setAlpha(1.0f);

        // The old effect player is stopped and released before the field is overwritten, so its
        // native player is not left behind.
        if (game.soundPlayer != null) {
            game.soundPlayer.stop();
            game.soundPlayer.release();
            game.soundPlayer = null;
        }
        game.soundPlayer = MediaPlayer.create(game, R.raw.effect_congr);

        if (game.soundPlayer != null) {
            game.soundPlayer.start();
            game.soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    if (game.musicPlayer != null) {
                        if (game.musicPlayer.isPlaying()) {
                            game.musicPlayer.stop();
                        }
                        game.musicPlayer.reset();
                        game.musicPlayer.release();
                    }
                    // MediaPlayer.create returns null when the resource cannot be played; the
                    // chain then stops here and advancePuzzle is not reached.
                    game.musicPlayer = MediaPlayer.create(game, game.puzzles.get(game.puzzleIndex).soundRes);
                    if (game.musicPlayer != null) {
                        game.musicPlayer.start();
                        game.musicPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                game.advancePuzzle();
                            }
                        });
                    }
                }
            });
        }
    }
}
