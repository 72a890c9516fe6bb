/*
 * Fills a PostHolder's image, title and date fields from its item view. Each lookup throws
 * IllegalStateException if its id is absent or the view has another type. unbind nulls those
 * fields for the holder it was given.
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

public class PostHolder_ViewBinding implements Unbinder {
  private PostHolder target;

  @UiThread
  public PostHolder_ViewBinding(PostHolder target, View source) {
    this.target = target;

    target.mIVImage = Utils.findRequiredViewAsType(source, R.id.ivPostImage, "field 'mIVImage'", ImageView.class);
    target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.tvPostTitle, "field 'mTVTitle'", TextView.class);
    target.mTVPostedDate = Utils.findRequiredViewAsType(source, R.id.tvPostPostedDate, "field 'mTVPostedDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied and cleared before the fields, so a repeated unbind finds null and
    // throws instead of clearing twice.
    PostHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVImage = null;
    target.mTVTitle = null;
    target.mTVPostedDate = null;
  }
}
