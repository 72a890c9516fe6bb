/*
 * Connects ChestTrackerPositionFragment to its inflated layout using ButterKnife. The constructor
 * finds each required view by id, checks its type, assigns it to the fragment's field, and routes
 * clicks on the four chest buttons and two history controls to the fragment's handlers. unbind
 * reverses this: it nulls the fragment's fields and removes the stored click listeners. It may run
 * only once per binding.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;

public class ChestTrackerPositionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind nulls it to mark them cleared.
   */
  private ChestTrackerPositionFragment target;

  /**
   * Only the six clickable views are kept here, so unbind can remove their listeners. The grid and
   * the three display-only views have no listener and need no field.
   */
  private View view2131689749;

  private View view2131689750;

  private View view2131689751;

  private View view2131689752;

  private View view2131689756;

  private View view2131689757;

  @UiThread
  public ChestTrackerPositionFragment_ViewBinding(final ChestTrackerPositionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout; castView
    // then checks that the view is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.ivIGotAChestSilver, "field 'mIVIGotASilver' and method 'onIGotASilverClicked'");
    target.mIVIGotASilver = Utils.castView(view, R.id.ivIGotAChestSilver, "field 'mIVIGotASilver'", ImageView.class);
    view2131689749 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable runs,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIGotASilverClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIGotAChestGold, "field 'mIVIGotAGold' and method 'onIGotAGoldClicked'");
    target.mIVIGotAGold = Utils.castView(view, R.id.ivIGotAChestGold, "field 'mIVIGotAGold'", ImageView.class);
    view2131689750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIGotAGoldClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIGotAChestGiant, "field 'mIVIGotAGiant' and method 'onIGotAGiantClicked'");
    target.mIVIGotAGiant = Utils.castView(view, R.id.ivIGotAChestGiant, "field 'mIVIGotAGiant'", ImageView.class);
    view2131689751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIGotAGiantClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIGotAChestMagical, "field 'mIVIGotAMagical' and method 'onIGotAMagicalClicked'");
    target.mIVIGotAMagical = Utils.castView(view, R.id.ivIGotAChestMagical, "field 'mIVIGotAMagical'", ImageView.class);
    view2131689752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIGotAMagicalClicked();
      }
    });
    // Display-only views are found and type-checked in one step, with no click wiring.
    target.mRVChestHistory = Utils.findRequiredViewAsType(source, R.id.rvChestHistory, "field 'mRVChestHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvDeleteHistory, "field 'mTVDeleteHistory' and method 'onUndoIGotAChestClicked'");
    target.mTVDeleteHistory = Utils.castView(view, R.id.tvDeleteHistory, "field 'mTVDeleteHistory'", TextView.class);
    view2131689756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoIGotAChestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResetHistory, "field 'mTVResetHistory' and method 'onResetHistoryClicked'");
    target.mTVResetHistory = Utils.castView(view, R.id.tvResetHistory, "field 'mTVResetHistory'", TextView.class);
    view2131689757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetHistoryClicked();
      }
    });
    target.mTVFindingProgress = Utils.findRequiredViewAsType(source, R.id.tvFindingProgress, "field 'mTVFindingProgress'", TextView.class);
    target.mLLHistoryCard = Utils.findRequiredViewAsType(source, R.id.llChestHistory, "field 'mLLHistoryCard'", LinearLayout.class);
    target.tvNoHistoryRegistered = Utils.findRequiredViewAsType(source, R.id.tvNoHistoryRegistered, "field 'tvNoHistoryRegistered'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChestTrackerPositionFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment cannot use its views until it is bound again.
    target.mIVIGotASilver = null;
    target.mIVIGotAGold = null;
    target.mIVIGotAGiant = null;
    target.mIVIGotAMagical = null;
    target.mRVChestHistory = null;
    target.mTVDeleteHistory = null;
    target.mTVResetHistory = null;
    target.mTVFindingProgress = null;
    target.mLLHistoryCard = null;
    target.tvNoHistoryRegistered = null;

    // Each anonymous listener holds the fragment, so removing it stops the views from keeping the
    // fragment reachable.
    view2131689749.setOnClickListener(null);
    view2131689749 = null;
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
    view2131689751.setOnClickListener(null);
    view2131689751 = null;
    view2131689752.setOnClickListener(null);
    view2131689752 = null;
    view2131689756.setOnClickListener(null);
    view2131689756 = null;
    view2131689757.setOnClickListener(null);
    view2131689757 = null;
  }
}
