/*
 * Robolectric tests for the puzzle list in a 640x360 dp landscape setup, started with the intent
 * MainActivity sends from its puzzles button. The tap helper scrolls an entry into view, clicks it
 * and waits out the click animation, then returns the next started intent, whose rows, columns,
 * piece_type and selection extras are checked. The second test switches piece types with the
 * buttons. It checks each type's entry count, and that the list comes back to the position last
 * used for that type, also in a new instance of the screen.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.evteno.vehiclespuzzlesfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class PuzzleListTest {
    /**
     * Rebuilt before every test from a fresh MainActivity.
     */
    private Intent fromMain;

    @Before
    public void startFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_puzzles).performClick();
        fromMain = shadowOf(main).getNextStartedActivity();
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Taps an entry as a user does: scrolled into view, clicked, then the click animation runs.
    private static Intent tap(android.app.Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Scrolling and then letting 100 ms of layout run is needed, because
        // findViewHolderForAdapterPosition returns null for an entry that is not laid out.
        list.scrollToPosition(position);
        idle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // 1000 ms lets the click animation finish, so the next screen has been started when the
        // intent is read.
        idle(1000);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Left edge in pixels of the laid-out entry at a position, compared below with screenWidth /
     * 6.
     */
    private static int leftOf(PuzzleListGameActivity screen, int position) {
        return screen.layoutManager.findViewByPosition(position).getLeft();
    }

    @Test
    public void entriesOpenTheJigsawOrThePictureChoiceAndAPictureOpensTheJigsaw() {
        PuzzleListGameActivity screen = Robolectric.buildActivity(PuzzleListGameActivity.class, fromMain).setup().get();

        // Entry 0 is a 1x1 puzzle and opens the jigsaw directly.
        Intent single = tap(screen, 0);
        assertEquals(JigsawPuzzleGameActivity.class.getName(), single.getComponent().getClassName());
        assertEquals(1, single.getIntExtra("rows", 0));
        assertEquals(1, single.getIntExtra("columns", 0));

        // Entry 4 is 3x4 and first opens the picture choice, which passes rows and columns on.
        Intent choice = tap(screen, 4);
        assertEquals(PuzzleChooseContentListGameActivity.class.getName(), choice.getComponent().getClassName());
        assertEquals(3, choice.getIntExtra("rows", 0));
        assertEquals(4, choice.getIntExtra("columns", 0));

        PuzzleChooseContentListGameActivity pictures = Robolectric.buildActivity(PuzzleChooseContentListGameActivity.class, choice).setup().get();
        RecyclerView list = pictures.findViewById(R.id.recyclerView);
        // The picture choice lists one entry per level item.
        assertEquals(MainActivity.levelItems.size(), list.getAdapter().getItemCount());
        Intent jigsaw = tap(pictures, 7);
        assertEquals(JigsawPuzzleGameActivity.class.getName(), jigsaw.getComponent().getClassName());
        // The index of the tapped picture becomes current_selected_puzzle, together with the grid
        // and piece type from the choice intent.
        assertEquals(7, jigsaw.getIntExtra("current_selected_puzzle", -1));
        assertEquals(3, jigsaw.getIntExtra("rows", 0));
        assertEquals(4, jigsaw.getIntExtra("columns", 0));
        assertEquals(0, jigsaw.getIntExtra("piece_type", -1));
        assertEquals(0, jigsaw.getIntExtra("current_level_game", -1));
    }

    @Test
    public void eachPieceTypeShowsItsListAndComesBackToItsOwnPosition() {
        PuzzleListGameActivity screen = Robolectric.buildActivity(PuzzleListGameActivity.class, fromMain).setup().get();
        idle(100);
        // The expected left edge of the kept entry: for a screenWidth of 1200 px it is 200 px.
        int offset = PuzzleListGameActivity.screenWidth / 6;
        assertEquals(10, screen.adapter.getItemCount());
        assertEquals(offset, leftOf(screen, 3));

        screen.noBumpButton.performClick();
        idle(100);
        // The no-bump type has 9 entries, and its button is the only one selected.
        assertEquals(9, screen.adapter.getItemCount());
        assertTrue(screen.noBumpButton.isSelected() && !screen.bumpButton.isSelected());
        Intent choice = tap(screen, 5);
        // In the no-bump list, entry 5 asks for 5 columns and piece_type 1.
        assertEquals(5, choice.getIntExtra("columns", 0));
        assertEquals(1, choice.getIntExtra("piece_type", -1));

        // The part type has 2 entries. Switching back to bump shows entry 3 at the offset again,
        // and switching to no-bump shows entry 5, the one tapped there, so each type keeps its own
        // position.
        screen.partButton.performClick();
        idle(100);
        assertEquals(2, screen.adapter.getItemCount());
        screen.bumpButton.performClick();
        idle(100);
        assertEquals(offset, leftOf(screen, 3));
        screen.noBumpButton.performClick();
        idle(100);
        assertEquals(offset, leftOf(screen, 5));

        // The next visit opens on the type and position chosen last.
        PuzzleListGameActivity again = Robolectric.buildActivity(PuzzleListGameActivity.class, fromMain).setup().get();
        idle(100);
        assertEquals(9, again.adapter.getItemCount());
        assertEquals(offset, leftOf(again, 5));
    }
}
