/*
 * Lists posts in one of two layouts, a plain post row or a video row, chosen for the whole list by
 * the list type given at construction. getItemViewType and onBindViewHolder both decide by that
 * list type rather than by anything in the post. Every row view gets the shared animated touch
 * listener when it is created.
 */
package com.meltavex.masterclashroyale.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Post;
import com.meltavex.masterclashroyale.ui.adapters.holders.PostHolder;
import com.meltavex.masterclashroyale.ui.adapters.holders.PostVideoHolder;
import com.meltavex.masterclashroyale.utils.AnimUtils;
import com.meltavex.masterclashroyale.utils.AppConstants;

import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<Post> mPosts;
    private AppConstants.PostTypes mListType;

    public PostAdapter(List<Post> posts, AppConstants.PostTypes listType) {
        mPosts = posts;
        mListType = listType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // One listener instance is built for each view holder created and attached to its inflated
        // row.
        View.OnTouchListener animatedOnTouchListener = AnimUtils.getAnimatedOnTouchListener(parent.getContext());

        // Any view type other than POST_VIEW_TYPE_NEW falls through to the video layout.
        if(viewType == AppConstants.POST_VIEW_TYPE_NEW){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
            v.setOnTouchListener(animatedOnTouchListener);
            holder = new PostHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_video, parent, false);
            v.setOnTouchListener(animatedOnTouchListener);
            holder = new PostVideoHolder(v);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        Post p = mPosts.get(position);
        if(p != null){
            // Example: a VIDEO list yields the video view type for each non-null post, while any
            // other list type yields the plain type.
            if(mListType == AppConstants.PostTypes.VIDEO){
                return AppConstants.POST_VIEW_TYPE_VIDEO;
            } else {
                return AppConstants.POST_VIEW_TYPE_NEW;
            }
        } else
            return AppConstants.POST_VIEW_TYPE_NEW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Post p = mPosts.get(position);
        // The holder is cast according to the list type, the same test getItemViewType applies to
        // non-null posts, and the list type is also handed on to bind.
        if(mListType == AppConstants.PostTypes.VIDEO) {
            ((PostVideoHolder)holder).bind(p, mListType);
        } else {
            ((PostHolder)holder).bind(p, mListType);
        }
    }

    @Override
    public int getItemCount() {
        return mPosts.size();
    }
}
