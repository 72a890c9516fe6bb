/*
 * Shows one history row per chest in the list handed to the constructor, letting each
 * ChestHistoryHolder draw its entry.
 */
package com.meltavex.masterclashroyale.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.ui.adapters.holders.ChestHistoryHolder;
import com.meltavex.masterclashroyale.utils.AppConstants;

import java.util.List;

public class ChestTrackerHistoryAdapter extends RecyclerView.Adapter<ChestHistoryHolder> {

    /**
     * Kept by reference, so later edits by the caller show up only after the adapter is notified
     * of them.
     */
    private List<AppConstants.Chests> mChests;

    public ChestTrackerHistoryAdapter(List<AppConstants.Chests> mChests) {
        this.mChests = mChests;
    }

    @Override
    public ChestHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chest_tracker_history, parent, false);
        return new ChestHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(ChestHistoryHolder holder, int position) {
        // Rows follow list order: position n shows the chest at index n.
        holder.bind(mChests.get(position));
    }

    @Override
    public int getItemCount() {
        return mChests.size();
    }
}
