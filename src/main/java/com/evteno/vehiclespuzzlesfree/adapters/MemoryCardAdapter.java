/*
 * Each bound card takes an equal share of the screen, and its picture, or its name in text mode,
 * is visible only while the card is turned. A tap calls turn, which flips and redraws the card,
 * remembers the first card of a pick, and on the second tap either marks both as matched or blocks
 * taps while a Handler turns them back. listener.nextRound fires once every card is matched. All
 * state lives in the MemoryCard objects, so any rebind redraws from them.
 */
package com.evteno.vehiclespuzzlesfree.adapters;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.MemoryCard;
import com.evteno.vehiclespuzzlesfree.utils.BitmapUtils;

import java.util.ArrayList;

/**
 * The memory grid: columnCount x rowCount cards, face down until tapped. Two turned cards whose
 * ids differ by stage (half the card count) stay open; any other two turn back after a look.
 */
public class MemoryCardAdapter extends RecyclerView.Adapter<MemoryCardAdapter.CardHolder> {

    public interface MemoryCardListener {
        void nextRound();
    }

    /**
     * Must be set before the last pair is matched, because turn calls it directly.
     */
    public MemoryCardListener listener;
    public ArrayList<MemoryCard> cards;
    /**
     * Read on each bind, so a change shows only after the cards are bound again.
     */
    public int columnCount = 2;
    public int rowCount = 2;
    /**
     * Fixed from cards.size() in the constructor, and getItemCount reports it rather than the
     * current list size.
     */
    public int itemCount;

    private final Context context;
    private final boolean isTextMode;
    private final boolean hard;
    private final int screenWidth;
    private final int screenHeight;
    private final boolean compact;
    private final float density;

    /**
     * The no-argument Handler posts to the constructing thread's looper, so the turn-back runs on
     * that thread.
     */
    private final Handler handler = new Handler();

    // The first card turned for the current pick, and whether a wrong pair is still on show.
    private MemoryCard firstCard;
    private boolean showingWrongPair = false;

    public MemoryCardAdapter(ArrayList<MemoryCard> cards, Context context, boolean isTextMode, boolean hard,
                             int screenWidth, int screenHeight, boolean compact, float density) {
        this.cards = cards;
        this.context = context;
        this.isTextMode = isTextMode;
        this.hard = hard;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.compact = compact;
        this.density = density;
        // A null list gives 0 items.
        itemCount = cards != null ? cards.size() : 0;
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView name;

        CardHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.iv_card_picture);
            name = view.findViewById(R.id.tv_card_name);
        }
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_memory_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final CardHolder holder, int position) {
        final MemoryCard card = cards.get(position);

        // A 4dp margin is 8 px at density 2.
        int margin = (int) (4 * density);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // With a 1080 px width, 4 columns and density 2: the card is 270 - 16 = 254 px wide, and
        // with 8 px on each side four cards fill 1080 exactly.
        params.width = screenWidth / columnCount - 2 * margin;
        params.height = screenHeight / rowCount - 2 * margin;
        params.setMargins(margin, margin, margin, margin);
        holder.itemView.setLayoutParams(params);

        // A name shows only when both the adapter and the card are in text mode.
        boolean showName = isTextMode && card.isTextMode;

        // The selected state follows turned, so a selector background can tell open cards from
        // closed ones.
        holder.itemView.setSelected(card.turned);
        // INVISIBLE rather than GONE keeps the card's layout unchanged while it is face down.
        holder.picture.setVisibility(card.turned && !showName ? View.VISIBLE : View.INVISIBLE);
        holder.name.setVisibility(card.turned && showName ? View.VISIBLE : View.INVISIBLE);

        if (card.turned) {
            if (showName) {
                holder.name.setText(card.fullName);
            } else if (compact) {
                // Low-memory devices decode the picture at the card's size.
                holder.picture.setImageBitmap(BitmapUtils.decodeSampledBitmap(context.getResources(), card.iconRes, params.width, params.height));
            } else {
                holder.picture.setImageResource(card.iconRes);
            }
            // The description is only updated while a card is turned.
            holder.picture.setContentDescription(card.title);
        }

        // Each bind attaches a new listener for the card now at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turn(card);
            }
        });
    }

    private void turn(MemoryCard card) {
        // Matched cards stay turned, so taps on them are ignored; all taps are ignored while a
        // wrong pair is on show.
        if (card.turned || showingWrongPair) return;

        card.turned = true;
        // indexOf finds the card's position for the redraw.
        notifyItemChanged(cards.indexOf(card));

        if (firstCard == null) {
            firstCard = card;
            return;
        }

        final MemoryCard first = firstCard;
        final MemoryCard second = card;
        firstCard = null;

        // With 12 cards the stage is 6: ids 2 and 8 match, while 2 and 3 do not. An odd count such
        // as 7 gives a stage of 3 by integer division.
        if (Math.abs(first.id - second.id) == cards.size() / 2) {
            first.matched = true;
            second.matched = true;

            // Runs only after a match and stops at the first unmatched card.
            for (MemoryCard c : cards) {
                if (!c.matched) return;
            }
            listener.nextRound();
        } else {
            // Set before posting, so no third card can be turned during the look.
            showingWrongPair = true;
            // The hard level gives a shorter look.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only the two cards of this pick turn back; their matched flags stay false.
                    first.turned = false;
                    second.turned = false;
                    showingWrongPair = false;
                    // Both positions are looked up again, so the redraw uses the cards' current
                    // places.
                    notifyItemChanged(cards.indexOf(first));
                    notifyItemChanged(cards.indexOf(second));
                }
            }, hard ? 700 : 1200);
        }
    }

    @Override
    public int getItemCount() {
        // Reports itemCount, which the constructor fixed, rather than cards.size().
        return itemCount;
    }
}
