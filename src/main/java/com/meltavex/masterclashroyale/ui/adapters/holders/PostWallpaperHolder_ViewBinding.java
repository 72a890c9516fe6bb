/*
 * Finds the wallpaper ImageView in a PostWallpaperHolder's item view, assigns it to mIVImage, and
 * nulls it again on unbind.
 */
package com.meltavex.masterclashroyale.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class PostWallpaperHolder_ViewBinding implements Unbinder {
  private PostWallpaperHolder target;

  @UiThread
  public PostWallpaperHolder_ViewBinding(PostWallpaperHolder target, View source) {
    this.target = target;

    target.mIVImage = Utils.findRequiredViewAsType(source, R.id.ivWallpaperImage, "field 'mIVImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostWallpaperHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder reference first makes unbind single-use: a second call sees null and
    // throws IllegalStateException.
    this.target = null;

    target.mIVImage = null;
  }
}
