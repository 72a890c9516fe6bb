/*
 * Connects the fragment's bound fields and click methods to views found in the source layout, and
 * removes those connections in unbind. The constructor needs the inflated view hierarchy, and
 * unbind may run only once per binding.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.ui.widgets.ChestView;

public class ChestTrackerTrackerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ChestTrackerTrackerFragment target;

  /**
   * Holds the change-position row only so that unbind can remove its click listener. The fragment
   * has no field for this row.
   */
  private View view2131689760;

  private View view2131689769;

  /**
   * Holds the undo view so that unbind can remove its click listener.
   */
  private View view2131689770;

  @UiThread
  public ChestTrackerTrackerFragment_ViewBinding(final ChestTrackerTrackerFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the ID is absent or the
    // view has another type. The layout and the fields must therefore stay in step.
    target.mTVCurrentChestPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentChestPosition, "field 'mTVCurrentChestPosition'", TextView.class);
    target.mIVNextChest1 = Utils.findRequiredViewAsType(source, R.id.ivNextChest1, "field 'mIVNextChest1'", ImageView.class);
    target.mIVNextChest2 = Utils.findRequiredViewAsType(source, R.id.ivNextChest2, "field 'mIVNextChest2'", ImageView.class);
    target.mIVNextChest3 = Utils.findRequiredViewAsType(source, R.id.ivNextChest3, "field 'mIVNextChest3'", ImageView.class);
    target.mIVNextChest4 = Utils.findRequiredViewAsType(source, R.id.ivNextChest4, "field 'mIVNextChest4'", ImageView.class);
    target.mCIGold = Utils.findRequiredViewAsType(source, R.id.ciGold, "field 'mCIGold'", ChestView.class);
    target.mCIMagical = Utils.findRequiredViewAsType(source, R.id.ciMagical, "field 'mCIMagical'", ChestView.class);
    target.mCIGiant = Utils.findRequiredViewAsType(source, R.id.ciGiant, "field 'mCIGiant'", ChestView.class);
    // For views that are both a field and a click target, the view is found once, cast into the
    // field, remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tvIGotAChest, "field 'mTVIGotAChest' and method 'onIGotAChestClicked'");
    target.mTVIGotAChest = Utils.castView(view, R.id.tvIGotAChest, "field 'mTVIGotAChest'", TextView.class);
    view2131689769 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. A fast double tap therefore runs onIGotAChestClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIGotAChestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUndoIGotAChest, "field 'mIVUndoIGotAChest' and method 'onUndoIGotAChestClicked'");
    target.mIVUndoIGotAChest = Utils.castView(view, R.id.ivUndoIGotAChest, "field 'mIVUndoIGotAChest'", ImageView.class);
    view2131689770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoIGotAChestClicked();
      }
    });
    // This row only has a click method, so it is looked up and stored here but never assigned to a
    // fragment field.
    view = Utils.findRequiredView(source, R.id.llChangeCurrentChestPosition, "method 'onChangeCurrentChestPositionClicked'");
    view2131689760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCurrentChestPositionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChestTrackerTrackerFragment target = this.target;
    // target is nulled before the views are cleared, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVCurrentChestPosition = null;
    target.mIVNextChest1 = null;
    target.mIVNextChest2 = null;
    target.mIVNextChest3 = null;
    target.mIVNextChest4 = null;
    target.mCIGold = null;
    target.mCIMagical = null;
    target.mCIGiant = null;
    target.mTVIGotAChest = null;
    target.mIVUndoIGotAChest = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click classes.
    view2131689769.setOnClickListener(null);
    view2131689769 = null;
    view2131689770.setOnClickListener(null);
    view2131689770 = null;
    view2131689760.setOnClickListener(null);
    view2131689760 = null;
  }
}
