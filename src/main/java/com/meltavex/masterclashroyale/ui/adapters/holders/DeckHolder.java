/*
 * Displays one deck in a list: eight card images, the average elixir cost text, a
 * recommended-arena line and a details button. bind fills every view from the given Deck and
 * routes taps on the button to an OnDeckItemInteractions callback, which may be null.
 */
package com.meltavex.masterclashroyale.ui.adapters.holders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Deck;
import com.meltavex.masterclashroyale.utils.AnimUtils;

public class DeckHolder extends RecyclerView.ViewHolder {

    /**
     * One image slot for each deck position, filled in order from card 0 to card 7.
     */
    @BindView(R.id.ivCard1) protected ImageView mIVCard1;
    @BindView(R.id.ivCard2) protected ImageView mIVCard2;
    @BindView(R.id.ivCard3) protected ImageView mIVCard3;
    @BindView(R.id.ivCard4) protected ImageView mIVCard4;
    @BindView(R.id.ivCard5) protected ImageView mIVCard5;
    @BindView(R.id.ivCard6) protected ImageView mIVCard6;
    @BindView(R.id.ivCard7) protected ImageView mIVCard7;
    @BindView(R.id.ivCard8) protected ImageView mIVCard8;
    @BindView(R.id.tvDeckAvarageElixirCost) protected TextView mTVAvarageElixirCost;
    @BindView(R.id.tvDetailsBtn) protected TextView mTVDetailsBtn;
    @BindView(R.id.tvDeckRecommendedArenas) protected TextView mTVRecommendedArenas;

    /**
     * Callback the list owner implements to learn which deck's details button was tapped.
     */
    public interface OnDeckItemInteractions{
        void onDetailsClicked(Deck deck);
    }

    public DeckHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    /**
     * The deck must hold at least eight cards, because a shorter list makes get throw
     * IndexOutOfBoundsException.
     */
    public void bind(final Deck deck, final OnDeckItemInteractions listener){
        Context ctx = mIVCard1.getContext();
        // Each card image is loaded by URL, with the card placeholder shown until the download
        // finishes.
        Picasso.with(ctx).load(deck.getCards().get(0).getImageUrl()).placeholder(ContextCompat.getDrawable(ctx, R.drawable.card_placeholder)).into(mIVCard1);
        Picasso.with(ctx).load(deck.getCards().get(1).getImageUrl()).placeholder(ContextCompat.getDrawable(ctx, R.drawable.card_placeholder)).into(mIVCard2);
        Picasso.with(ctx).load(deck.getCards().get(2).getImageUrl()).placeholder(ContextCompat.getDrawable(ctx, R.drawable.card_placeholder)).into(mIVCard3);
        Picasso.with(ctx).load(deck.getCards().get(3).getImageUrl()).placeholder(ContextCompat.getDrawable(ctx, R.drawable.card_placeholder)).into(mIVCard4);
        Picasso.with(ctx).load(deck.getCards().get(4).getImageUrl()).placeholder(ContextCompat.getDrawable(ctx, R.drawable.card_placeholder)).into(mIVCard5);
        Picasso.with(ctx).load(deck.getCards().get(5).getImageUrl()).placeholder(ContextCompat.getDrawable(ctx, R.drawable.card_placeholder)).into(mIVCard6);
        Picasso.with(ctx).load(deck.getCards().get(6).getImageUrl()).placeholder(ContextCompat.getDrawable(ctx, R.drawable.card_placeholder)).into(mIVCard7);
        Picasso.with(ctx).load(deck.getCards().get(7).getImageUrl()).placeholder(ContextCompat.getDrawable(ctx, R.drawable.card_placeholder)).into(mIVCard8);

        String avarageElixirCost = deck.getAvarageElixirCostString();
        mTVAvarageElixirCost.setText(avarageElixirCost);

        String recommendedArenas;
        // Arenas are compared by number, not as objects. Example: min arena 3 and max arena 3 fill
        // the one-arena string with the arena label and 3, while min 3 and max 5 fill the range
        // string with the label twice and the numbers 3 and 5.
        if(deck.getMinRecommendedArena().getNumber() == deck.getMaxRecommendedArena().getNumber()){
            recommendedArenas = String.format(ctx.getString(R.string.deck_advisor_recommended_arenas_only_one), ctx.getString(R.string.arena), deck.getMinRecommendedArena().getNumber());
        }else {
            recommendedArenas = String.format(ctx.getString(R.string.deck_advisor_recommended_arenas), ctx.getString(R.string.arena), deck.getMinRecommendedArena().getNumber(), ctx.getString(R.string.arena), deck.getMaxRecommendedArena().getNumber());
        }
        mTVRecommendedArenas.setText(recommendedArenas);

        // Both listeners are set on every bind, replacing those of the deck this recycled view
        // showed before.
        mTVDetailsBtn.setOnTouchListener(AnimUtils.getAnimatedOnTouchListener(ctx));
        mTVDetailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener the button does nothing beyond its touch animation.
                if(listener != null){
                    listener.onDetailsClicked(deck);
                }
            }
        });
    }
}
