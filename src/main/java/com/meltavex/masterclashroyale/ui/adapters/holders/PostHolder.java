/*
 * Shows a post as a list row with its title, its date formatted by Utils.getDateString, and its
 * featured image with rounded corners loaded by Picasso. For a recycled holder, bind either starts
 * a new image load or cancels the old one and clears the picture.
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

public class PostHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivPostImage)
    protected ImageView mIVImage;

    @BindView(R.id.tvPostTitle)
    protected TextView mTVTitle;

    @BindView(R.id.tvPostPostedDate)
    protected TextView mTVPostedDate;


    public PostHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind( Post post, AppConstants.PostTypes postType) {
        mTVTitle.setText(post.getTitle());
        mTVPostedDate.setText(Utils.getDateString(Utils.DateStringType.MMMDDYYY, post.getDate()));

        // RoundedCornersTransformation takes a corner radius of 15 and a margin of 0.
        Transformation transformation = new RoundedCornersTransformation(15, 0);
        // As in PostVideoHolder: an empty path would make Picasso throw, so it loads nothing and
        // drops the image of a recycled holder's previous post.
        if (!TextUtils.isEmpty(post.getFeaturedImage())){
            Picasso.with(mIVImage.getContext()).load(post.getFeaturedImage()).transform(transformation).into(mIVImage);
        } else {
            // Cancelling first keeps a load still pending for the holder's previous post from
            // landing in the view after it has been cleared.
            Picasso.with(mIVImage.getContext()).cancelRequest(mIVImage);
            mIVImage.setImageDrawable(null);
        }
    }
}
