/*
 * Fills the grid and progress bar fields of a WallpaperListFragment from its inflated layout, and
 * clears them on unbind. The fragment's initUi and network callbacks read these fields. They
 * therefore depend on this binding having been built and not yet unbound.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class WallpaperListFragment_ViewBinding implements Unbinder {
  private WallpaperListFragment target;

  @UiThread
  public WallpaperListFragment_ViewBinding(WallpaperListFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing or the view is of the wrong type.
    target.mRVPostsList = Utils.findRequiredViewAsType(source, R.id.rvPostsList, "field 'mRVPostsList'", RecyclerView.class);
    target.mPBLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'mPBLoader'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperListFragment target = this.target;
    // Unbinding a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVPostsList = null;
    target.mPBLoader = null;
  }
}
