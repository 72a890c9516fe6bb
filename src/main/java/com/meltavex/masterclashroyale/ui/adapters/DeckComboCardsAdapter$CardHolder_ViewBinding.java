/*
 * Binds the single image view of a combo card row to the holder's mIVCardImage field and clears it
 * on unbind. The lookup throws if ivDeckFilterCardImage is missing or not an ImageView.
 */
package com.meltavex.masterclashroyale.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class DeckComboCardsAdapter$CardHolder_ViewBinding implements Unbinder {
  private DeckComboCardsAdapter.CardHolder target;

  @UiThread
  public DeckComboCardsAdapter$CardHolder_ViewBinding(DeckComboCardsAdapter.CardHolder target, View source) {
    this.target = target;

    // The search starts at the row view given to the holder, not at the activity.
    target.mIVCardImage = Utils.findRequiredViewAsType(source, R.id.ivDeckFilterCardImage, "field 'mIVCardImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeckComboCardsAdapter.CardHolder target = this.target;
    // Only one unbind is allowed; target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVCardImage = null;
  }
}
