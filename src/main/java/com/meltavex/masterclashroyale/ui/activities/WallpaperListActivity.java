/*
 * Shows a wallpaper list under a collapsing app bar and opens an image viewer dialog for a post.
 * That post comes either from the launching intent under ARG_POST or from the list fragment
 * through onWallpaperClicked. onCreate reads the extra, sets the layout, binds views, installs the
 * toolbar as the action bar, and adds an offset listener that fades a title in when the bar
 * collapses and clears it when the bar expands. attachBaseContext wraps the context with
 * Calligraphy so its font handling applies to the inflated views.
 */
package com.meltavex.masterclashroyale.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Post;
import com.meltavex.masterclashroyale.ui.fragments.ImageViewerFragment;
import com.meltavex.masterclashroyale.ui.fragments.WallpaperListFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WallpaperListActivity extends BaseActivity implements WallpaperListFragment.onPostWallpaperListFragmentInteractions {

    /**
     * Intent extra key for the Post that onCreate reads; callers must put a Parcelable Post under
     * it.
     */
    public static String ARG_POST = "ARG_POST";

    @BindView(R.id.appBarWallpaperList)
    protected AppBarLayout mAppBarLayout;

    @BindView(R.id.toolbarWallpaperList)
    protected Toolbar mToolbar;

    @BindView(R.id.collapsingToolbarWallpaperList)
    protected CollapsingToolbarLayout mCollapsingToolbar;

    @BindView(R.id.rlCollapsingContent)
    protected RelativeLayout mRLCollapsingContent;

    @BindView(R.id.tvToolbarTitle)
    protected TextView mTVToolbarTitle;

    @BindView(R.id.ivWallpaperListHeaderBackground)
    protected ImageView mIVHeaderBackground;

    @BindView(R.id.tvWallpaerListHeaderDescription)
    protected TextView mTVHeaderDescription;

    @BindView(R.id.ivHeaderIcon)
    protected ImageView mIVHeaderIcon;

    /**
     * Stays null when the activity is started without extras or without this key, and then no
     * viewer opens at start.
     */
    private Post mPost;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null)
            mPost = getIntent().getExtras().getParcelable(ARG_POST);

        // The layout must be set before ButterKnife.bind, since binding looks the views up in the
        // inflated hierarchy.
        setContentView(R.layout.activity_post_wallaper_list);

        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            // The action bar title is blanked so the only visible title is mTVToolbarTitle, which
            // the offset listener controls.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, final int verticalOffset) {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        // verticalOffset is 0 when fully expanded and goes down to minus the total
                        // scroll range; collapsed means the offset has passed minus (range minus
                        // toolbar height). Example: range 400 and toolbar 112 give collapsed at
                        // offset -288 or below.
                        boolean barIsCollapsed = (mAppBarLayout.getTotalScrollRange() - mToolbar.getHeight()) * (-1) >= verticalOffset;
                        // Checking for an empty title makes the fade-in run once per collapse
                        // instead of on every offset event while collapsed.
                        if (barIsCollapsed && mTVToolbarTitle.getText().toString().equalsIgnoreCase("")) {
                            Animation in = new AlphaAnimation(0.0f, 1.0f);
                            in.setDuration(1000);
                            mTVToolbarTitle.setText(getString(R.string.menu_item_wallpaper_title));
                            mTVToolbarTitle.startAnimation(in);
                        } else if (!mTVToolbarTitle.getText().toString().equalsIgnoreCase("") && !barIsCollapsed)
                            mTVToolbarTitle.setText("");
                    }
                });
            }
        });

        // The list is added first so the viewer dialog opens over it. A recreated activity gets its
        // viewer back from the fragment manager.
        loadListFragment();
        // Without the savedInstanceState check, each recreation would show a second viewer over
        // the one restored by the fragment manager.
        if (mPost != null && savedInstanceState == null)
            openImageViewer(mPost);
    }

    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void loadListFragment() {
        WallpaperListFragment frag = WallpaperListFragment.newInstance();
        // replace rather than add, so a recreated activity swaps out the restored list fragment
        // instead of stacking a second one in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, frag).commit();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate; it acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override public void onWallpaperClicked(Post post) {
        openImageViewer(post);
    }

    /**
     * The post travels in the fragment arguments under ImageViewerFragment.ARG_POST and the dialog
     * is shown with ImageViewerFragment.TAG.
     */
    private void openImageViewer(Post post) {
        ImageViewerFragment frag = ImageViewerFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ImageViewerFragment.ARG_POST, post);
        frag.setArguments(bundle);
        frag.show(getSupportFragmentManager(), ImageViewerFragment.TAG);
    }

}
