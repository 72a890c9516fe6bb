/*
 * Shows a list of decks, one item_deck row each, passing every DeckHolder the same interaction
 * listener so clicks go back to the adapter's owner.
 */
package com.meltavex.masterclashroyale.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Deck;
import com.meltavex.masterclashroyale.ui.adapters.holders.DeckHolder;

import java.util.List;

public class DeckAdapter extends RecyclerView.Adapter<DeckHolder> {

    private List<Deck> mDecks;
    /**
     * Shared by all rows; the adapter only forwards it to the holders.
     */
    private DeckHolder.OnDeckItemInteractions mListener;

    public DeckAdapter(List<Deck> decks, DeckHolder.OnDeckItemInteractions listener) {
        this.mDecks = decks;
        this.mListener = listener;
    }

    @Override
    public DeckHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deck, parent, false);
        return new DeckHolder(view);
    }

    @Override
    public void onBindViewHolder(DeckHolder holder, int position) {
        Deck deck = mDecks.get(position);
        // The listener goes along with each bind, so a reused holder still gets it.
        holder.bind(deck, mListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return mDecks != null ? mDecks.size() : 0;
    }

}
