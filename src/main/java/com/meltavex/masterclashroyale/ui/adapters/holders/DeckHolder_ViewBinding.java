/*
 * Fills the eleven view fields of a DeckHolder from its item view and clears them again. The
 * constructor looks up eight card ImageViews and three TextViews by id, and unbind nulls the same
 * fields. unbind can run only once per binding, because it drops its own holder reference first
 * and throws on any later call.
 */
package com.meltavex.masterclashroyale.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class DeckHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here is how a second unbind is
   * detected.
   */
  private DeckHolder target;

  @UiThread
  public DeckHolder_ViewBinding(DeckHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from source or its view has
    // another type, and the quoted field name goes into that message. A layout without one of
    // these ids therefore fails at binding, not later as a null field.
    target.mIVCard1 = Utils.findRequiredViewAsType(source, R.id.ivCard1, "field 'mIVCard1'", ImageView.class);
    target.mIVCard2 = Utils.findRequiredViewAsType(source, R.id.ivCard2, "field 'mIVCard2'", ImageView.class);
    target.mIVCard3 = Utils.findRequiredViewAsType(source, R.id.ivCard3, "field 'mIVCard3'", ImageView.class);
    target.mIVCard4 = Utils.findRequiredViewAsType(source, R.id.ivCard4, "field 'mIVCard4'", ImageView.class);
    target.mIVCard5 = Utils.findRequiredViewAsType(source, R.id.ivCard5, "field 'mIVCard5'", ImageView.class);
    target.mIVCard6 = Utils.findRequiredViewAsType(source, R.id.ivCard6, "field 'mIVCard6'", ImageView.class);
    target.mIVCard7 = Utils.findRequiredViewAsType(source, R.id.ivCard7, "field 'mIVCard7'", ImageView.class);
    target.mIVCard8 = Utils.findRequiredViewAsType(source, R.id.ivCard8, "field 'mIVCard8'", ImageView.class);
    target.mTVRecommendedArenas = Utils.findRequiredViewAsType(source, R.id.tvDeckRecommendedArenas, "field 'mTVRecommendedArenas'", TextView.class);
    target.mTVAvarageElixirCost = Utils.findRequiredViewAsType(source, R.id.tvDeckAvarageElixirCost, "field 'mTVAvarageElixirCost'", TextView.class);
    target.mTVDetailsBtn = Utils.findRequiredViewAsType(source, R.id.tvDetailsBtn, "field 'mTVDetailsBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeckHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVCard1 = null;
    target.mIVCard2 = null;
    target.mIVCard3 = null;
    target.mIVCard4 = null;
    target.mIVCard5 = null;
    target.mIVCard6 = null;
    target.mIVCard7 = null;
    target.mIVCard8 = null;
    target.mTVRecommendedArenas = null;
    target.mTVAvarageElixirCost = null;
    target.mTVDetailsBtn = null;
  }
}
