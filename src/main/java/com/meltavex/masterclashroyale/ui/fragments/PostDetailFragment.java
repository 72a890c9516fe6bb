/*
 * Shows one post, handed over as a Parcelable in the fragment's arguments. newInstance stores the
 * Post in a Bundle, and onCreate reads it back into mPost and turns on the options menu.
 * onCreateView inflates the layout and binds the WebView, onViewCreated loads the post's HTML into
 * it, and the share item passes the title and link to Utils.shareText. Every callback after
 * onCreate depends on mPost having been set there.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Post;
import com.meltavex.masterclashroyale.utils.Utils;

/**
 * Shows the content of one post in a WebView; its menu shares the post's title and link.
 */
public class PostDetailFragment extends BaseFragment {

    /**
     * The Bundle key that newInstance writes and onCreate reads; the two must use the same value.
     */
    public static String ARG_POST = "ARG_POST";

    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null before the view exists.
     */
    @BindView(R.id.wvPostContent) protected WebView mWVContent;

    /**
     * Set once in onCreate and then read by onViewCreated and the share action.
     */
    private Post mPost;

    /**
     * The post goes into the arguments rather than a constructor, because Android recreates
     * fragments through the no-argument constructor and restores only their arguments.
     */
    public static PostDetailFragment newInstance(Post post) {
        PostDetailFragment frag = new PostDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_POST, post);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, so getArguments returns null
        // and this line throws.
        mPost = getArguments().getParcelable(ARG_POST);
        // Without this call Android never calls onCreateOptionsMenu, and the share item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_detail, container, false);
        // Binding must happen before onViewCreated, which uses mWVContent.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The post's link is the base address, so relative links in the content resolve.
        mWVContent.loadDataWithBaseURL(mPost.getLink(), mPost.getContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_post_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consuming the share item returns true; any other item goes to the superclass.
        if (item.getItemId() == R.id.sharePost) {
            Utils.shareText(getActivity(), mPost.getTitle(), mPost.getLink());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
