/*
 * Tests setting a wallpaper from the image viewer, reached from the wallpaper grid, for each
 * answer to the storage permission. The cases are: granted when asked, already granted, denied,
 * and denied with never ask again. Each test starts in the viewer of the first wallpaper with its
 * image drawn. tapSetAsWallpaper fires the toolbar action, and answerPermissionRequest feeds the
 * user's answer back into the activity. The system wallpaper bitmap held by WallpaperManager's
 * shadow shows whether anything was set. A last test checks that recreating a screen launched with
 * a post keeps a single viewer.
 */
package com.meltavex.masterclashroyale.ui;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.meltavex.masterclashroyale.AppTestCase;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.TestHelper;
import com.meltavex.masterclashroyale.model.Post;
import com.meltavex.masterclashroyale.ui.activities.WallpaperListActivity;
import com.meltavex.masterclashroyale.ui.fragments.ImageViewerFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WallpaperTest extends AppTestCase {

    /**
     * The permission each request is expected to ask for first.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private WallpaperListActivity activity;
    private ImageViewerFragment viewer;

    /** From the menu to the viewer of the first wallpaper, with its image shown. */
    @Before
    public void openTheFirstWallpaper() {
        activity = TestHelper.openFromMenu(R.id.miWallpaper, WallpaperListActivity.class);
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rvPostsList);
        // Waits until the grid's first row exists before tapping it.
        TestHelper.waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestHelper.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(ImageViewerFragment.TAG) != null);
        viewer = (ImageViewerFragment) activity.getSupportFragmentManager().findFragmentByTag(ImageViewerFragment.TAG);
        final ImageView image = (ImageView) viewer.getView().findViewById(R.id.ivWallpaperContainer);
        // Tests begin only once the viewer's image is drawn.
        TestHelper.waitFor(() -> image.getDrawable() != null);
    }

    private void tapSetAsWallpaper() {
        Toolbar toolbar = (Toolbar) viewer.getView().findViewById(R.id.ivImageViewerToolbar);
        toolbar.getMenu().performIdentifierAction(R.id.setAsWallpaper, 0);
    }

    private void answerPermissionRequest(int grantResult) {
        // Takes the activity's last permission request and answers it with the same code and
        // permissions, as the platform would after its dialog.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(STORAGE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grantResult});
    }

    private static android.graphics.Bitmap wallpaper() {
        // Null until a bitmap is set for the system wallpaper.
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void aWallpaperIsSetOnceTheUserAllowsIt() {
        tapSetAsWallpaper();
        // Nothing is set while the request still waits for an answer.
        assertNull(wallpaper());

        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
        assertNotNull(wallpaper());
        assertEquals(activity.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());

        // The back button closes the viewer.
        viewer.getView().findViewById(R.id.back_button).performClick();
        TestHelper.waitForNetwork();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ImageViewerFragment.TAG));
    }

    @Test
    public void withThePermissionAlreadyGrantedTheWallpaperIsSetAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        tapSetAsWallpaper();
        // With the permission already held, no request is made at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNotNull(wallpaper());
    }

    @Test
    public void aDenialLeavesTheWallpaperAsItWas() {
        // A rationale of true means the user can still be asked again, so a denial just leaves
        // things as they were, with no toast.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        tapSetAsWallpaper();
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);
        assertNull(wallpaper());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDenialWithNeverAskAgainTellsHowToAllowIt() {
        // A rationale of false after a denial is how never ask again appears, so the user is told
        // how to allow the permission.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        tapSetAsWallpaper();
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);
        assertNull(wallpaper());
        assertEquals(activity.getString(R.string.wallpaper_permission_never_ask), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWallpaperGivenAtLaunchKeepsOneViewerWhenTheScreenIsRecreated() {
        Post post = viewer.getArguments().getParcelable(ImageViewerFragment.ARG_POST);
        // Launches a fresh screen with the first wallpaper's post as its ARG_POST extra.
        Intent launch = new Intent(activity, WallpaperListActivity.class).putExtra(WallpaperListActivity.ARG_POST, post);
        ActivityController<WallpaperListActivity> controller = Robolectric.buildActivity(WallpaperListActivity.class, launch).setup();
        // Recreation restores the fragments from saved state. The count below shows the launch
        // post does not add a second viewer on top of the restored one.
        controller.recreate();
        int viewers = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImageViewerFragment) {
                viewers++;
            }
        }
        assertEquals(1, viewers);
    }
}
