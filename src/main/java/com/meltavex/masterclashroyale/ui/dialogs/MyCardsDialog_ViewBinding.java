/*
 * Binds the MyCardsDialog toolbar and card list to its fields and clears them again on unbind.
 * ButterKnife's findRequiredViewAsType throws when the id is missing or the view has the wrong
 * type.
 */
package com.meltavex.masterclashroyale.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class MyCardsDialog_ViewBinding implements Unbinder {
  private MyCardsDialog target;

  @UiThread
  public MyCardsDialog_ViewBinding(MyCardsDialog target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.ivMyCardsToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRVMyCardsList = Utils.findRequiredViewAsType(source, R.id.rvMyCardsList, "field 'mRVMyCardsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardsDialog target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRVMyCardsList = null;
  }
}
