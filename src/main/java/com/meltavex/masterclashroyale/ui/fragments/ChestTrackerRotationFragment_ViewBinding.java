/*
 * Finds the required RecyclerView in the inflated view and assigns it to the fragment's
 * mRVChestCycleList, failing if the id is missing or the view has another type. unbind nulls that
 * field and throws if it is called a second time.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class ChestTrackerRotationFragment_ViewBinding implements Unbinder {
  private ChestTrackerRotationFragment target;

  @UiThread
  public ChestTrackerRotationFragment_ViewBinding(ChestTrackerRotationFragment target, View source) {
    this.target = target;

    target.mRVChestCycleList = Utils.findRequiredViewAsType(source, R.id.rvChestCycleList, "field 'mRVChestCycleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChestTrackerRotationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVChestCycleList = null;
  }
}
