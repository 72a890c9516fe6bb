/*
 * Looks up eight views of a PostsListActivity by id under a root view and stores them in the
 * activity's fields, then sets those fields back to null on unbind. The one-argument constructor
 * picks the window's decor view as the root and hands off to the two-argument one. Each lookup
 * goes through Utils.findRequiredViewAsType, which throws when the id is absent or the view has
 * another type; the quoted field name labels that error. unbind works once per binding.
 */
package com.meltavex.masterclashroyale.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class PostsListActivity_ViewBinding implements Unbinder {
  private PostsListActivity target;

  @UiThread
  public PostsListActivity_ViewBinding(PostsListActivity target) {
    // The decor view is the window's top view, so everything set with setContentView lies beneath
    // it and can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostsListActivity_ViewBinding(PostsListActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing or mistyped view throws and leaves the later
    // fields unset.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarPostLists, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarPostsList, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarPostLists, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mRLCollapsingContent = Utils.findRequiredViewAsType(source, R.id.rlCollapsingContent, "field 'mRLCollapsingContent'", RelativeLayout.class);
    target.mTVToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarNewsTitle, "field 'mTVToolbarTitle'", TextView.class);
    target.mIVHeaderBackground = Utils.findRequiredViewAsType(source, R.id.ivPostsListHeaderBackground, "field 'mIVHeaderBackground'", ImageView.class);
    target.mTVHeaderDescription = Utils.findRequiredViewAsType(source, R.id.tvPostListHeaderDescription, "field 'mTVHeaderDescription'", TextView.class);
    target.mIVHeaderIcon = Utils.findRequiredViewAsType(source, R.id.ivHeaderIcon, "field 'mIVHeaderIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostsListActivity target = this.target;
    // A second unbind on the same instance lands here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is forgotten before the fields are cleared, so the guard above sees null on any later
    // call.
    this.target = null;

    // Clearing the fields stops the activity from holding on to these views after unbinding.
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mRLCollapsingContent = null;
    target.mTVToolbarTitle = null;
    target.mIVHeaderBackground = null;
    target.mTVHeaderDescription = null;
    target.mIVHeaderIcon = null;
  }
}
