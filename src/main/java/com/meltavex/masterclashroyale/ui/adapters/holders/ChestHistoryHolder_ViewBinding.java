/*
 * Wires a ChestHistoryHolder's image field to the view with the chest-history id inside the row,
 * and clears that field again on unbind.
 */
package com.meltavex.masterclashroyale.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class ChestHistoryHolder_ViewBinding implements Unbinder {
  private ChestHistoryHolder target;

  @UiThread
  public ChestHistoryHolder_ViewBinding(ChestHistoryHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the view or the view found is not an ImageView.
    target.mIVImage = Utils.findRequiredViewAsType(source, R.id.ivChestHistory, "field 'mIVImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChestHistoryHolder target = this.target;
    // A second unbind fails here, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVImage = null;
  }
}
