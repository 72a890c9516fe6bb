/*
 * Lays out combo cards in a row with a separator between each pair: even positions show cards, odd
 * positions show separators. Item count, view type and binding all use the same parity rule, so
 * they must change together. Card images load through Picasso with a placeholder while loading.
 */
package com.meltavex.masterclashroyale.ui.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Card;

import java.util.List;

public class DeckComboCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_CARD = 1;
    private static final int VIEW_TYPE_SEPARATOR = 2;

    private List<Card> mComboCards;

    public DeckComboCardsAdapter(List<Card> comboCards) {
        mComboCards = comboCards;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than VIEW_TYPE_CARD gets the separator layout.
        if (viewType == VIEW_TYPE_CARD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deck_description_combo_card, parent, false);
            viewHolder = new CardHolder(v);
        }else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deck_description_combo_separator, parent, false);
            viewHolder = new SeparatorHolder(v);
        }
        return viewHolder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Odd positions always get the separator type from getItemViewType, so the cast matches
        // the holder made for that type.
        if (position % 2 == 1)
            ((SeparatorHolder)holder).bind();
        else {
            // Even position p maps to card p / 2; for example position 4 shows card index 2.
            Card card = mComboCards.get(position / 2);
            ((CardHolder)holder).bind(card);
        }
    }

    @Override public int getItemCount() {
        // n cards need n - 1 separators; for example 3 cards give 5 rows: card, separator, card,
        // separator, card.
        return mComboCards.size() * 2 - 1;
    }

    @Override public int getItemViewType(int position) {
        return position % 2 == 1 ? VIEW_TYPE_SEPARATOR : VIEW_TYPE_CARD;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter instance.
     */
    public class CardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivDeckFilterCardImage)
        protected ImageView mIVCardImage;

        public CardHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(Card card) {
            Context ctx = mIVCardImage.getContext();
            // noFade shows the image at once without a cross-fade, and the placeholder drawable
            // fills the view until the download ends.
            Picasso.with(ctx).load(card.getImageUrl()).noFade().placeholder(ContextCompat.getDrawable(ctx, R.drawable.card_placeholder)).into(mIVCardImage);
        }

    }

    public class SeparatorHolder extends RecyclerView.ViewHolder {

        public SeparatorHolder(View v) {
            super(v);
        }

        /**
         * Separators have no data; the layout alone draws them.
         */
        public void bind() {

        }
    }
}
