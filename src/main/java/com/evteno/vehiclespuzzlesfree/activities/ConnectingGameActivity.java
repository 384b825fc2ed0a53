package com.evteno.vehiclespuzzlesfree.activities;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pictures in one column, their names shuffled in another: a tap on a picture and then on its name
 * connects them. The next round comes when all are connected.
 */
public class ConnectingGameActivity extends GuessingGameActivity {

    View picked;
    int connected = 0;

    @Override
    int layoutId() {
        return R.layout.activity_connecting_game;
    }

    @Override
    void showRound(List<VehicleItem> shown) {
        picked = null;
        connected = 0;

        ArrayList<VehicleItem> names = new ArrayList<>(shown);
        Collections.shuffle(names);

        LinearLayout namesLayout = findViewById(R.id.ll_names);
        namesLayout.removeAllViews();
        for (VehicleItem vehicle : names) {
            TextView name = new TextView(this);
            name.setText(vehicle.title);
            name.setGravity(Gravity.CENTER);
            add(namesLayout, name, vehicle);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getParent() == choicesLayout) {
            if (picked != null) {
                picked.setBackgroundColor(0);
            }
            picked = view;
            picked.setBackgroundColor(Color.YELLOW);
            return;
        }

        if (picked == null) {
            return;
        }

        View picture = picked;
        picked = null;

        // A wrong name drops the picked picture.
        if (picture.getTag() != view.getTag()) {
            picture.setBackgroundColor(0);
            return;
        }

        // A connected pair is disabled, so neither can be tapped again.
        for (View connectedView : new View[]{picture, view}) {
            connectedView.setEnabled(false);
            connectedView.setBackgroundColor(Color.GREEN);
        }
        play(R.raw.effect_connect);

        if (++connected == choiceCount) {
            nextRound();
        }
    }
}
