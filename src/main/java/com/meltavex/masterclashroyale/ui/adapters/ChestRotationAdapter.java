/*
 * Shows one row per entry of the shared AppConstants.chestRotation list and marks the row whose
 * index equals mCurrentPosition as selected. updateSelected only stores a new index; rows already
 * on screen keep their look until the adapter is told to rebind them.
 */
package com.meltavex.masterclashroyale.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.ui.adapters.holders.ChestRotationHolder;
import com.meltavex.masterclashroyale.utils.AppConstants;

public class ChestRotationAdapter extends RecyclerView.Adapter<ChestRotationHolder> {

    /**
     * Index into chestRotation of the highlighted row; a value outside the list's range highlights
     * nothing.
     */
    private int mCurrentPosition;

    public ChestRotationAdapter(int currentPosition) {
        mCurrentPosition = currentPosition;
    }

    @Override
    public ChestRotationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chest_cycle, parent, false);
        return new ChestRotationHolder(view);
    }

    @Override
    public void onBindViewHolder(ChestRotationHolder holder, int position) {
        boolean isSelected = mCurrentPosition == position;
        // The holder receives the entry, its index and the selected flag.
        holder.bind(AppConstants.chestRotation.get(position), position, isSelected);
    }

    @Override
    public int getItemCount() {
        return AppConstants.chestRotation.size();
    }

    /**
     * No notify call happens here, so the caller must trigger a rebind to show the change.
     */
    public void updateSelected(int position) {
        mCurrentPosition = position;
    }
}
