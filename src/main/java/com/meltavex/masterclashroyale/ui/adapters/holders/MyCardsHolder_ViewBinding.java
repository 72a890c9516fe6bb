/*
 * Fills the image, level label and card container fields of a MyCardsHolder from its item view, as
 * ButterKnife.bind in that holder's constructor requests, and nulls them in unbind. unbind clears
 * its holder reference before the fields, so a second call finds null and throws
 * IllegalStateException.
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

public class MyCardsHolder_ViewBinding implements Unbinder {
  private MyCardsHolder target;

  @UiThread
  public MyCardsHolder_ViewBinding(MyCardsHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent from source or names a view of another
    // type.
    target.mIVCardImage = Utils.findRequiredViewAsType(source, R.id.ivCardImage, "field 'mIVCardImage'", ImageView.class);
    target.mTVCardLevel = Utils.findRequiredViewAsType(source, R.id.tvCardLevel, "field 'mTVCardLevel'", TextView.class);
    target.mCVCardItem = Utils.findRequiredViewAsType(source, R.id.cvCardItem, "field 'mCVCardItem'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVCardImage = null;
    target.mTVCardLevel = null;
    target.mCVCardItem = null;
  }
}
