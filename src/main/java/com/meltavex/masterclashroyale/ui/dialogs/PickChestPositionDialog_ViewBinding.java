/*
 * Binds the PickChestPositionDialog close button, toolbar and list to its fields, and routes
 * close-button clicks to onCloseDialogClicked through ButterKnife's debouncing listener. The
 * close-button view is kept in a field so that unbind can remove the listener it set. Unbinding
 * clears the fields and listener, and throws if called a second time.
 */
package com.meltavex.masterclashroyale.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class PickChestPositionDialog_ViewBinding implements Unbinder {
  private PickChestPositionDialog target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View closeBtnView;

  @UiThread
  public PickChestPositionDialog_ViewBinding(final PickChestPositionDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so a missing view fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.ivChestPositionPickerCloseBtn, "field 'mCloseBtn' and method 'onCloseDialogClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.ivChestPositionPickerCloseBtn, "field 'mCloseBtn'", ImageView.class);
    closeBtnView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the current one has been
    // handled, so rapid taps call onCloseDialogClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDialogClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.ivChestPositionPickerToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRVPickChestPositionList = Utils.findRequiredViewAsType(source, R.id.rvPickChestPositionList, "field 'mRVPickChestPositionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickChestPositionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseBtn = null;
    target.mToolbar = null;
    target.mRVPickChestPositionList = null;

    // The listener is removed as well, because it captures the dialog, and leaving it would keep
    // the dialog reachable from the view.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
