/*
 * Puts the menu fragment in the content view and implements its navigation callbacks. Deck
 * advisor, chest tracker and wallpapers each start their own activity. Guides, news, videos and
 * wiki all start PostsListActivity with the post type as an extra.
 */
package com.meltavex.masterclashroyale.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.meltavex.masterclashroyale.ui.fragments.MenuFragment;
import com.meltavex.masterclashroyale.utils.AppConstants;

/**
 * Launcher: shows the main menu and opens the screen of the tapped entry.
 */
public class MainActivity extends BaseActivity implements MenuFragment.onMenuFragmentInteractions {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its menu fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // The tag lets the fragment be found again by MenuFragment.TAG.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MenuFragment(), MenuFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void goToGuides() {
        openPostsList(AppConstants.PostTypes.GUIDE);
    }

    @Override
    public void goToNews() {
        openPostsList(AppConstants.PostTypes.NEW);
    }

    @Override
    public void goToDeckAdvisor() {
        startActivity(new Intent(this, DeckAdvisorActivity.class));
    }

    @Override
    public void goToChestTracker() {
        startActivity(new Intent(this, ChestTrackerActivity.class));
    }

    @Override
    public void goToVideos() {
        openPostsList(AppConstants.PostTypes.VIDEO);
    }

    @Override
    public void goToWallpapers() {
        startActivity(new Intent(this, WallpaperListActivity.class));
    }

    @Override
    public void goToWiki() {
        openPostsList(AppConstants.PostTypes.WIKI);
    }

    /**
     * The PostTypes value is put in as a Serializable. PostsListActivity reads it back with
     * getSerializableExtra under the same key.
     */
    private void openPostsList(AppConstants.PostTypes listType) {
        Intent intent = new Intent(this, PostsListActivity.class);
        intent.putExtra(PostsListActivity.ARG_LIST_TYPE, listType);
        startActivity(intent);
    }
}
