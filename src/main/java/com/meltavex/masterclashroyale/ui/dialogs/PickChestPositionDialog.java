/*
 * Shows a full-screen list of the chest cycle, marking the stored position and scrolling to it. A
 * row tap stores that row's index as the new position. If the host activity implements
 * ChestTrackerActivityInteractions, it is told to refresh its tabs before the dialog closes; any
 * other host only has the stored value changed. The close button only dismisses.
 */
package com.meltavex.masterclashroyale.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.ui.adapters.ChestRotationAdapter;
import com.meltavex.masterclashroyale.ui.interfaces.ChestTrackerActivityInteractions;
import com.meltavex.masterclashroyale.utils.ItemClickSupport;

/**
 * Full screen list of the chest cycle; picking a row makes it the current position and refreshes
 * the chest tracker pages.
 */
public class PickChestPositionDialog extends DialogFragment {

    @BindView(R.id.ivChestPositionPickerCloseBtn) protected ImageView mCloseBtn;
    @BindView(R.id.ivChestPositionPickerToolbar) protected Toolbar mToolbar;
    @BindView(R.id.rvPickChestPositionList) protected RecyclerView mRVPickChestPositionList;

    /**
     * This is null when the host does not implement the interface, so each use checks it first.
     */
    private ChestTrackerActivityInteractions mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChestTrackerActivityInteractions) {
            mListener = (ChestTrackerActivityInteractions) context;
        }
    }

    @Override
    public int getTheme() {
        return R.style.DialogMyCards;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pick_chest_position, container, false);
        ButterKnife.bind(this, view);
        mToolbar.setTitle(R.string.chest_tracker_pick_position);

        // The stored position is also the adapter index: the adapter highlights that row and the
        // list scrolls to it.
        int position = AppGlobal.getCurrentChestPosition(getActivity());
        mRVPickChestPositionList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRVPickChestPositionList.setAdapter(new ChestRotationAdapter(position));
        mRVPickChestPositionList.scrollToPosition(position);
        ItemClickSupport.addTo(mRVPickChestPositionList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The value is stored before updateInterface so each page reads the new position
                // when it refreshes.
                AppGlobal.setCurrentChestPosition(getActivity(), position);
                if (mListener != null) {
                    mListener.updateInterface();
                }
                // The dialog closes only after the pages have been told, so they are refreshed
                // underneath it.
                dismiss();
            }
        });
        return view;
    }

    @OnClick(R.id.ivChestPositionPickerCloseBtn)
    protected void onCloseDialogClicked() {
        dismiss();
    }
}
