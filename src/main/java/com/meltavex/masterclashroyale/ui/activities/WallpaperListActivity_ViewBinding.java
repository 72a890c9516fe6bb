/*
 * Binds the views of a WallpaperListActivity: the constructor looks up eight views by id and
 * assigns them to the activity's protected fields, and unbind nulls them again. The
 * single-argument constructor searches from the window's decor view; the two-argument one accepts
 * any root. Utils.findRequiredViewAsType throws if an id is not found or the view's class differs,
 * naming the quoted field in the message. The ids here must match those in the activity's
 * @BindView annotations and its layout, or the lookup fails when the activity binds.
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

public class WallpaperListActivity_ViewBinding implements Unbinder {
  private WallpaperListActivity target;

  @UiThread
  public WallpaperListActivity_ViewBinding(WallpaperListActivity target) {
    // Only valid after setContentView, because before that the decor view holds none of these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallpaperListActivity_ViewBinding(WallpaperListActivity target, View source) {
    this.target = target;

    // If any lookup throws, the target is already stored but later fields stay unassigned.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarWallpaperList, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarWallpaperList, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarWallpaperList, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mRLCollapsingContent = Utils.findRequiredViewAsType(source, R.id.rlCollapsingContent, "field 'mRLCollapsingContent'", RelativeLayout.class);
    target.mTVToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'mTVToolbarTitle'", TextView.class);
    target.mIVHeaderBackground = Utils.findRequiredViewAsType(source, R.id.ivWallpaperListHeaderBackground, "field 'mIVHeaderBackground'", ImageView.class);
    target.mTVHeaderDescription = Utils.findRequiredViewAsType(source, R.id.tvWallpaerListHeaderDescription, "field 'mTVHeaderDescription'", TextView.class);
    target.mIVHeaderIcon = Utils.findRequiredViewAsType(source, R.id.ivHeaderIcon, "field 'mIVHeaderIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperListActivity target = this.target;
    // Guards against unbinding twice; the first unbind leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are nulled so the guard above trips on any repeat call.
    this.target = null;

    // After this the activity no longer references its views, so using them afterwards gives null.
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
