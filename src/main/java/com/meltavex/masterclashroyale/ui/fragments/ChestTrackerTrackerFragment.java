package com.meltavex.masterclashroyale.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.ui.interfaces.ChestTrackerActivityInteractions;
import com.meltavex.masterclashroyale.ui.widgets.ChestView;
import com.meltavex.masterclashroyale.utils.AnimUtils;
import com.meltavex.masterclashroyale.utils.AppConstants;
import com.meltavex.masterclashroyale.utils.GameLogic;

public class ChestTrackerTrackerFragment extends BaseFragment {

    @BindView(R.id.tvCurrentChestPosition)
    protected TextView mTVCurrentChestPosition;

    @BindView(R.id.ivNextChest1)
    protected ImageView mIVNextChest1;

    @BindView(R.id.ivNextChest2)
    protected ImageView mIVNextChest2;

    @BindView(R.id.ivNextChest3)
    protected ImageView mIVNextChest3;

    @BindView(R.id.ivNextChest4)
    protected ImageView mIVNextChest4;

    @BindView(R.id.ciGold)
    protected ChestView mCIGold;

    @BindView(R.id.ciMagical)
    protected ChestView mCIMagical;

    @BindView(R.id.ciGiant)
    protected ChestView mCIGiant;

    @BindView(R.id.tvIGotAChest)
    protected TextView mTVIGotAChest;

    @BindView(R.id.ivUndoIGotAChest)
    protected ImageView mIVUndoIGotAChest;

    /**
     * Zero-based index into the chest cycle. It is -1 only until onCreate reads the stored value.
     */
    private int mCurrentChestPosition = -1;

    /**
     * Host activity callback used after the position changes. onDetach clears it, so every use
     * first checks for null.
     */
    private ChestTrackerActivityInteractions mUpdateUIListener;

    /**
     * Host activity callback for the change-position row. onDetach also clears it, and the click
     * handler checks for null.
     */
    private OnTrackerTrackerFragmentInteractions mListener;

    public interface OnTrackerTrackerFragmentInteractions {
        void onChangeCurrentPositionClicked();
    }

    public static ChestTrackerTrackerFragment newInstance() {
        ChestTrackerTrackerFragment frag = new ChestTrackerTrackerFragment();
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentChestPosition = AppGlobal.getCurrentChestPosition(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_chest_tracker_tracker, container, false);
        // Binding must happen here, before onViewCreated calls initUI, because initUI uses every
        // bound view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read again because the view can be rebuilt while the fragment instance lives on, and the
        // stored position may have changed in between. initUI runs here rather than in onCreate
        // because it needs the bound views.
        mCurrentChestPosition = AppGlobal.getCurrentChestPosition(getActivity());
        initUI();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host missing either interface throws at attach time, so both listeners are non-null
        // from attach until detach.
        if (context instanceof OnTrackerTrackerFragmentInteractions) {
            mListener = (OnTrackerTrackerFragmentInteractions) context;
        } else {
            throw new RuntimeException("Parent must implement OnTrackerTrackerFragmentInteractions.");
        }

        if (context instanceof ChestTrackerActivityInteractions) {
            mUpdateUIListener = (ChestTrackerActivityInteractions) context;
        } else {
            throw new RuntimeException("Parent must implement ChestTrackerActivityInteractions.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mUpdateUIListener = null;
    }

    private void initUI() {

        // Shown one-based: a stored position of 0 displays as "1".
        mTVCurrentChestPosition.setText(String.valueOf(mCurrentChestPosition + 1));

        // Asks for exactly four upcoming chests, matching the four indices 0 to 3 read below.
        AppConstants.Chests[] nextChests = GameLogic.getNextChests(mCurrentChestPosition, 4);

        mIVNextChest1.setImageResource(GameLogic.getImageResourceIdForChest(nextChests[0], true));
        mIVNextChest2.setImageResource(GameLogic.getImageResourceIdForChest(nextChests[1], true));
        mIVNextChest3.setImageResource(GameLogic.getImageResourceIdForChest(nextChests[2], true));
        mIVNextChest4.setImageResource(GameLogic.getImageResourceIdForChest(nextChests[3], true));

        // Each count goes through getChestQuantityText, so a count of 1 shows the "next" string
        // and a count of 5 shows "5".
        mCIGold.setQuantity(getChestQuantityText(GameLogic.getCountToChest(mCurrentChestPosition, AppConstants.Chests.GOLD)));
        mCIMagical.setQuantity(getChestQuantityText(GameLogic.getCountToChest(mCurrentChestPosition, AppConstants.Chests.MAGICAL)));
        mCIGiant.setQuantity(getChestQuantityText(GameLogic.getCountToChest(mCurrentChestPosition, AppConstants.Chests.GIANT)));

        // Hours until each chest type are formatted by GameLogic before they become the view
        // titles.
        mCIGold.setTitle(GameLogic.getFormatedHours(GameLogic.getHoursToChest(mCurrentChestPosition, AppConstants.Chests.GOLD)));
        mCIMagical.setTitle(GameLogic.getFormatedHours(GameLogic.getHoursToChest(mCurrentChestPosition, AppConstants.Chests.MAGICAL)));
        mCIGiant.setTitle(GameLogic.getFormatedHours(GameLogic.getHoursToChest(mCurrentChestPosition, AppConstants.Chests.GIANT)));

        // One touch listener instance is shared by both tappable views.
        View.OnTouchListener animatedOnTouchListener = AnimUtils.getAnimatedOnTouchListener(getActivity());
        mTVIGotAChest.setOnTouchListener(animatedOnTouchListener);
        mIVUndoIGotAChest.setOnTouchListener(animatedOnTouchListener);
    }

    private String getChestQuantityText(int quantity){
        return quantity == 1 ? getString(R.string.next) :  String.valueOf(quantity);
    }

    @Override
    public void updateUI() {
        // Re-reads storage rather than trusting the field, so a position saved outside this
        // fragment is shown.
        mCurrentChestPosition = AppGlobal.getCurrentChestPosition(getActivity());
        initUI();
    }

    @OnClick(R.id.llChangeCurrentChestPosition)
    protected void onChangeCurrentChestPositionClicked(){
        if(mListener != null){
            mListener.onChangeCurrentPositionClicked();
        }
    }

    @OnClick(R.id.tvIGotAChest)
    protected void onIGotAChestClicked(){
        increasePosition();
    }

    private void increasePosition(){

        // Steps from the stored position, not from the field. The new value is saved before the
        // activity is told to refresh, so anything that reads storage during the refresh sees it.
        int nextPos = GameLogic.getNextPosition(AppGlobal.getCurrentChestPosition(getActivity()));

        AppGlobal.setCurrentChestPosition(getActivity(), nextPos);

        mCurrentChestPosition = nextPos;

        if(mUpdateUIListener != null){
            mUpdateUIListener.updateInterface();
        }

        // The dialog shows the chest one step past the new position. With a new position of 7 it
        // shows GameLogic.getChest(8).
        showNextChestDialog(GameLogic.getChest(mCurrentChestPosition + 1 ));
    }

    private void showNextChestDialog(AppConstants.Chests chest){
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_next_chest);

        ImageView chestImage = (ImageView) dialog.findViewById(R.id.ivNextChestDialogChest);
        chestImage.setImageResource(GameLogic.getImageResourceIdForChest(chest, true));

        TextView okBtn = (TextView) dialog.findViewById(R.id.tvNextChestOkBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okBtn.setOnTouchListener(AnimUtils.getAnimatedOnTouchListener(getActivity()));
        // The transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @OnClick(R.id.ivUndoIGotAChest)
    protected void onUndoIGotAChestClicked(){
        Context ctx = getActivity();

        // Mirrors increasePosition, using getPreviousPosition instead, but shows no dialog after
        // undoing.
        int undoPos = GameLogic.getPreviousPosition(AppGlobal.getCurrentChestPosition(ctx));

        AppGlobal.setCurrentChestPosition(ctx, undoPos);

        mCurrentChestPosition = undoPos;

        if(mUpdateUIListener != null){
            mUpdateUIListener.updateInterface();
        }
    }
}
