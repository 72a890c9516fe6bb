/*
 * Shows every card in the catalogue list as a row, pairing each with the user's own record looked
 * up by card id. updateData lets the caller swap both sources at once and then redraws the whole
 * list.
 */
package com.meltavex.masterclashroyale.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Card;
import com.meltavex.masterclashroyale.model.realm.UserCard;
import com.meltavex.masterclashroyale.ui.adapters.holders.MyCardsHolder;

import java.util.List;
import java.util.Map;

public class MyCardsAdapter extends RecyclerView.Adapter<MyCardsHolder> {

    private List<Card> mAllCards;
    /**
     * Keyed by card id; a card absent from the map is bound with a null user record.
     */
    private Map<String, UserCard> mUserCards;

    public MyCardsAdapter(List<Card> allCards, Map<String, UserCard> userCards) {
        mAllCards = allCards;
        mUserCards = userCards;
    }

    public void updateData(List<Card> allCards, Map<String, UserCard> userCards){
        mAllCards = allCards;
        mUserCards = userCards;
        // Refreshes all rows, since no per-item change is tracked when both sources are replaced.
        notifyDataSetChanged();
    }

    @Override
    public MyCardsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_cards, parent, false);
        return new MyCardsHolder(v);
    }

    @Override
    public void onBindViewHolder(MyCardsHolder holder, int position) {
        Card card = mAllCards.get(position);
        UserCard userCard = mUserCards.get(card.getId());
        holder.bind(card, userCard);
    }

    @Override
    public int getItemCount() {
        return mAllCards.size();
    }
}
