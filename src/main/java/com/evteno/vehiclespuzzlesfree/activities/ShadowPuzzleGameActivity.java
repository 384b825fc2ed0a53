package com.evteno.vehiclespuzzlesfree.activities;

import android.widget.ImageView;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

import java.util.List;

/**
 * The guessing game with the shape of the vehicle to find shown above the choices, which show
 * the original pictures.
 */
public class ShadowPuzzleGameActivity extends GuessingGameActivity {

    @Override
    int choiceImage(VehicleItem vehicle) {
        return vehicle.originalPuzzleRes;
    }

    @Override
    void showRound(List<VehicleItem> shown) {
        super.showRound(shown);
        ((ImageView) findViewById(R.id.iv_target)).setImageResource(answer.puzzleRes);
    }
}
