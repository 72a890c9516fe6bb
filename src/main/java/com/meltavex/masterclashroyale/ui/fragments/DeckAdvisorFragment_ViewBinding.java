/*
 * Binds the deck list, the arena image and its spinner from the inflated layout into the
 * fragment's fields, and clears them in unbind. No click handlers are bound here.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class DeckAdvisorFragment_ViewBinding implements Unbinder {
  private DeckAdvisorFragment target;

  @UiThread
  public DeckAdvisorFragment_ViewBinding(DeckAdvisorFragment target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the ID is missing or the view has a
    // different type.
    target.mRVDeckList = Utils.findRequiredViewAsType(source, R.id.rvDecksList, "field 'mRVDeckList'", RecyclerView.class);
    target.mIVUserArena = Utils.findRequiredViewAsType(source, R.id.ivUserArena, "field 'mIVUserArena'", ImageView.class);
    target.mPBArenaImage = Utils.findRequiredViewAsType(source, R.id.pbArenaImage, "field 'mPBArenaImage'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeckAdvisorFragment target = this.target;
    // A second unbind throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVDeckList = null;
    target.mIVUserArena = null;
    target.mPBArenaImage = null;
  }
}
