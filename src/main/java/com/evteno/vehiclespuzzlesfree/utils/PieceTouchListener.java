package com.evteno.vehiclespuzzlesfree.utils;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.activities.CongratsCompletionListener;
import com.evteno.vehiclespuzzlesfree.activities.JigsawPuzzleGameActivity;
import com.evteno.vehiclespuzzlesfree.activities.PieceAnimationListener;
import com.evteno.vehiclespuzzlesfree.views.PuzzlePieceView;

/**
 * Drags a movable piece inside the pieces layout by its margins. A piece dropped within the snap
 * distance of its place (xCoord, yCoord) is put there, fixed and counted; after the last piece the
 * completion sound plays and CongratsCompletionListener takes over.
 */
public class PieceTouchListener implements View.OnTouchListener {
    private final JigsawPuzzleGameActivity activity;
    // A fortieth of the screen diagonal: about 55 px on a 1920x1080 screen.
    private final double snapDistance;
    private float xDelta;
    private float yDelta;

    public PieceTouchListener(JigsawPuzzleGameActivity activity, int screenWidth, int screenHeight) {
        this.activity = activity;
        this.snapDistance = Math.hypot(screenWidth, screenHeight) / 40;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        PuzzlePieceView piece = (PuzzlePieceView) view;
        // A fixed piece lets the touch through to the picture below, which shows the hint.
        if (!piece.canMove)
            return false;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                xDelta = event.getRawX() - params.leftMargin;
                yDelta = event.getRawY() - params.topMargin;
                piece.bringToFront();
                break;
            case MotionEvent.ACTION_MOVE:
                int maxLeft = activity.piecesLayout.getWidth() - piece.pieceWidth;
                int maxTop = activity.piecesLayout.getHeight() - piece.pieceHeight;
                params.leftMargin = Math.max(0, Math.min(maxLeft, (int) (event.getRawX() - xDelta)));
                params.topMargin = Math.max(0, Math.min(maxTop, (int) (event.getRawY() - yDelta)));
                piece.setLayoutParams(params);
                break;
            case MotionEvent.ACTION_UP:
                double distance = Math.hypot(piece.xCoord - params.leftMargin, piece.yCoord - params.topMargin);
                if (distance <= snapDistance) {
                    params.leftMargin = piece.xCoord;
                    params.topMargin = piece.yCoord;
                    piece.setLayoutParams(params);
                    piece.canMove = false;
                    activity.solvedCount++;
                    activity.zoomOutAnimation.setAnimationListener(new PieceAnimationListener(activity, piece));
                    piece.startAnimation(activity.zoomOutAnimation);
                    if (activity.solvedCount == activity.pieceCount) {
                        // The player of the previous puzzle's vehicle sound is done by now.
                        if (activity.musicPlayer != null)
                            activity.musicPlayer.release();
                        activity.musicPlayer = MediaPlayer.create(activity, R.raw.sound_effect_completed_3);
                        if (activity.musicPlayer != null) {
                            activity.musicPlayer.setOnCompletionListener(new CongratsCompletionListener(activity));
                            activity.musicPlayer.start();
                        }
                    }
                }
                break;
        }
        return true;
    }
}
