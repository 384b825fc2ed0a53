/*
 * Plays one round of the connecting game at level 1, where four pictures in choicesLayout face
 * four names in ll_names. It checks which taps join a picture to its name and that joining all
 * four brings a new round.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectingGameTest {

    @Test
    public void rightPairsStayConnectedWrongNamesDropThePictureAndAllConnectedBringsTheNextRound() {
        ConnectingGameActivity game = GuessingGameTest.start(R.id.btn_connecting, ConnectingGameActivity.class, 1);
        LinearLayout names = game.findViewById(R.id.ll_names);
        assertEquals(4, names.getChildCount());

        View[] picture = new View[4];
        View[] name = new View[4];
        // Pairs each picture with the name view whose text equals the title of the VehicleItem in
        // the picture's tag, so name[i] is the right name for picture[i].
        for (int i = 0; i < 4; i++) {
            picture[i] = game.choicesLayout.getChildAt(i);
            String title = ((VehicleItem) picture[i].getTag()).title;
            for (int j = 0; j < 4; j++) {
                if (((TextView) names.getChildAt(j)).getText().toString().equals(title)) name[i] = names.getChildAt(j);
            }
        }

        // A wrong name after a picture drops the picture, so the right name tapped next joins
        // nothing and both stay enabled.
        picture[0].performClick();
        name[1].performClick();
        name[0].performClick();
        assertTrue(picture[0].isEnabled() && name[0].isEnabled());

        picture[0].performClick();
        name[0].performClick();
        picture[1].performClick();
        name[2].performClick();
        assertFalse(picture[0].isEnabled() || name[0].isEnabled());
        assertTrue(picture[1].isEnabled() && name[2].isEnabled());

        // Joining the last three pairs ends the round: a new picture view takes slot 0 and four
        // names are shown again.
        for (int i = 1; i < 4; i++) {
            picture[i].performClick();
            name[i].performClick();
        }
        assertNotSame(picture[0], game.choicesLayout.getChildAt(0));
        assertEquals(4, names.getChildCount());
    }
}
