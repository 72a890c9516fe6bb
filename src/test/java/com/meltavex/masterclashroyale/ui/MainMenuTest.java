/*
 * Checks the launcher screen. Building MainActivity initialises the app's globals, and each of the
 * seven menu entries shows its title and starts its own screen. PostsListActivity serves four of
 * the entries, told apart by the ARG_LIST_TYPE extra; the other entries carry no such extra, so
 * null is expected for them.
 */
package com.meltavex.masterclashroyale.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.AppTestCase;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.ui.activities.ChestTrackerActivity;
import com.meltavex.masterclashroyale.ui.activities.DeckAdvisorActivity;
import com.meltavex.masterclashroyale.ui.activities.MainActivity;
import com.meltavex.masterclashroyale.ui.activities.PostsListActivity;
import com.meltavex.masterclashroyale.ui.activities.WallpaperListActivity;
import com.meltavex.masterclashroyale.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MainMenuTest extends AppTestCase {

    @Test
    public void launcherShowsTheSevenEntriesAndEachOpensItsScreen() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Start-up ran AppGlobal.initApp, which read the user's stored cards.
        assertNotNull(AppGlobal.getUserCards());

        // Each row holds the entry's view id, its title, the activity it starts, and the list type
        // extra expected, or null.
        Object[][] entries = {
                {R.id.miNews, "News", PostsListActivity.class, AppConstants.PostTypes.NEW},
                {R.id.miGuides, "Guides", PostsListActivity.class, AppConstants.PostTypes.GUIDE},
                {R.id.miDeckAdvisor, "Deck Advisor", DeckAdvisorActivity.class, null},
                {R.id.miChestTracker, "Chest Tracker", ChestTrackerActivity.class, null},
                {R.id.miVideo, "Videos", PostsListActivity.class, AppConstants.PostTypes.VIDEO},
                {R.id.miWiki, "Wiki", PostsListActivity.class, AppConstants.PostTypes.WIKI},
                {R.id.miWallpaper, "Wallpapers", WallpaperListActivity.class, null},
        };
        for (Object[] entry : entries) {
            // The title is searched inside the entry view, because each entry has its own tvTitle.
            TextView title = (TextView) activity.findViewById((Integer) entry[0]).findViewById(R.id.tvTitle);
            assertEquals(entry[1], title.getText().toString());

            activity.findViewById((Integer) entry[0]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent from its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) entry[2]).getName(), intent.getComponent().getClassName());
            assertEquals(entry[3], intent.getSerializableExtra(PostsListActivity.ARG_LIST_TYPE));
        }
    }
}
