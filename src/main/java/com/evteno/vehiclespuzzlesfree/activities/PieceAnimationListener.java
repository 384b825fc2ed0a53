/*
 * When a piece's animation ends, moves the piece toward the back of the drawing order. On API 21
 * and later its Z becomes the negative of the activity's solvedCount, so a larger count puts it
 * further back. On older versions it is removed and re-added as its parent's first child, which is
 * drawn first.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.support.v4.view.ViewCompat;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.evteno.vehiclespuzzlesfree.views.PuzzlePieceView;

public final class PieceAnimationListener implements Animation.AnimationListener {
    final JigsawPuzzleGameActivity activity;
    final PuzzlePieceView piece;

    public PieceAnimationListener(JigsawPuzzleGameActivity activity, PuzzlePieceView piece) {
        this.activity = activity;
        this.piece = piece;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // runOnUiThread runs the change at once when called on the UI thread, and otherwise queues
        // it there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (piece != null) {
                    // Before Lollipop the piece is sent to the back by re-adding it as the first child
                    if (activity.hasLollipop) {
                        ViewCompat.setZ(piece, -activity.solvedCount);
                    } else {
                        ViewGroup parent = (ViewGroup) piece.getParent();
                        if (parent != null) {
                            parent.removeView(piece);
                            parent.addView(piece, 0);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
