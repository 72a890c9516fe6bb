/*
 * Shows a wallpaper post as a single image, loaded by Picasso with corners of radius 15 and no
 * margin.
 */
package com.meltavex.masterclashroyale.ui.adapters.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Post;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class PostWallpaperHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivWallpaperImage)
    protected ImageView mIVImage;


    public PostWallpaperHolder(View itemView) {
        super(itemView);
        // ButterKnife fills mIVImage here through PostWallpaperHolder_ViewBinding, before bind can
        // be called.
        ButterKnife.bind(this, itemView);
    }

    public void bind( Post post) {
        Transformation transformation = new RoundedCornersTransformation(15, 0);
        // Picasso replaces any load still bound to mIVImage with this one, so a recycled holder
        // ends up with the new post's image.
        Picasso.with(mIVImage.getContext()).load(post.getFeaturedImage()).transform(transformation).into(mIVImage);
    }
}
