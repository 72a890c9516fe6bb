/*
 * Binds a video post to a list row the same way PostHolder does and with the same view ids: the
 * title, a date formatted by Utils.getDateString, and a featured image loaded by Picasso with
 * corners rounded at radius 15 and margin 0. ButterKnife fills the three view fields in the
 * constructor, before any bind.
 */
package com.meltavex.masterclashroyale.ui.adapters.holders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Post;
import com.meltavex.masterclashroyale.utils.AppConstants;
import com.meltavex.masterclashroyale.utils.Utils;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class PostVideoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivPostImage)
    protected ImageView mIVImage;

    @BindView(R.id.tvPostTitle)
    protected TextView mTVTitle;

    @BindView(R.id.tvPostPostedDate)
    protected TextView mTVPostedDate;


    public PostVideoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind( Post post, AppConstants.PostTypes postType) {
        mTVTitle.setText(post.getTitle());
        // Same call and MMMDDYYY format as in PostHolder, so both kinds of row show dates alike.
        mTVPostedDate.setText(Utils.getDateString(Utils.DateStringType.MMMDDYYY, post.getDate()));

        Transformation transformation = new RoundedCornersTransformation(15, 0);
        // With a null or empty featured image nothing is loaded, and the image of a recycled
        // holder's previous post, shown or still loading, is dropped.
        if (!TextUtils.isEmpty(post.getFeaturedImage())){
            // Picasso replaces any request still attached to mIVImage with this one, so a recycled
            // holder ends up showing only the newest post's image.
            Picasso.with(mIVImage.getContext()).load(post.getFeaturedImage()).transform(transformation).into(mIVImage);
        } else {
            Picasso.with(mIVImage.getContext()).cancelRequest(mIVImage);
            mIVImage.setImageDrawable(null);
        }
    }
}
