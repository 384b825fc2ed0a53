package com.evteno.vehiclespuzzlesfree.activities;

import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

/**
 * The guessing game with the vehicle's own sound in place of its name.
 */
public class QuizGameActivity extends GuessingGameActivity {

    @Override
    int sound(VehicleItem vehicle) {
        return vehicle.soundRes;
    }
}
