/*
 * Lists a header row followed by one row per card for the deck filter dialog. Row 0 is the header
 * and row p, from 1 on, shows card p - 1, so there is always one more row than cards. Both holder
 * kinds get the dialog's listener so selections reach the dialog's owner.
 */
package com.meltavex.masterclashroyale.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Card;
import com.meltavex.masterclashroyale.ui.adapters.holders.DeckFilterCardHolder;
import com.meltavex.masterclashroyale.ui.adapters.holders.DeckFilterHeaderHolder;
import com.meltavex.masterclashroyale.ui.dialogs.DeckFilterDialog;

import java.util.List;

public class DeckFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids that onCreateViewHolder and getItemViewType compare against.
     */
    private static int VIEW_TYPE_HEADER = 1;
    private static int VIEW_TYPE_CARD = 2;

    private List<Card> mAllCards;
    private DeckFilterDialog.OnDeckFilterInteractions mListener;

    public DeckFilterAdapter(DeckFilterDialog.OnDeckFilterInteractions listener, List<Card> allCards) {
        this.mAllCards = allCards;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Anything other than VIEW_TYPE_CARD gets the header layout.
        if (viewType == VIEW_TYPE_CARD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deck_filter_card, parent, false);
            viewHolder = new DeckFilterCardHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deck_filter_header, parent, false);
            viewHolder = new DeckFilterHeaderHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position != 0) {
            // Shifted by one for the header; for example position 3 shows card index 2. The holder
            // receives the adapter position, not this list index.
            Card card = mAllCards.get(position - 1);
            ((DeckFilterCardHolder) holder).bind(card, position, mListener);
        } else
            ((DeckFilterHeaderHolder) holder).bind(mListener);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty card list still shows the header alone.
        return mAllCards.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_CARD;
    }

}
