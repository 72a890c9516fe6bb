/*
 * Fills the image, title and date fields of a PostVideoHolder from its item view and nulls them on
 * unbind. The lookups use the same three ids as PostHolder_ViewBinding, so any layout that serves
 * one serves the other. unbind works once and then throws IllegalStateException.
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

public class PostVideoHolder_ViewBinding implements Unbinder {
  private PostVideoHolder target;

  @UiThread
  public PostVideoHolder_ViewBinding(PostVideoHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException naming the field.
    target.mIVImage = Utils.findRequiredViewAsType(source, R.id.ivPostImage, "field 'mIVImage'", ImageView.class);
    target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.tvPostTitle, "field 'mTVTitle'", TextView.class);
    target.mTVPostedDate = Utils.findRequiredViewAsType(source, R.id.tvPostPostedDate, "field 'mTVPostedDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVImage = null;
    target.mTVTitle = null;
    target.mTVPostedDate = null;
  }
}
