/*
 * Assigns the RecyclerView and progress bar fields of a PostsListFragment from its inflated
 * layout, and nulls both on unbind. The fragment's initUi and network callbacks use these fields.
 * They therefore depend on this binding having been built and not yet unbound.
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

public class PostsListFragment_ViewBinding implements Unbinder {
  private PostsListFragment target;

  @UiThread
  public PostsListFragment_ViewBinding(PostsListFragment target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the id is missing or the view is of a different
    // type.
    target.mRVPostsList = Utils.findRequiredViewAsType(source, R.id.rvPostsList, "field 'mRVPostsList'", RecyclerView.class);
    target.mPBLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'mPBLoader'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostsListFragment target = this.target;
    // A binding can be cleared only once; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVPostsList = null;
    target.mPBLoader = null;
  }
}
