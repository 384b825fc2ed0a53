/*
 * onCreate reads the level, grid size and piece type from its intent, shows a downsampled wall
 * background and fills a horizontal RecyclerView through PuzzleListAdapter with one entry per
 * vehicle. This screen is the adapter's listener, and onItemClick passes the tapped position along
 * with the same four values to JigsawPuzzleGameActivity. onResume reapplies immersive mode.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.adapters.PuzzleListAdapter;
import com.evteno.vehiclespuzzlesfree.models.PuzzleLevel;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;
import com.evteno.vehiclespuzzlesfree.utils.BitmapUtils;

import java.util.ArrayList;

/**
 * Lists the puzzle pictures of MainActivity.levelItems in the puzzle list's layout, without the
 * piece-type buttons. A tap opens the jigsaw on that picture with the grid this screen was given.
 */
public class PuzzleChooseContentListGameActivity extends AppCompatActivity implements PuzzleListAdapter.OnItemClickListener {
    int currentLevel;
    int rows;
    int columns;
    int pieceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        currentLevel = intent.getIntExtra("current_level_game", 0);
        // A grid missing from the intent defaults to 1 x 1.
        rows = intent.getIntExtra("rows", 1);
        columns = intent.getIntExtra("columns", 1);
        // Defaults to 0; it is handed on both to the adapter and to the jigsaw.
        pieceType = intent.getIntExtra("piece_type", 0);

        setContentView(R.layout.activity_puzzle_list_game);
        ((ImageView) findViewById(R.id.img_background)).setImageBitmap(
                BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.ic_wall_1, 256, 256));
        // The piece type comes from the intent, so the row for choosing it is hidden.
        findViewById(R.id.ll_piece_types).setVisibility(View.GONE);
        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The list index is the index into levelItems that the jigsaw reads.
        ArrayList<PuzzleLevel> pictures = new ArrayList<>();
        // MainActivity.levelItems is iterated in place, and its order decides which picture each
        // position opens.
        for (VehicleItem item : MainActivity.levelItems) {
            PuzzleLevel picture = new PuzzleLevel();
            // Each entry gets only the puzzle picture and the title.
            picture.imageRes = item.puzzleRes;
            picture.title = item.title;
            pictures.add(picture);
        }
        // MainActivity.screenWidth must already be set, because each item is a third of it wide.
        PuzzleListAdapter adapter = new PuzzleListAdapter(pictures, this, MainActivity.screenWidth, pieceType);
        // Set before any tap can arrive, so every tap reaches onItemClick.
        adapter.listener = this;
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Horizontal and not reversed, so position 0 is the first entry shown.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, JigsawPuzzleGameActivity.class);
        // The adapter's position, forwarded unchanged as the index into levelItems.
        intent.putExtra("current_selected_puzzle", position);
        intent.putExtra("rows", rows);
        intent.putExtra("columns", columns);
        intent.putExtra("piece_type", pieceType);
        // The level is passed through as received.
        intent.putExtra("current_level_game", currentLevel);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.applyImmersiveMode(this);
    }
}
