/*
 * Connects DeckFilterDialog's grid and OK button fields to their views in the inflated layout,
 * looking each up by ID and throwing if one is missing or of the wrong type. unbind clears the
 * target and both fields.
 */
package com.meltavex.masterclashroyale.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class DeckFilterDialog_ViewBinding implements Unbinder {
  private DeckFilterDialog target;

  @UiThread
  public DeckFilterDialog_ViewBinding(DeckFilterDialog target, View source) {
    this.target = target;

    target.mRVFilterList = Utils.findRequiredViewAsType(source, R.id.rvFilterList, "field 'mRVFilterList'", RecyclerView.class);
    target.mTVOK = Utils.findRequiredViewAsType(source, R.id.tvDeckFilterOk, "field 'mTVOK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeckFilterDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVFilterList = null;
    target.mTVOK = null;
  }
}
