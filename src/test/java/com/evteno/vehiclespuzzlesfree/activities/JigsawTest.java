/*
 * Robolectric tests of the jigsaw screen on a 640x360 dp landscape screen, unless a test sets
 * other qualifiers. Each test starts the screen with the extras the puzzle list or the picture
 * choice sends, then lets the main looper run so the pieces are laid out. Pieces are moved by
 * dispatching touch events to them. The timed steps after the last piece, the sounds and the
 * finale, are reached by advancing the looper clock by 3500 ms.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evteno.vehiclespuzzlesfree.models.VehicleItem;
import com.evteno.vehiclespuzzlesfree.views.PuzzlePieceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class JigsawTest {
    private MainActivity main;

    @Before
    public void startMain() {
        // Lets every sound player be created, with a 1000 ms length.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The extras the puzzle list (1x1) or the picture choice (a picture and a grid) sends.
    private JigsawPuzzleGameActivity start(int picture, int rows, int columns) {
        Intent intent = new Intent(main, JigsawPuzzleGameActivity.class)
                .putExtra("current_selected_puzzle", picture)
                .putExtra("rows", rows)
                .putExtra("columns", columns)
                .putExtra("piece_type", 0)
                .putExtra("current_level_game", 0);
        JigsawPuzzleGameActivity game = Robolectric.buildActivity(JigsawPuzzleGameActivity.class, intent).setup().get();
        // Gives posted work 100 ms to run before the pieces are read.
        idle(100);
        return game;
    }

    private static RelativeLayout.LayoutParams place(PuzzlePieceView piece) {
        return (RelativeLayout.LayoutParams) piece.getLayoutParams();
    }

    private static void touch(PuzzlePieceView piece, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        piece.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void drag(PuzzlePieceView piece, int left, int top) {
        // The press starts at the piece's current margins, so the touch offset is zero and the
        // move puts the margins at left and top exactly, as the checks below expect.
        touch(piece, MotionEvent.ACTION_DOWN, place(piece).leftMargin, place(piece).topMargin);
        touch(piece, MotionEvent.ACTION_MOVE, left, top);
        touch(piece, MotionEvent.ACTION_UP, left, top);
        // Advances the clock so a snapped piece's animation can end before the next step.
        idle(10);
    }

    private static void solveAll(JigsawPuzzleGameActivity game) {
        for (PuzzlePieceView piece : game.pieces) {
            // Drops every piece that can still move 3 px right and 3 px down of its place, near
            // enough to snap.
            if (piece.canMove)
                drag(piece, piece.xCoord + 3, piece.yCoord + 3);
        }
    }

    @Test
    public void aPieceSnapsOnlyNearItsPlaceAndTheLastOneLeadsToTheFinale() {
        JigsawPuzzleGameActivity game = start(2, 1, 3);
        assertEquals(2, game.puzzleIndex);
        assertEquals(3, game.piecesLayout.getChildCount());
        PuzzlePieceView piece = game.pieces.get(0);

        // 60 px off its place is too far to snap: the piece stays where it was dropped and nothing
        // is counted.
        drag(piece, piece.xCoord + 60, piece.yCoord);
        assertTrue(piece.canMove);
        assertEquals(0, game.solvedCount);
        assertEquals(piece.xCoord + 60, place(piece).leftMargin);

        // 5 px across and down is near enough: the margins are set to xCoord and yCoord and the
        // piece is fixed.
        drag(piece, piece.xCoord + 5, piece.yCoord + 5);
        assertFalse(piece.canMove);
        assertEquals(1, game.solvedCount);
        assertEquals(piece.xCoord, place(piece).leftMargin);
        assertEquals(piece.yCoord, place(piece).topMargin);
        // The zoom-out ran with PieceAnimationListener, which sends the fixed piece behind.
        assertEquals(-1f, piece.getZ(), 0f);
        // A fixed piece no longer follows the finger.
        drag(piece, piece.xCoord + 60, piece.yCoord);
        assertEquals(piece.xCoord, place(piece).leftMargin);

        solveAll(game);
        assertEquals(3, game.solvedCount);
        assertTrue(game.musicPlayer.isPlaying());
        // Completion sound, congratulation, the vehicle's sound; then the only puzzle is done and
        // the finale's bubbles or rockets rise (Robolectric runs animators to their end) and close
        // the screen.
        idle(3500);
        assertEquals(0, game.piecesLayout.getChildCount());
        assertEquals(14, game.finishedCount);
        assertTrue(game.isFinishing());
    }

    @Test
    public void singlePieceModeMovesOnToTheNextPuzzleWithMorePieces() {
        // A 1x1 request plays single-piece mode, where the first puzzle still comes in two pieces
        // and the next in three.
        JigsawPuzzleGameActivity game = start(0, 1, 1);
        assertEquals(0, game.puzzleIndex);
        assertEquals(2, game.pieces.size());

        solveAll(game);
        idle(3500);
        // Solving the puzzle moves on to puzzleIndex 1, with a fresh layout of three pieces and
        // solvedCount back at 0.
        assertEquals(1, game.puzzleIndex);
        assertEquals(3, game.pieces.size());
        assertEquals(3, game.piecesLayout.getChildCount());
        assertEquals(0, game.solvedCount);
    }

    // The level list is gone when the screen is reached without MainActivity having filled it.
    @Test
    @Config(qualifiers = "w400dp-h640dp")
    public void withNoLevelListTheFinaleRisesOnANarrowScreenAndClosesIt() {
        // levelItems is static, so it is saved and put back in finally; the other tests need the
        // list MainActivity fills.
        ArrayList<VehicleItem> saved = MainActivity.levelItems;
        MainActivity.levelItems = null;
        try {
            JigsawPuzzleGameActivity game = start(0, 1, 3);
            // With no list no pieces are laid out; the finale still runs on this narrow portrait
            // screen and closes it.
            assertEquals(0, game.piecesLayout.getChildCount());
            idle(3500);
            assertEquals(14, game.finishedCount);
            assertTrue(game.isFinishing());
        } finally {
            MainActivity.levelItems = saved;
        }
    }
}
