package com.evteno.vehiclespuzzlesfree.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Each round shows the pictures of 2 vehicles (4 above level 0) and says the name of one of them;
 * a tap on that one brings the next round. The quiz, shadow and connecting games build on it.
 */
public class GuessingGameActivity extends AppCompatActivity implements View.OnClickListener {

    private final int maxRounds = 10;

    ArrayList<VehicleItem> vehicles;
    int choiceCount;
    int round = 0;
    boolean gameOver = false;
    VehicleItem answer;

    LinearLayout choicesLayout;

    MediaPlayer mediaPlayer;
    // Sounds wait here and play one after another.
    final ArrayDeque<Integer> sounds = new ArrayDeque<>();

    int layoutId() {
        return R.layout.activity_guessing_game;
    }

    int choiceImage(VehicleItem vehicle) {
        return vehicle.iconRes;
    }

    int sound(VehicleItem vehicle) {
        return vehicle.phonicRes;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        Intent intent = getIntent();
        choiceCount = intent.getIntExtra("current_level_game", 0) == 0 ? 2 : 4;
        vehicles = new ArrayList<>(MainActivity.levelItems);
        // The shadow puzzle is started without the flag, so it shuffles.
        if (intent.getBooleanExtra("isRandomizeItems", true)) {
            Collections.shuffle(vehicles);
        }

        setContentView(layoutId());
        choicesLayout = findViewById(R.id.ll_choices);
        findViewById(R.id.btn_quitGame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        nextRound();

        MainActivity.adCounter++;
    }

    // Shows the next vehicles of the list; ends the game after 10 rounds or when too few are left.
    void nextRound() {
        choicesLayout.removeAllViews();
        int offset = round * choiceCount;

        if (round == maxRounds || offset + choiceCount > vehicles.size()) {
            gameOver = true;
            play(R.raw.main_claps);
            return;
        }

        round++;
        List<VehicleItem> shown = vehicles.subList(offset, offset + choiceCount);
        for (VehicleItem vehicle : shown) {
            ImageView image = new ImageView(this);
            image.setImageResource(choiceImage(vehicle));
            add(choicesLayout, image, vehicle);
        }

        play(R.raw.effect_next);
        showRound(shown);
    }

    void showRound(List<VehicleItem> shown) {
        answer = shown.get(new Random().nextInt(shown.size()));
        play(sound(answer));
    }

    void add(LinearLayout layout, View view, VehicleItem vehicle) {
        view.setTag(vehicle);
        view.setOnClickListener(this);
        layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() != answer) {
            play(sound(answer));
            return;
        }

        // Sounds still waiting from this round are dropped.
        sounds.clear();
        play(R.raw.effect_congr);
        nextRound();
    }

    void play(int sound) {
        // A name asked for again while it still waits is not queued twice.
        if (!sounds.contains(sound)) {
            sounds.add(sound);
        }

        if (mediaPlayer == null) {
            playNext();
        }
    }

    // Runs again when a sound completes; after the last sound of a finished game the screen closes.
    void playNext() {
        release();

        Integer sound = sounds.poll();
        if (sound == null) {
            if (gameOver) {
                finish();
            }
            return;
        }

        mediaPlayer = MediaPlayer.create(this, sound);

        if (mediaPlayer == null) {
            playNext();
            return;
        }

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                playNext();
            }
        });
        mediaPlayer.start();
    }

    void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MainActivity.applyImmersiveMode(this);
    }

    @Override
    public void onDestroy() {
        sounds.clear();
        release();

        super.onDestroy();
    }
}
