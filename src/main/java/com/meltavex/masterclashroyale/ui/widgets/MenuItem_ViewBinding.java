/*
 * ButterKnife binding for MenuItem. The constructor finds the icon, title and description views by
 * id in the source view and assigns them to the widget's fields. unbind clears the target and then
 * nulls those fields, so a second unbind throws.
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

public class MenuItem_ViewBinding implements Unbinder {
  private MenuItem target;

  @UiThread
  public MenuItem_ViewBinding(MenuItem target) {
    // Uses the widget as both the target and the search root.
    this(target, target);
  }

  @UiThread
  public MenuItem_ViewBinding(MenuItem target, View source) {
    this.target = target;

    // This throws if the id is missing or the view has the wrong type; the quoted text labels the
    // field in the message.
    target.mIVIcon = Utils.findRequiredViewAsType(source, R.id.ivMenuImage, "field 'mIVIcon'", ImageView.class);
    target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTVTitle'", TextView.class);
    target.mTVDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mTVDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVIcon = null;
    target.mTVTitle = null;
    target.mTVDescription = null;
  }
}
