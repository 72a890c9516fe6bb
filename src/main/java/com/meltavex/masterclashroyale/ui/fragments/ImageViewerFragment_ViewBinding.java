/*
 * Connects an ImageViewerFragment to its layout. The constructor looks up the photo view, the
 * toolbar and the back arrow in the given root view and stores them in the fragment's fields, and
 * unbind clears those fields again. Each binding can be unbound only once.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.meltavex.masterclashroyale.R;

public class ImageViewerFragment_ViewBinding implements Unbinder {
  private ImageViewerFragment target;

  @UiThread
  public ImageViewerFragment_ViewBinding(ImageViewerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the message
    // names the field.
    target.mIVWallpaperContainer = Utils.findRequiredViewAsType(source, R.id.ivWallpaperContainer, "field 'mIVWallpaperContainer'", PhotoView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.ivImageViewerToolbar, "field 'mToolbar'", Toolbar.class);
    target.mIVBackArrow = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mIVBackArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewerFragment target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVWallpaperContainer = null;
    target.mToolbar = null;
    target.mIVBackArrow = null;
  }
}
