/*
 * Fills the seven menu item fields of a MenuFragment from its inflated layout, and clears them on
 * unbind. ButterKnife.bind in MenuFragment.onCreateView reaches this constructor, so every item is
 * set before initView attaches listeners.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.ui.widgets.MenuItem;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  @UiThread
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent or the view is not a MenuItem.
    target.mMIGuides = Utils.findRequiredViewAsType(source, R.id.miGuides, "field 'mMIGuides'", MenuItem.class);
    target.mMINews = Utils.findRequiredViewAsType(source, R.id.miNews, "field 'mMINews'", MenuItem.class);
    target.mMIDeckAdvisor = Utils.findRequiredViewAsType(source, R.id.miDeckAdvisor, "field 'mMIDeckAdvisor'", MenuItem.class);
    target.mMIChestTracker = Utils.findRequiredViewAsType(source, R.id.miChestTracker, "field 'mMIChestTracker'", MenuItem.class);
    target.mMIVideo = Utils.findRequiredViewAsType(source, R.id.miVideo, "field 'mMIVideo'", MenuItem.class);
    target.mMIWiki = Utils.findRequiredViewAsType(source, R.id.miWiki, "field 'mMIWiki'", MenuItem.class);
    target.mMIWallpaper = Utils.findRequiredViewAsType(source, R.id.miWallpaper, "field 'mMIWallpaper'", MenuItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // Unbinding is one-shot; a repeated call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any use of an item in MenuFragment would hit null.
    target.mMIGuides = null;
    target.mMINews = null;
    target.mMIDeckAdvisor = null;
    target.mMIChestTracker = null;
    target.mMIVideo = null;
    target.mMIWiki = null;
    target.mMIWallpaper = null;
  }
}
