/*
 * Renders one entry of the chest rotation: a chest picture and a numbered, localized title for one
 * of four chest kinds, a background that marks the selected entry, and the animated touch effect
 * on the image. The adapter passes the zero-based position and the selection flag on every bind.
 */
package com.meltavex.masterclashroyale.ui.adapters.holders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.utils.AnimUtils;
import com.meltavex.masterclashroyale.utils.AppConstants;

public class ChestRotationHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvChestTitle) protected TextView mTVTitle;
    @BindView(R.id.ivChestImage) protected ImageView mIVImage;
    @BindView(R.id.cvChestItem) protected CardView mCVChestItem;

    public ChestRotationHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    public void bind(AppConstants.Chests chest, int position, boolean isSelected){
        // The addition runs before the string concatenation, so the label is one-based: position 0
        // gives "1", and the title then reads "1. " followed by the chest name.
        String textPosition = position + 1 + "";
        Context ctx = mIVImage.getContext();
        if(chest == AppConstants.Chests.SILVER){
            mIVImage.setImageResource(R.drawable.ic_chest_opened_silver);
            mTVTitle.setText(textPosition + ". " + ctx.getString(R.string.chest_silver_name));
        } else if(chest == AppConstants.Chests.GOLD){
            mIVImage.setImageResource(R.drawable.ic_chest_opened_golden);
            mTVTitle.setText(textPosition + ". " + ctx.getString(R.string.chest_gold_name));
        } else if(chest == AppConstants.Chests.MAGICAL){
            mIVImage.setImageResource(R.drawable.ic_chest_opened_magical);
            mTVTitle.setText(textPosition + ". " + ctx.getString(R.string.chest_magical_name));
        } else if(chest == AppConstants.Chests.GIANT){
            mIVImage.setImageResource(R.drawable.ic_chest_opened_giant);
            mTVTitle.setText(textPosition + ". " + ctx.getString(R.string.chest_giant_name));
        }

        // Both branches set a color, so a recycled view never keeps the highlight of an entry it
        // showed earlier.
        if(isSelected){
            mCVChestItem.setBackgroundColor(ContextCompat.getColor(ctx, R.color.accent_ligther));
        }else{
            mCVChestItem.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white));
        }

        // A new touch listener replaces the previous one on each bind.
        View.OnTouchListener animatedOnTouchListener = AnimUtils.getAnimatedOnTouchListener(ctx);
        mIVImage.setOnTouchListener(animatedOnTouchListener);
    }
}
