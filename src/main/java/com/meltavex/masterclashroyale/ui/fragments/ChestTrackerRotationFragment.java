/*
 * Builds the cycle list in onViewCreated from the stored chest position. On updateUI, which the
 * chest tracker activity calls on every page after a position change, it moves the highlight and
 * the scroll to the new stored position without building a new adapter.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.ui.adapters.ChestRotationAdapter;

/**
 * Shows the whole chest cycle with the stored current position highlighted and scrolled into view.
 */
public class ChestTrackerRotationFragment extends BaseFragment {

    @BindView(R.id.rvChestCycleList)
    protected RecyclerView mRVChestCycleList;

    /**
     * The adapter is kept so updateUI can change its highlight. It is null until onViewCreated has
     * run.
     */
    private ChestRotationAdapter mAdapter;

    public static ChestTrackerRotationFragment newInstance() {
        return new ChestTrackerRotationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chest_tracker_rotation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int position = AppGlobal.getCurrentChestPosition(getActivity());
        mRVChestCycleList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ChestRotationAdapter(position);
        mRVChestCycleList.setAdapter(mAdapter);
        mRVChestCycleList.scrollToPosition(position);
    }

    @Override
    public void updateUI() {
        // updateUI needs onViewCreated to have run first, since the adapter and the list's layout
        // manager are set there.
        int position = AppGlobal.getCurrentChestPosition(getActivity());
        mAdapter.updateSelected(position);
        // notifyDataSetChanged rebinds every row, so both the old and the new highlighted rows
        // redraw.
        mAdapter.notifyDataSetChanged();
        mRVChestCycleList.scrollToPosition(position);
    }
}
