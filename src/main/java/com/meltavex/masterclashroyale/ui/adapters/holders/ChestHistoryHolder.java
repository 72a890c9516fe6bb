/*
 * Holds one chest-history cell whose single image view is filled from the chest passed to bind.
 */
package com.meltavex.masterclashroyale.ui.adapters.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.utils.AppConstants;
import com.meltavex.masterclashroyale.utils.GameLogic;

public class ChestHistoryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivChestHistory) protected ImageView mIVImage;

    public ChestHistoryHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    public void bind(AppConstants.Chests chest){
        // The image arrives as a resource id from GameLogic, asked for with true as the second
        // argument, and Picasso loads it into the view.
        Picasso.with(mIVImage.getContext()).load(GameLogic.getImageResourceIdForChest(chest, true)).into(mIVImage);
    }
}
