/*
 * Looks up the image, title and card views of a chest-rotation row by id and stores them in the
 * holder's fields, then sets all three back to null on unbind.
 */
package com.meltavex.masterclashroyale.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class ChestRotationHolder_ViewBinding implements Unbinder {
  private ChestRotationHolder target;

  @UiThread
  public ChestRotationHolder_ViewBinding(ChestRotationHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain all three.
    target.mIVImage = Utils.findRequiredViewAsType(source, R.id.ivChestImage, "field 'mIVImage'", ImageView.class);
    target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.tvChestTitle, "field 'mTVTitle'", TextView.class);
    target.mCVChestItem = Utils.findRequiredViewAsType(source, R.id.cvChestItem, "field 'mCVChestItem'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChestRotationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw.
    this.target = null;

    target.mIVImage = null;
    target.mTVTitle = null;
    target.mCVChestItem = null;
  }
}
