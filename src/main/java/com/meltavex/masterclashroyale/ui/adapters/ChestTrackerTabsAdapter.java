/*
 * Supplies the chest tracker's tabbed pages: one tab per title, with fragments for position,
 * tracker and rotation at pages 0, 1 and 2. getItem builds a fresh fragment whenever the pager
 * needs one, while instantiateItem records whichever fragment the pager ends up using, either new
 * or restored from the FragmentManager. getFragments hands back those recorded fragments, so
 * callers can reach the live pages.
 */
package com.meltavex.masterclashroyale.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.meltavex.masterclashroyale.ui.fragments.BaseFragment;
import com.meltavex.masterclashroyale.ui.fragments.ChestTrackerPositionFragment;
import com.meltavex.masterclashroyale.ui.fragments.ChestTrackerRotationFragment;
import com.meltavex.masterclashroyale.ui.fragments.ChestTrackerTrackerFragment;

import java.util.ArrayList;
import java.util.List;

public class ChestTrackerTabsAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    /**
     * Set by instantiateItem and null until the pager has created or restored that page.
     */
    private ChestTrackerPositionFragment mFPosition;
    private ChestTrackerRotationFragment mFRotation;
    private ChestTrackerTrackerFragment mFTracker;

    public ChestTrackerTabsAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.mTitles = titles;
    }

    @Override public int getCount() {
        // Page count follows the titles array, while only pages 0 to 2 have a fragment in getItem.
        return mTitles.length;
    }

    @Override public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = ChestTrackerPositionFragment.newInstance();
                break;
            case 1:
                fragment = ChestTrackerTrackerFragment.newInstance();
                break;
            case 2:
                fragment = ChestTrackerRotationFragment.newInstance();
                break;
            default:break;
        }
        return fragment;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns a fragment already held by the FragmentManager when there is one,
        // and only calls getItem otherwise, so these casts rely on that fixed page order.
        Fragment createdFragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                mFPosition = (ChestTrackerPositionFragment) createdFragment;
                break;
            case 1:
                mFTracker = (ChestTrackerTrackerFragment) createdFragment;
                break;
            case 2:
                mFRotation = (ChestTrackerRotationFragment) createdFragment;
                break;
            default:break;
        }
        return createdFragment;
    }

    @Override public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    /**
     * Order is position, tracker, rotation, and pages not yet instantiated are left out, so the
     * list can hold fewer than three fragments.
     */
    public List<BaseFragment> getFragments() {
        List<BaseFragment> list = new ArrayList<>();
        if (mFPosition != null)
            list.add(mFPosition);
        if (mFTracker != null)
            list.add(mFTracker);
        if (mFRotation != null)
            list.add(mFRotation);
        return list;
    }
}
