/*
 * Shows one card in a grid cell: its image at saturation 1 if the user holds it above level zero
 * and at saturation 0 otherwise, plus a level label that appears only after the image has loaded.
 * bind picks the case, sets the label's text and colours, hides the label, asks Picasso to load
 * the image and reveals the label in the success callback. The views are filled by ButterKnife in
 * the constructor, before bind.
 */
package com.meltavex.masterclashroyale.ui.adapters.holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Card;
import com.meltavex.masterclashroyale.model.realm.UserCard;
import com.meltavex.masterclashroyale.utils.Utils;

public class MyCardsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivCardImage)
    protected ImageView mIVCardImage;

    @BindView(R.id.tvCardLevel)
    protected TextView mTVCardLevel;

    @BindView(R.id.cvCardItem)
    protected CardView mCVCardItem;

    public MyCardsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Card card, UserCard userCard){
        Context ctx = mIVCardImage.getContext();
        boolean showLevel = false;

        // The label is used only when a record exists, its card id matches this card ignoring
        // case, and its level is positive. For example, a matching record at level 0 takes the
        // saturation-0 branch and gets no label.
        if(userCard != null && card.getId().equalsIgnoreCase(userCard.getCardId()) && userCard.getCardLvl() > 0){
            String levelString = ctx.getString(R.string.level);
            mTVCardLevel.setText(levelString + " " + userCard.getCardLvl());
            mTVCardLevel.setTextColor(Color.parseColor(card.getCardRarity().getTextColor()));
            mTVCardLevel.setBackgroundColor(Color.parseColor(card.getCardRarity().getBackgroundColor()));

            Utils.setImageViewSaturation(mIVCardImage, 1);
            showLevel = true;

        }else{
            Utils.setImageViewSaturation(mIVCardImage, 0);
        }

        // Hidden on every bind, so a recycled holder does not show a previous card's label while
        // the new image loads, and it stays hidden if the load fails.
        mTVCardLevel.setVisibility(View.GONE);

        // showLevel is reassigned above, so it is not effectively final; this copy is what the
        // anonymous callback can capture.
        final boolean finalShowLevel = showLevel;
        Picasso.with(ctx)
                .load(card.getImageUrl())
                .placeholder(ContextCompat.getDrawable(ctx, R.drawable.card_placeholder))
                .into(mIVCardImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (finalShowLevel){
                            // Replaces the flat background colour set above with the rounded shape
                            // tinted by rarity, and only once the image is shown. Mutated, so that
                            // the colour is this label's alone.
                            GradientDrawable gd = (GradientDrawable) ContextCompat.getDrawable(ctx, R.drawable.card_level_background_shape).mutate();
                            gd.setColor(Color.parseColor(card.getCardRarity().getBackgroundColor()));
                            mTVCardLevel.setBackground(gd);
                            mTVCardLevel.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onError() {
                        mTVCardLevel.setVisibility(View.GONE);
                    }
                });
    }
}
