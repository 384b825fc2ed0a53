/*
 * Robolectric tests that drive MemoryGameTextActivity through its card grid. Each test builds the
 * activity from an intent, taps cards by id through their views in the RecyclerView, and advances
 * the main looper clock. It then checks which cards are face up, how many cards the adapter holds,
 * and whether the screen finishes. MainActivity.levelItems is a static list shared by all tests.
 * Setup runs MainActivity once to fill it, and teardown puts the saved reference back, so a test
 * that swaps the list does not affect the next one.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.MemoryCard;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MemoryGameTest {

    /**
     * The list object MainActivity.levelItems pointed to right after MainActivity setup; one test
     * replaces the static field, so it is restored from here.
     */
    private ArrayList<VehicleItem> savedLevelItems;

    @Before
    public void fillLevelItems() {
        // Running MainActivity through setup is what fills the static levelItems list that the
        // tests slice.
        Robolectric.buildActivity(MainActivity.class).setup();
        savedLevelItems = MainActivity.levelItems;
    }

    @After
    public void restoreLevelItems() {
        MainActivity.levelItems = savedLevelItems;
    }

    // The intent PlayActivity's quiz arrows send: the shown vehicles, here the first eleven.
    private static Intent fromQuizArrows(ArrayList<VehicleItem> shown) {
        return new Intent(RuntimeEnvironment.getApplication(), MemoryGameTextActivity.class)
                .putParcelableArrayListExtra("vehicles", shown)
                .putExtra("current_level_game", 0)
                .putExtra("isRandomizeItems", true)
                .putExtra("type_name", "All");
    }

    /**
     * Finds a card by its MemoryCard id, not its adapter position, so taps don't depend on the
     * card order the intent asks to randomize. findViewHolderForAdapterPosition gives null for a
     * position that is not laid out, so the card must be on screen. An unknown id fails the test
     * with an AssertionError.
     */
    private static View cardView(MemoryGameTextActivity game, int id) {
        for (int i = 0; i < game.adapter.cards.size(); i++) {
            if (game.adapter.cards.get(i).id == id) {
                return game.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no card " + id);
    }

    private static void tap(MemoryGameTextActivity game, int id) {
        cardView(game, id).performClick();
        // 100 ms lets the click and its short posted work run, while staying well below the 2 s
        // the test waits for a wrong pair to turn back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * A card counts as face up if either its picture or its name view is visible, so the check
     * covers both the picture card and the text card of a pair.
     */
    private static boolean faceUp(MemoryGameTextActivity game, int id) {
        View card = cardView(game, id);
        return card.findViewById(R.id.iv_card_picture).getVisibility() == View.VISIBLE
                || card.findViewById(R.id.tv_card_name).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pairStaysOpenWrongPairTurnsBackLastPairStartsNextRound() {
        // Eleven vehicles are shown, but the first round only deals two of them, as ids 0/2 and
        // 1/3.
        ArrayList<VehicleItem> shown = new ArrayList<>(MainActivity.levelItems.subList(0, 11));
        MemoryGameTextActivity game = Robolectric.buildActivity(MemoryGameTextActivity.class, fromQuizArrows(shown)).setup().get();
        // Runs the tasks that setup posted before any card views are inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // First round: 2 pairs, ids 0/2 and 1/3, all face down.
        assertEquals(4, game.adapter.getItemCount());
        for (int id = 0; id < 4; id++) assertFalse(faceUp(game, id));

        // Cards 0 and 1 are a wrong pair: both stay open right after the second tap and are face
        // down again once 2 s have passed.
        tap(game, 0);
        tap(game, 1);
        assertTrue(faceUp(game, 0) && faceUp(game, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(faceUp(game, 0) || faceUp(game, 1));

        // Cards 0 and 2 match, so they are still open after the same 2 s.
        tap(game, 0);
        tap(game, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(faceUp(game, 0) && faceUp(game, 2));
        // The text card of the pair shows the long name.
        assertEquals(shown.get(0).fullName, ((TextView) cardView(game, 2).findViewById(R.id.tv_card_name)).getText().toString());

        // Matching the last pair of the round deals the next round: 3 pairs make 6 cards in 3
        // columns, all face down, and the third shown vehicle joins the first two, giving 3
        // titles.
        tap(game, 1);
        tap(game, 3);
        assertEquals(6, game.adapter.getItemCount());
        assertEquals(3, game.adapter.columnCount);
        HashSet<String> titles = new HashSet<>();
        for (MemoryCard card : game.adapter.cards) titles.add(card.title);
        assertEquals(3, titles.size());
        assertTrue(titles.contains(shown.get(2).title));
        for (int id = 0; id < 6; id++) assertFalse(faceUp(game, id));
    }

    @Test
    public void withNoVehiclesAndTooFewLevelItemsTheWholeListPlaysInOrder() {
        // Only five level items exist, and the intent carries no "vehicles" extra at all.
        ArrayList<VehicleItem> few = new ArrayList<>(MainActivity.levelItems.subList(0, 5));
        MainActivity.levelItems = few;
        Intent noVehicles = new Intent(RuntimeEnvironment.getApplication(), MemoryGameTextActivity.class);

        MemoryGameTextActivity game = Robolectric.buildActivity(MemoryGameTextActivity.class, noVehicles).setup().get();

        // assertSame shows the activity plays the level list object itself, not a copy of it.
        assertSame(few, game.vehicles);
        HashSet<String> titles = new HashSet<>();
        for (MemoryCard card : game.adapter.cards) titles.add(card.title);
        // Playing in order means the first round holds exactly the first two titles of the list.
        assertEquals(new HashSet<>(Arrays.asList(few.get(0).title, few.get(1).title)), titles);
    }

    @Test
    @Config(qualifiers = "w400dp-h640dp")
    public void lastRoundEndsInTheFinaleOnANarrowScreen() {
        // With only two vehicles there is a single round of 2 pairs, so matching both ends the
        // game.
        ArrayList<VehicleItem> shown = new ArrayList<>(MainActivity.levelItems.subList(0, 2));
        MemoryGameTextActivity game = Robolectric.buildActivity(MemoryGameTextActivity.class, fromQuizArrows(shown)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Both pairs are matched directly (0/2, then 1/3), with no wrong tap in between.
        tap(game, 0);
        tap(game, 2);
        tap(game, 1);
        tap(game, 3);
        // The rockets or balloons rise (Robolectric runs animators to their end) and close the
        // screen.
        assertTrue(game.isFinishing());
    }
}
