package com.meltavex.masterclashroyale.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;

import com.meltavex.masterclashroyale.AppTestCase;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.TestHelper;
import com.meltavex.masterclashroyale.ui.activities.MainActivity;
import com.meltavex.masterclashroyale.ui.activities.PostsListActivity;
import com.meltavex.masterclashroyale.ui.fragments.PostDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PostsTest extends AppTestCase {

    private static PostsListActivity openFromMenu(int menuItemId) {
        final PostsListActivity activity = TestHelper.openFromMenu(menuItemId, PostsListActivity.class);
        // Waits for the first page, five rows or more, so each test starts with rows it can tap.
        TestHelper.waitFor(() -> list(activity).getAdapter().getItemCount() >= 5);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.rvPostsList);
    }

    @Test
    public void newsGuidesAndWikiListTheirCategoryPageByPage() {
        // Each row holds the menu entry, a title on the first page and a title on the second page.
        Object[][] lists = {
                {R.id.miNews, "Season update announced", "Developer questions answered"},
                {R.id.miGuides, "How to beat a golem push", "Counters for the phantom"},
                {R.id.miWiki, "Elixir", "Tournaments"},
        };
        for (Object[] expected : lists) {
            final PostsListActivity activity = openFromMenu((Integer) expected[0]);
            assertNotNull(TestHelper.findText(list(activity), (String) expected[1]));
            // Scrolling to the end of the first page brings the second one.
            list(activity).scrollToPosition(4);
            // Seven rows means the second page added two rows to the five of the first.
            TestHelper.waitFor(() -> list(activity).getAdapter().getItemCount() == 7);
            list(activity).scrollToPosition(6);
            TestHelper.waitFor(() -> TestHelper.findText(list(activity), (String) expected[2]) != null);
            // The third page is past the end: nothing is added.
            TestHelper.waitForNetwork();
            assertEquals(7, list(activity).getAdapter().getItemCount());
        }
    }

    @Test
    public void aListWithTheServerDownShowsTheServerError() throws Exception {
        // The click only queues the intent. The server is stopped before the list screen is built
        // from that intent, so its first request fails.
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.miNews).performClick();
        stopServerNow();
        try {
            final PostsListActivity activity = TestHelper.startNext(menu, PostsListActivity.class);
            final String error = activity.getString(R.string.generic_server_error);
            TestHelper.waitFor(() -> TestHelper.findText(activity.getWindow().getDecorView(), error) != null);
        } finally {
            // Restarts the server even when the wait fails, for the tests that follow.
            restartServer();
        }
    }

    @Test
    public void aPostOpensItsContentAndCanBeShared() {
        PostsListActivity activity = openFromMenu(R.id.miNews);
        // Row 1 is the second post, whose content and share link are checked below.
        TestHelper.tapRow(list(activity), 1);
        TestHelper.waitForNetwork();

        WebView content = (WebView) activity.findViewById(R.id.wvPostContent);
        // The post body is loaded as HTML data with a base URL and read back from the WebView's
        // shadow.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<h2>Balance changes for rare cards</h2>"));

        shadowOf(activity).clickMenuItem(R.id.sharePost);
        // Sharing goes through a chooser; its EXTRA_INTENT holds the send intent with the post's
        // title and link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Balance changes for rare cards", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://127.0.0.1:8089/news/news-2/", share.getStringExtra(Intent.EXTRA_TEXT));

        // Back returns to the list as it was.
        int shownPosts = list(activity).getAdapter().getItemCount();
        activity.onBackPressed();
        TestHelper.waitForNetwork();
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof PostDetailFragment);
        assertEquals(shownPosts, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void aVideoOpensItsLink() {
        PostsListActivity activity = openFromMenu(R.id.miVideo);
        assertNotNull(TestHelper.findText(list(activity), "Top ladder match"));
        // Tapping a video starts a view intent on the video's URL instead of opening a detail
        // screen.
        TestHelper.tapRow(list(activity), 2);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:8089/videos/videos-3.mp4", intent.getDataString());
    }

    @Test
    public void aVideoWithoutAnImageShowsNoneEvenInARecycledRow() {
        PostsListActivity activity = openFromMenu(R.id.miVideo);
        RecyclerView.ViewHolder first = list(activity).findViewHolderForAdapterPosition(0);
        final ImageView image = (ImageView) first.itemView.findViewById(R.id.ivPostImage);
        // Waits until the first row's image is loaded, so there is a drawable that must be cleared
        // later.
        TestHelper.waitFor(() -> image.getDrawable() != null);

        // The second video has no featured image; the first row is recycled for it.
        list(activity).getAdapter().bindViewHolder(first, 1);
        TestHelper.waitForNetwork();
        assertNull(image.getDrawable());
    }
}
