/*
 * Binds the single card image of a deck filter tile to the holder's field by id, and nulls it
 * again on unbind.
 */
package com.meltavex.masterclashroyale.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class DeckFilterCardHolder_ViewBinding implements Unbinder {
  private DeckFilterCardHolder target;

  @UiThread
  public DeckFilterCardHolder_ViewBinding(DeckFilterCardHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks that id or the view is not an ImageView.
    target.mIVCardImage = Utils.findRequiredViewAsType(source, R.id.ivDeckFilterCardImage, "field 'mIVCardImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeckFilterCardHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVCardImage = null;
  }
}
