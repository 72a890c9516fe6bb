/*
 * ButterKnife binding for ChestView. The constructor looks up each bound id in the source view and
 * stores it in the matching field. unbind drops the target and nulls those fields, so one binding
 * can be unbound only once.
 */
package com.meltavex.masterclashroyale.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class ChestView_ViewBinding implements Unbinder {
  private ChestView target;

  @UiThread
  public ChestView_ViewBinding(ChestView target) {
    // With no separate source, the view itself is searched.
    this(target, target);
  }

  @UiThread
  public ChestView_ViewBinding(ChestView target, View source) {
    this.target = target;

    // This throws if the id is absent or its view is not an ImageView; the quoted text names the
    // field in that error.
    target.mIVChestImage = Utils.findRequiredViewAsType(source, R.id.ivChest, "field 'mIVChestImage'", ImageView.class);
    target.mTVQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'mTVQuantity'", TextView.class);
    target.mTVDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mTVDescription'", TextView.class);
    target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTVTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChestView target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVChestImage = null;
    target.mTVQuantity = null;
    target.mTVDescription = null;
    target.mTVTitle = null;
  }
}
