/*
 * Shows the app's main menu and turns taps on its seven menu items into navigation calls on the
 * host activity. onAttach takes the activity as the listener, and onCreateView inflates the layout
 * and binds the items. onViewCreated then gives every item the same click listener. That listener
 * matches the tapped view's tag against string resources to pick which goTo method to call.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.ui.widgets.MenuItem;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link onMenuFragmentInteractions} interface
 * to handle interaction events.
 */
public class MenuFragment extends BaseFragment {

    /**
     * Holds the fully qualified class name.
     */
    public static String TAG = MenuFragment.class.getName();
    /**
     * The host activity, set in onAttach; the click listener does no navigation while this is
     * null.
     */
    private onMenuFragmentInteractions mListener;

    @BindView(R.id.miGuides) protected MenuItem mMIGuides;
    @BindView(R.id.miNews) protected MenuItem mMINews;
    @BindView(R.id.miDeckAdvisor) protected MenuItem mMIDeckAdvisor;
    @BindView(R.id.miChestTracker) protected MenuItem mMIChestTracker;
    @BindView(R.id.miVideo) protected MenuItem mMIVideo;
    @BindView(R.id.miWiki) protected MenuItem mMIWiki;
    @BindView(R.id.miWallpaper) protected MenuItem mMIWallpaper;


    public MenuFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An activity without the interface fails here at attach time rather than at the first
        // tap.
        if(getActivity() instanceof onMenuFragmentInteractions){
            mListener = (onMenuFragmentInteractions) getActivity();
        }else{
            throw new RuntimeException("Activity must implement onMenuFragmentInteractions");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding has to happen before onViewCreated, because initView dereferences every bound
        // item.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView() {
        mMIGuides.setOnClickListener(onMenuItemClicked);
        mMINews.setOnClickListener(onMenuItemClicked);
        mMIDeckAdvisor.setOnClickListener(onMenuItemClicked);
        mMIChestTracker.setOnClickListener(onMenuItemClicked);
        mMIVideo.setOnClickListener(onMenuItemClicked);
        mMIWiki.setOnClickListener(onMenuItemClicked);
        mMIWallpaper.setOnClickListener(onMenuItemClicked);
    }

    /**
     * One listener is shared by all seven items, and it tells them apart by the view tag rather
     * than by the view id.
     */
    private View.OnClickListener onMenuItemClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(mListener != null){
                // Each item needs a tag set in the layout; getTag returns null for an untagged
                // view, and toString then throws.
                String tag = view.getTag().toString();
                String guideTag = getString(R.string.tag_guides);
                String newsTag = getString(R.string.tag_news);
                String deckAdvisorTag = getString(R.string.tag_deck_advisor);
                String chestTrackerTag = getString(R.string.tag_chest_tracker);
                String videoTag = getString(R.string.tag_video);
                String wikiTag = getString(R.string.tag_wiki);
                String wallpaperTag = getString(R.string.tag_wallpaper);
                // The comparison ignores case, so the tag "Guides" matches a resource value of
                // "guides". A tag that matches none of the seven resources does nothing. The order
                // of the checks only matters if two resources share a value.
                if(guideTag.equalsIgnoreCase(tag)){
                    mListener.goToGuides();
                }else if(newsTag.equalsIgnoreCase(tag)){
                    mListener.goToNews();
                }else if(deckAdvisorTag.equalsIgnoreCase(tag)){
                    mListener.goToDeckAdvisor();
                }else if(chestTrackerTag.equalsIgnoreCase(tag)){
                    mListener.goToChestTracker();
                }else if(wallpaperTag.equalsIgnoreCase(tag)){
                    mListener.goToWallpapers();
                }else if(videoTag.equalsIgnoreCase(tag)){
                    mListener.goToVideos();
                }else if(wikiTag.equalsIgnoreCase(tag)){
                    mListener.goToWiki();
                }
            }
        }
    };

    /**
     * The contract the host activity must implement, with one method per menu item.
     */
    public interface onMenuFragmentInteractions {
        void goToGuides();
        void goToNews();
        void goToDeckAdvisor();
        void goToChestTracker();
        void goToVideos();
        void goToWallpapers();
        void goToWiki();
    }
}
