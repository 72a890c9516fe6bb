/*
 * Reads the post type from the launching intent, binds the header views, styles the collapsing
 * header for that type and places PostsListFragment for it, but only on a first creation. The
 * fragment reports taps through two callbacks. A video leaves the app through an ACTION_VIEW
 * intent on its link, and any other post gets a PostDetailFragment pushed onto the back stack.
 */
package com.meltavex.masterclashroyale.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Post;
import com.meltavex.masterclashroyale.ui.fragments.PostDetailFragment;
import com.meltavex.masterclashroyale.ui.fragments.PostsListFragment;
import com.meltavex.masterclashroyale.utils.AppConstants;

/**
 * Shows the posts of one type (news, guides, videos or wiki) under a collapsing header for that
 * type. A video opens its link; any other post opens its detail over the list.
 */
public class PostsListActivity extends BaseActivity implements PostsListFragment.onPostListFragmentInteractions {

    /**
     * This is the intent extra key under which callers put a PostTypes value, as
     * MainActivity.openPostsList does.
     */
    public static String ARG_LIST_TYPE = "ARG_LIST_TYPE";

    @BindView(R.id.appBarPostLists)
    protected AppBarLayout mAppBarLayout;

    @BindView(R.id.toolbarPostsList)
    protected Toolbar mToolbar;

    @BindView(R.id.collapsingToolbarPostLists)
    protected CollapsingToolbarLayout mCollapsingToolbar;

    @BindView(R.id.rlCollapsingContent)
    protected RelativeLayout mRLCollapsingContent;

    @BindView(R.id.tvToolbarNewsTitle)
    protected TextView mTVToolbarTitle;

    @BindView(R.id.ivPostsListHeaderBackground)
    protected ImageView mIVHeaderBackground;

    @BindView(R.id.tvPostListHeaderDescription)
    protected TextView mTVHeaderDescription;

    @BindView(R.id.ivHeaderIcon)
    protected ImageView mIVHeaderIcon;

    private AppConstants.PostTypes mListType;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is read before any view work so the header and the fragment both use it. A
        // missing extra gives null, which setUpHeader shows as news.
        mListType = (AppConstants.PostTypes) getIntent().getSerializableExtra(ARG_LIST_TYPE);

        setContentView(R.layout.activity_posts_list);
        // Binding must follow setContentView, because ButterKnife looks up the @BindView ids in
        // the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            // The bar's own title is cleared. The visible title is mTVToolbarTitle, which the
            // offset listener sets.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setUpHeader();

        // A restored activity gets its list fragment back from the fragment manager, so a new one
        // is added only the first time.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, PostsListFragment.newInstance(mListType))
                    .commit();
        }
    }

    /**
     * Fills the header with the title, description, icon and colour of the list type; the title
     * shows in the toolbar only while the header is collapsed.
     */
    private void setUpHeader() {
        // title is final so the anonymous offset listener below can capture it.
        final String title;
        int description;
        int icon;
        int color;
        // Each branch picks a string, a description, an icon and a colour, and any type other than
        // guide, video or wiki falls to news.
        if (mListType == AppConstants.PostTypes.GUIDE) {
            title = getString(R.string.menu_item_guides_title);
            description = R.string.menu_item_guides_description;
            icon = R.drawable.ic_menu_guides;
            color = R.color.menu_guides;
        } else if (mListType == AppConstants.PostTypes.VIDEO) {
            title = getString(R.string.menu_item_video_title);
            description = R.string.menu_item_video_description;
            icon = R.drawable.ic_menu_video;
            color = R.color.menu_video;
        } else if (mListType == AppConstants.PostTypes.WIKI) {
            title = getString(R.string.menu_item_wiki_title);
            description = R.string.menu_item_wiki_description;
            icon = R.drawable.ic_menu_wiki;
            color = R.color.menu_wiki;
        } else {
            title = getString(R.string.menu_item_news_title);
            description = R.string.menu_item_news_description;
            icon = R.drawable.ic_menu_news;
            color = R.color.menu_news;
        }
        mTVHeaderDescription.setText(description);
        mIVHeaderIcon.setImageResource(icon);
        mIVHeaderBackground.setBackgroundColor(ContextCompat.getColor(this, color));
        // The content scrim paints the collapsed bar, so it uses the same colour as the expanded
        // header.
        mCollapsingToolbar.setContentScrimColor(ContextCompat.getColor(this, color));

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and reaches minus the total
                // scroll range when it is fully collapsed. For example, a toolbar height of 56 and
                // a range of 200 give a threshold of -144, so the title appears once only the
                // toolbar's height is left showing.
                boolean barIsCollapsed = verticalOffset <= mToolbar.getHeight() - mAppBarLayout.getTotalScrollRange();
                String shownTitle = barIsCollapsed ? title : "";
                // Set only on a change: setting it lays the bar out again, which calls back here.
                if (!shownTitle.equals(mTVToolbarTitle.getText().toString())) {
                    mTVToolbarTitle.setText(shownTitle);
                }
            }
        });
    }

    @Override
    public void onOtherThanVideoClicked(Post p) {
        // Added over the list, not in its place, so the list keeps its loaded pages for back.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, PostDetailFragment.newInstance(p))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onVideoClicked(Post p) {
        // This leaves for the app that handles the link, and the list stays below it for back.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(p.getVideoLink())));
    }
}
