/*
 * Shows a list of posts in the wallpaper row layout, with one holder type for every position. Each
 * row view gets the animated touch listener when it is created and is then bound to the post at
 * its position.
 */
package com.meltavex.masterclashroyale.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Post;
import com.meltavex.masterclashroyale.ui.adapters.holders.PostWallpaperHolder;
import com.meltavex.masterclashroyale.utils.AnimUtils;

import java.util.List;

public class PostWallpaperAdapter extends RecyclerView.Adapter<PostWallpaperHolder>{

    private List<Post> mPosts;

    public PostWallpaperAdapter(List<Post> posts) {
        // The list is kept by reference, so a caller that changes it must notify the adapter
        // itself; this class offers no update method.
        mPosts = posts;
    }

    @Override
    public PostWallpaperHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_wallpaper, parent, false);
        View.OnTouchListener animatedOnTouchListener = AnimUtils.getAnimatedOnTouchListener(parent.getContext());
        v.setOnTouchListener(animatedOnTouchListener);
        return new PostWallpaperHolder(v);
    }

    @Override
    public void onBindViewHolder(PostWallpaperHolder holder, int position) {
        Post p = mPosts.get(position);
        holder.bind(p);
    }

    @Override
    public int getItemCount() {
        return mPosts.size();
    }
}
