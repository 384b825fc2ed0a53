package com.evteno.vehiclespuzzlesfree.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.PuzzleLevel;

import java.util.ArrayList;

/**
 * Horizontal list of puzzle levels, each a picture with its title, a third of the screen wide. A
 * tap is reported to listener with the tapped view and its position.
 */
public class PuzzleListAdapter extends RecyclerView.Adapter<PuzzleListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener listener;
    public ArrayList<PuzzleLevel> items;
    // Set by the list screen together with items; kept for the piece type the items belong to.
    public int pieceType;
    private final LayoutInflater inflater;
    private final int itemWidth;

    public PuzzleListAdapter(ArrayList<PuzzleLevel> items, Context context, int screenWidth, int pieceType) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.itemWidth = screenWidth / 3;
        this.pieceType = pieceType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_puzzle_level, parent, false);
        view.getLayoutParams().width = itemWidth;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PuzzleLevel level = items.get(position);
        holder.image.setImageResource(level.imageRes);
        holder.title.setText(level.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_puzzle_level);
            title = view.findViewById(R.id.tv_puzzle_level_title);
        }
    }
}
