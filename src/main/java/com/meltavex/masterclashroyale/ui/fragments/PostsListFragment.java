/*
 * Shows a paged list of posts of one type (news, guides, videos or wiki) that keeps loading as the
 * user scrolls, and forwards taps to the host activity. newInstance stores the type in the
 * arguments, and onCreate reads it back and takes the activity as the listener. initUi sets up the
 * RecyclerView, an endless-scroll listener, the tap handling and the first page request. Every
 * page goes through getMorePosts to WPNetworkController with one shared callback, which appends
 * the returned posts to mPosts, the list the adapter was built with.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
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
import com.meltavex.masterclashroyale.ui.adapters.PostAdapter;
import com.meltavex.masterclashroyale.utils.AppConstants;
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
 * {@link onPostListFragmentInteractions} interface
 * to handle interaction events.
 * Use the {@link PostsListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PostsListFragment extends BaseFragment {

    /**
     * The bundle key for the list type; newInstance writes it and onCreate reads it.
     */
    public static String ARG_LIST_TYPE = "ARG_LIST_TYPE";

    private onPostListFragmentInteractions mListener;
    /**
     * Picks which endpoint getMorePosts calls and how taps are routed. It stays null if no
     * arguments were set, and then no request is made.
     */
    private AppConstants.PostTypes mListType;
    /**
     * The list handed to the adapter; onPostsGetted appends to it and then notifies the adapter.
     */
    private List<Post> mPosts = new ArrayList<>();
    private EndlessScrollListener mScrollListener;
    private PostAdapter mAdapter;

    @BindView(R.id.rvPostsList) protected RecyclerView mRVPostsList;
    @BindView(R.id.pbLoader) protected ProgressBar mPBLoader;

    public PostsListFragment() {
        // Required empty public constructor
    }

    public static PostsListFragment newInstance(AppConstants.PostTypes listType) {
        PostsListFragment frag = new PostsListFragment();
        Bundle bundle = new Bundle();
        // PostTypes is stored as a Serializable, which is why onCreate casts it back.
        bundle.putSerializable(ARG_LIST_TYPE, listType);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            mListType = (AppConstants.PostTypes) getArguments().getSerializable(ARG_LIST_TYPE);
        }

        // Fails at creation when the host activity lacks the interface.
        if(getActivity() instanceof onPostListFragmentInteractions){
            mListener = (onPostListFragmentInteractions) getActivity();
        }else{
            throw new RuntimeException("Activity must implement onPostListFragmentInteractions");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_posts_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi(view);
    }

    private void initUi(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRVPostsList.setLayoutManager(layoutManager);
        showBackArrow(R.color.back_arrow);

        mAdapter = new PostAdapter(mPosts, mListType);
        mRVPostsList.setAdapter(mAdapter);

        // The listener is built with 1, the same page the first request below asks for. Each page
        // number it reports goes straight to getMorePosts.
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
                // The position indexes mPosts directly, so the list order and the adapter order
                // must agree.
                onPostClicked(mPosts.get(position));
            }
        });

        // A re-created view starts again from page 1, as its listener does.
        mPosts.clear();
        // Without the clear, a re-created view would add page 1 again on top of the posts kept
        // from the old view.
        getMorePosts(1);
    }

    private void getMorePosts(int page) {
        // There is one branch per supported type; any other value, including null, sends no
        // request.
        if(mListType == AppConstants.PostTypes.NEW){
            WPNetworkController.getInstance().getNewsByPage(page, onGetPostsCallback);
        }else if(mListType == AppConstants.PostTypes.GUIDE){
            WPNetworkController.getInstance().getGuidesByPage(page, onGetPostsCallback);
        }else if(mListType == AppConstants.PostTypes.VIDEO){
            WPNetworkController.getInstance().getVideosByPage(page, onGetPostsCallback);
        }else if(mListType == AppConstants.PostTypes.WIKI){
            WPNetworkController.getInstance().getWikiByPage(page, onGetPostsCallback);
        }
    }

    private void onPostClicked(Post p) {
        if(mListener != null){
            // Video posts go to onVideoClicked, and posts of every other type go to
            // onOtherThanVideoClicked.
            if(mListType == AppConstants.PostTypes.VIDEO){
                mListener.onVideoClicked(p);
            }else{
                mListener.onOtherThanVideoClicked(p);
            }
        }
    }

    /**
     * One callback instance serves every page request, and the results are appended in the order
     * the responses arrive.
     */
    private Callback<List<Post>> onGetPostsCallback = new Callback<List<Post>>() {
        @Override
        public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
            // The loader is hidden before the isAdded check, so this also runs when the fragment
            // is no longer attached.
            mPBLoader.setVisibility(View.GONE);
            // Posts are applied only while the fragment is attached to its activity.
            if(isAdded()){
                onPostsGetted(response.body());
            }
        }

        @Override
        public void onFailure(Call<List<Post>> call, Throwable t) {
            mPBLoader.setVisibility(View.GONE);
            // getView is null once the view has been destroyed, and then no Snackbar is shown.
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
        // New posts are appended and never replace the old ones, so page 2's posts land after page
        // 1's.
        mPosts.addAll(posts);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The host activity's contract for handling post taps.
     */
    public interface onPostListFragmentInteractions {
        void onOtherThanVideoClicked(Post p);
        void onVideoClicked(Post p);
    }
}
