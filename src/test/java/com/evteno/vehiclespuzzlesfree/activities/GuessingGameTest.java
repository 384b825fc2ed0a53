/*
 * Robolectric tests of the guessing, quiz and shadow screens, each started through its main-screen
 * button. Sounds are followed by ending the current MediaPlayer by hand and reading the resource
 * of the player the screen creates next. The MediaInfo provider lets any sound be created with a
 * 1000 ms length. A round ends only on a tap of the view whose tag is the answer, and the game
 * ends with main_claps, after which the screen finishes.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.evteno.vehiclespuzzlesfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GuessingGameTest {

    @Before
    public void soundsCanBeCreated() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    // Clicks the main-screen button at the given level and starts the screen with the intent it sent.
    static <T extends Activity> T start(int button, Class<T> screen, int level) {
        // levelGame is set on the main screen before the click, so the intent it sends carries
        // that level: 0 gives two choices, 1 gives four.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.levelGame = level;
        main.findViewById(button).performClick();
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static View choice(GuessingGameActivity game, boolean right) {
        for (int i = 0; i < game.choicesLayout.getChildCount(); i++) {
            View view = game.choicesLayout.getChildAt(i);
            // Compares the tag with the answer by reference, so the right choice is the view
            // holding the answer object itself.
            if ((view.getTag() == game.answer) == right) return view;
        }
        throw new AssertionError("no such choice");
    }

    // Lets the sound that plays now end and returns the one that follows (0 when none does).
    static int next(GuessingGameActivity game) {
        shadowOf(game.mediaPlayer).invokeCompletionListener();
        // The completion listener has replaced or cleared mediaPlayer, so the field is read again
        // here.
        return game.mediaPlayer == null ? 0 : shadowOf(game.mediaPlayer).getSourceResId();
    }

    @Test
    public void guessingSaysOneNameAndOnlyItsPictureBringsTheNextRound() {
        GuessingGameActivity game = start(R.id.btn_guessing, GuessingGameActivity.class, 0);
        assertEquals(2, game.choicesLayout.getChildCount());
        assertEquals(R.raw.effect_next, shadowOf(game.mediaPlayer).getSourceResId());
        assertEquals(game.answer.phonicRes, next(game));

        View first = game.choicesLayout.getChildAt(0);
        choice(game, false).performClick();
        assertSame(first, game.choicesLayout.getChildAt(0));
        assertEquals(game.answer.phonicRes, next(game));

        // The right tap brings new views, then the congratulation, the next-round effect and the
        // new name, in that order.
        choice(game, true).performClick();
        assertNotSame(first, game.choicesLayout.getChildAt(0));
        assertEquals(R.raw.effect_congr, next(game));
        assertEquals(R.raw.effect_next, next(game));
        assertEquals(game.answer.phonicRes, next(game));
    }

    @Test
    public void quizPlaysTheVehicleSound() {
        GuessingGameActivity game = start(R.id.btn_quiz, QuizGameActivity.class, 0);
        assertEquals(game.answer.soundRes, next(game));
    }

    @Test
    public void shadowShowsTheShapeToFindOverTheOriginalPictures() {
        GuessingGameActivity game = start(R.id.btn_shadow, ShadowPuzzleGameActivity.class, 0);
        ImageView target = game.findViewById(R.id.iv_target);
        assertEquals(game.answer.puzzleRes, shadowOf(target.getDrawable()).getCreatedFromResId());
        ImageView right = (ImageView) choice(game, true);
        assertEquals(game.answer.originalPuzzleRes, shadowOf(right.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void gameEndsWithClapsAfterTenRoundsOrWhenTheListRunsOut() {
        GuessingGameActivity small = start(R.id.btn_guessing, GuessingGameActivity.class, 0);
        assertEquals(10, roundsUntilClaps(small));
        GuessingGameActivity large = start(R.id.btn_guessing, GuessingGameActivity.class, 1);
        assertEquals(4, large.choicesLayout.getChildCount());
        // With the 35-item list and four choices a round, 35 / 4 gives 8 rounds; with two choices
        // the ten-round limit comes first.
        assertEquals(MainActivity.levelItems.size() / 4, roundsUntilClaps(large));
    }

    // Taps the right picture until the game is over, then lets the claps end the screen.
    private static int roundsUntilClaps(GuessingGameActivity game) {
        int rounds = 0;
        // The limit of 20 stops the loop if the layout never empties; the round count is then
        // checked by the caller.
        while (game.choicesLayout.getChildCount() > 0 && rounds < 20) {
            choice(game, true).performClick();
            rounds++;
        }
        int last = 0;
        // Plays out the remaining sounds one by one; the screen must not finish before the last
        // one, which has to be main_claps.
        while (game.mediaPlayer != null) {
            assertFalse(game.isFinishing());
            last = shadowOf(game.mediaPlayer).getSourceResId();
            shadowOf(game.mediaPlayer).invokeCompletionListener();
        }
        assertEquals(R.raw.main_claps, last);
        assertTrue(game.isFinishing());
        return rounds;
    }
}
