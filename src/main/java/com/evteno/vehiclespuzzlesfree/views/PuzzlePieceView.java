package com.evteno.vehiclespuzzlesfree.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * One jigsaw piece. xCoord and yCoord are the margins at which the piece sits in its place, and
 * canMove turns false once it is there.
 */
public class PuzzlePieceView extends ImageView {
    public int xCoord;
    public int yCoord;
    public int pieceWidth;
    public int pieceHeight;
    public boolean canMove = true;
    public int pieceIndex;

    public PuzzlePieceView(Context context) {
        super(context);
    }
}
