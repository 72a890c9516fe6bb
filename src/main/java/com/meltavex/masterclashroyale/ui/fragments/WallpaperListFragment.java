/*
 * Shows wallpaper posts in a two-column grid that loads further pages as the user scrolls, and
 * passes taps to the host activity. onCreate takes the activity as the listener. onViewCreated
 * builds the grid, the adapter, the endless-scroll listener and the tap handler, and then requests
 * page 1. Every page request goes through getMorePosts with one shared callback, which appends the
 * results to mPosts, the list given to the adapter.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Post;
import com.meltavex.masterclashroyale.network.wordpress.WPNetworkController;
import com.meltavex.masterclashroyale.ui.adapters.PostWallpaperAdapter;
import com.meltavex.masterclashroyale.utils.EndlessScrollListener;
import com.meltavex.masterclashroyale.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link onPostWallpaperListFragmentInteractions} interface
 * to handle interaction events.
 * Use the {@link WallpaperListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WallpaperListFragment extends BaseFragment {

    public static String ARG_LIST_TYPE = "ARG_LIST_TYPE";

    private onPostWallpaperListFragmentInteractions mListener;
    private List<Post> mPosts = new ArrayList<>();
    private EndlessScrollListener mScrollListener;
    private PostWallpaperAdapter mAdapter;

    @BindView(R.id.rvPostsList) protected RecyclerView mRVPostsList;
    @BindView(R.id.pbLoader) protected ProgressBar mPBLoader;

    public WallpaperListFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments are set, because this list has a single fixed content type.
     */
    public static WallpaperListFragment newInstance() {
        WallpaperListFragment frag = new WallpaperListFragment();
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails at creation when the activity lacks the interface, so mListener is non-null after
        // onCreate, and onPostWallpaperClicked relies on that.
        if(getActivity() instanceof onPostWallpaperListFragmentInteractions){
            mListener = (onPostWallpaperListFragmentInteractions) getActivity();
        }else{
            throw new RuntimeException("Activity must implement onPostWallpaperListFragmentInteractions");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_posts_wallpaper_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi();
    }

    private void initUi() {
        // The grid shows two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRVPostsList.setLayoutManager(layoutManager);
        showBackArrow(R.color.back_arrow);

        mAdapter = new PostWallpaperAdapter(mPosts);
        mRVPostsList.setAdapter(mAdapter);

        // The listener is built with 1, the same page the first request asks for; each later page
        // number goes straight to getMorePosts.
        mScrollListener = new EndlessScrollListener(layoutManager, 1) {
            @Override
            public void onLoadMore(int current_page) {
                getMorePosts(current_page);
            }
        };
        mRVPostsList.addOnScrollListener(mScrollListener);

        ItemClickSupport.addTo(mRVPostsList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // A negative position, such as RecyclerView's NO_POSITION of -1, is ignored
                // instead of being used as an index into mPosts.
                if(position >= 0){
                    onPostWallpaperClicked(mPosts.get(position));
                }
            }
        });

        // A re-created view starts again from page 1, as its listener does.
        mPosts.clear();
        // Clearing first makes a re-created view show page 1 once, instead of appending it to the
        // old posts.
        getMorePosts(1);
    }

    private void getMorePosts(int page) {
        // Every page comes from the wallpapers endpoint, whatever its number.
        WPNetworkController.getInstance().getWallpapersByPage(page, onGetPostsCallback);
    }

    private void onPostWallpaperClicked(Post p) {
        mListener.onWallpaperClicked(p);
    }

    private Callback<List<Post>> onGetPostsCallback = new Callback<List<Post>>() {
        @Override
        public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
            mPBLoader.setVisibility(View.GONE);
            // Results are applied only while the fragment is attached; the loader is hidden either
            // way.
            if(isAdded()){
                onPostsGetted(response.body());
            }

        }

        @Override
        public void onFailure(Call<List<Post>> call, Throwable t) {
            mPBLoader.setVisibility(View.GONE);
            // No Snackbar is shown once the view has been destroyed.
            if(getView() != null){
                Snackbar.make(getView(), getString(R.string.generic_server_error), Snackbar.LENGTH_LONG).show();
            }
        }
    };

    private void onPostsGetted(List<Post> posts) {
        mPBLoader.setVisibility(View.GONE);
        // an unsuccessful HTTP response has no body
        if(posts == null){
            return;
        }
        // Appends the page after the earlier ones, so a second page of posts lands after the first
        // in the grid.
        mPosts.addAll(posts);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The host activity's contract for wallpaper taps.
     */
    public interface onPostWallpaperListFragmentInteractions {
        void onWallpaperClicked(Post p);
    }
}
