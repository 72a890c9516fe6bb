/*
 * Looks up the arena, cards and cards-level switches of the deck filter header by id and assigns
 * them to the holder's fields; unbind sets all three to null.
 */
package com.meltavex.masterclashroyale.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class DeckFilterHeaderHolder_ViewBinding implements Unbinder {
  private DeckFilterHeaderHolder target;

  @UiThread
  public DeckFilterHeaderHolder_ViewBinding(DeckFilterHeaderHolder target, View source) {
    this.target = target;

    // Each call throws if its id is missing or the view is not a Switch, so the header layout
    // needs all three.
    target.mSByArena = Utils.findRequiredViewAsType(source, R.id.sByArena, "field 'mSByArena'", Switch.class);
    target.mSByCards = Utils.findRequiredViewAsType(source, R.id.sByCards, "field 'mSByCards'", Switch.class);
    target.mSByCardsLevel = Utils.findRequiredViewAsType(source, R.id.sByCardsLevel, "field 'mSByCardsLevel'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeckFilterHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes a second unbind throw.
    this.target = null;

    target.mSByArena = null;
    target.mSByCards = null;
    target.mSByCardsLevel = null;
  }
}
