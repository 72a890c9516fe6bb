/*
 * Connects DeckDetailDialog's view fields to the views of its inflated layout, and later
 * disconnects them. The constructor looks up each field's view by resource ID inside the source
 * view and writes it straight into the dialog's fields, which is why those fields are protected
 * rather than private. unbind drops the reference to the dialog and sets the same fields back to
 * null. An instance can be unbound only once.
 */
package com.meltavex.masterclashroyale.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

/**
 * Implementing Unbinder lets whoever holds the result of ButterKnife.bind clear the views later
 * through unbind.
 */
public class DeckDetailDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it is non-null from construction until unbind, which uses null to mark
   * that bindings are already cleared.
   */
  private DeckDetailDialog target;

  /**
   * Annotated for the UI thread, since it reads views from the inflated hierarchy.
   */
  @UiThread
  public DeckDetailDialog_ViewBinding(DeckDetailDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this ID or the view is not an
    // ImageView; the quoted field name goes into that error message.
    target.mIVCard1 = Utils.findRequiredViewAsType(source, R.id.ivDetailsCard1, "field 'mIVCard1'", ImageView.class);
    target.mIVCard2 = Utils.findRequiredViewAsType(source, R.id.ivDetailsCard2, "field 'mIVCard2'", ImageView.class);
    target.mIVCard3 = Utils.findRequiredViewAsType(source, R.id.ivDetailsCard3, "field 'mIVCard3'", ImageView.class);
    target.mIVCard4 = Utils.findRequiredViewAsType(source, R.id.ivDetailsCard4, "field 'mIVCard4'", ImageView.class);
    target.mIVCard5 = Utils.findRequiredViewAsType(source, R.id.ivDetailsCard5, "field 'mIVCard5'", ImageView.class);
    target.mIVCard6 = Utils.findRequiredViewAsType(source, R.id.ivDetailsCard6, "field 'mIVCard6'", ImageView.class);
    target.mIVCard7 = Utils.findRequiredViewAsType(source, R.id.ivDetailsCard7, "field 'mIVCard7'", ImageView.class);
    target.mIVCard8 = Utils.findRequiredViewAsType(source, R.id.ivDetailsCard8, "field 'mIVCard8'", ImageView.class);
    // Each ID repeats the one in the matching @BindView annotation on the dialog, so changing an
    // ID there needs the same change here.
    target.mTVAvarageElixirCost = Utils.findRequiredViewAsType(source, R.id.tvDeckDetailAvarageElixirCost, "field 'mTVAvarageElixirCost'", TextView.class);
    target.mTVBestForArena = Utils.findRequiredViewAsType(source, R.id.tvDeckDetailBestForArena, "field 'mTVBestForArena'", TextView.class);
    target.mTVDeckDescription = Utils.findRequiredViewAsType(source, R.id.tvDeckDescription, "field 'mTVDeckDescription'", TextView.class);
    target.mTVCard1Name = Utils.findRequiredViewAsType(source, R.id.tvCard1Name, "field 'mTVCard1Name'", TextView.class);
    target.mTVCard1Description = Utils.findRequiredViewAsType(source, R.id.tvCard1Description, "field 'mTVCard1Description'", TextView.class);
    target.mTVCard2Name = Utils.findRequiredViewAsType(source, R.id.tvCard2Name, "field 'mTVCard2Name'", TextView.class);
    target.mTVCard2Description = Utils.findRequiredViewAsType(source, R.id.tvCard2Description, "field 'mTVCard2Description'", TextView.class);
    target.mTVCard3Name = Utils.findRequiredViewAsType(source, R.id.tvCard3Name, "field 'mTVCard3Name'", TextView.class);
    target.mTVCard3Description = Utils.findRequiredViewAsType(source, R.id.tvCard3Description, "field 'mTVCard3Description'", TextView.class);
    target.mTVCard4Name = Utils.findRequiredViewAsType(source, R.id.tvCard4Name, "field 'mTVCard4Name'", TextView.class);
    target.mTVCard4Description = Utils.findRequiredViewAsType(source, R.id.tvCard4Description, "field 'mTVCard4Description'", TextView.class);
    target.mTVCard5Name = Utils.findRequiredViewAsType(source, R.id.tvCard5Name, "field 'mTVCard5Name'", TextView.class);
    target.mTVCard5Description = Utils.findRequiredViewAsType(source, R.id.tvCard5Description, "field 'mTVCard5Description'", TextView.class);
    target.mTVCard6Name = Utils.findRequiredViewAsType(source, R.id.tvCard6Name, "field 'mTVCard6Name'", TextView.class);
    target.mTVCard6Description = Utils.findRequiredViewAsType(source, R.id.tvCard6Description, "field 'mTVCard6Description'", TextView.class);
    target.mTVCard7Name = Utils.findRequiredViewAsType(source, R.id.tvCard7Name, "field 'mTVCard7Name'", TextView.class);
    target.mTVCard7Description = Utils.findRequiredViewAsType(source, R.id.tvCard7Description, "field 'mTVCard7Description'", TextView.class);
    target.mTVCard8Name = Utils.findRequiredViewAsType(source, R.id.tvCard8Name, "field 'mTVCard8Name'", TextView.class);
    target.mTVCard8Description = Utils.findRequiredViewAsType(source, R.id.tvCard8Description, "field 'mTVCard8Description'", TextView.class);
    // The OK button is looked up as a plain TextView, matching the field type in the dialog.
    target.mTVOK = Utils.findRequiredViewAsType(source, R.id.tvDeckDetailOk, "field 'mTVOK'", TextView.class);
    // The combo cards grid must be a RecyclerView in the layout, or the lookup fails.
    target.mRVComboCards = Utils.findRequiredViewAsType(source, R.id.rvComboCards, "field 'mRVComboCards'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The dialog is copied to a local first, so its fields can still be cleared after this.target
    // is set to null.
    DeckDetailDialog target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the dialog from holding the views after its view hierarchy is
    // gone; any later use of them in the dialog sees null.
    target.mIVCard1 = null;
    target.mIVCard2 = null;
    target.mIVCard3 = null;
    target.mIVCard4 = null;
    target.mIVCard5 = null;
    target.mIVCard6 = null;
    target.mIVCard7 = null;
    target.mIVCard8 = null;
    target.mTVAvarageElixirCost = null;
    target.mTVBestForArena = null;
    target.mTVDeckDescription = null;
    target.mTVCard1Name = null;
    target.mTVCard1Description = null;
    target.mTVCard2Name = null;
    target.mTVCard2Description = null;
    target.mTVCard3Name = null;
    target.mTVCard3Description = null;
    target.mTVCard4Name = null;
    target.mTVCard4Description = null;
    target.mTVCard5Name = null;
    target.mTVCard5Description = null;
    target.mTVCard6Name = null;
    target.mTVCard6Description = null;
    target.mTVCard7Name = null;
    target.mTVCard7Description = null;
    target.mTVCard8Name = null;
    target.mTVCard8Description = null;
    target.mTVOK = null;
    target.mRVComboCards = null;
  }
}
