package com.meltavex.masterclashroyale.ui.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.ui.adapters.ChestTrackerTabsAdapter;
import com.meltavex.masterclashroyale.ui.dialogs.PickChestPositionDialog;
import com.meltavex.masterclashroyale.ui.fragments.BaseFragment;
import com.meltavex.masterclashroyale.ui.fragments.ChestTrackerTrackerFragment;
import com.meltavex.masterclashroyale.ui.interfaces.ChestTrackerActivityInteractions;

/**
 * Chest tracker with three tabs: finding the position, the tracker and the whole rotation.
 */
public class ChestTrackerActivity extends BaseActivity implements ChestTrackerActivityInteractions,
        ChestTrackerTrackerFragment.OnTrackerTrackerFragmentInteractions {

    /**
     * Tab of the tracker page. The tracker shows the stored position plus one, and the found
     * position dialog adds this same value, so both show the same number.
     */
    public static final int TRACKER_PAGE = 1;

    private ViewPager mViewPager;
    private ChestTrackerTabsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chest_tracker);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarChestTracker);
        toolbar.setTitle(R.string.menu_item_chest_tracker_title);
        setSupportActionBar(toolbar);
        // Must come after setSupportActionBar; before that setBackArrow finds no action bar and
        // does nothing.
        setBackArrow(R.color.back_arrow);

        // The tab titles come from this string array, in tab order.
        mAdapter = new ChestTrackerTabsAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.chest_tracker_tabs));
        mViewPager = (ViewPager) findViewById(R.id.vpChestTracker);
        // Every page stays alive, so each one follows a change of position.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount() - 1);
        mViewPager.setAdapter(mAdapter);
        ((TabLayout) findViewById(R.id.tabsChestTracker)).setupWithViewPager(mViewPager);
    }

    @Override
    public void updateInterface() {
        // Every fragment must have its view here. ChestTrackerRotationFragment only has its
        // adapter after onViewCreated, which the offscreen limit in onCreate guarantees.
        for (BaseFragment fragment : mAdapter.getFragments()) {
            fragment.updateUI();
        }
    }

    @Override
    public void setCurrentPage(int position) {
        // position is a tab index, for example TRACKER_PAGE for the tracker.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onChangeCurrentPositionClicked() {
        new PickChestPositionDialog().show(getSupportFragmentManager(), "PickChestPositionDialog");
    }
}
