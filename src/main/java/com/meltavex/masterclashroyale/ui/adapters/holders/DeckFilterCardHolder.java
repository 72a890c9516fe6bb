/*
 * Shows one tile of the deck filter grid and sets its saturation by comparing its card with the
 * card the filter listener currently reports as chosen. Index 1 stands for the all-cards entry and
 * gets a fixed drawable instead of a card image.
 */
package com.meltavex.masterclashroyale.ui.adapters.holders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Card;
import com.meltavex.masterclashroyale.ui.dialogs.DeckFilterDialog;
import com.meltavex.masterclashroyale.utils.Utils;

public class DeckFilterCardHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivDeckFilterCardImage) protected ImageView mIVCardImage;

    public DeckFilterCardHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    public void bind(Card card, int index, DeckFilterDialog.OnDeckFilterInteractions deckFilterInteractionListener){
        Context ctx = mIVCardImage.getContext();
        // Any index but 1 loads the card's image from its URL, showing a placeholder drawable
        // while it loads.
        if(index != 1) {
            Picasso.with(ctx).load(card.getImageUrl()).noFade().placeholder(ContextCompat.getDrawable(ctx, R.drawable.card_placeholder)).into(mIVCardImage);
        }else{
            mIVCardImage.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.all_cards_filter));
        }

        Card filterByCard = deckFilterInteractionListener.getFilterByCard();
        // Ids are compared ignoring case. Example: with no filter card, index 1 gets saturation 1
        // and index 4 gets 0; with a chosen card, the tile whose id matches gets 1.
        if(filterByCard != null && filterByCard.getId().equalsIgnoreCase(card.getId())){
            Utils.setImageViewSaturation(mIVCardImage, 1);
        }else if(filterByCard == null && index == 1){
            Utils.setImageViewSaturation(mIVCardImage, 1);
        }else{
            Utils.setImageViewSaturation(mIVCardImage, 0);
        }
    }
}
