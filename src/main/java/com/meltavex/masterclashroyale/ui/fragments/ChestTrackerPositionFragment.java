/*
 * Lets the user report each chest received, in order, and narrows down where they stand in the
 * chest rotation. Every add, undo or reset changes mChestHistory, refreshes the grid adapter, and
 * asks GameLogic which rotation slots still fit. Buttons for chests that cannot come next are
 * dimmed and disabled. When exactly one slot fits, the position is stored through AppGlobal and
 * the host is told to refresh and switch pages. The history is written back through AppGlobal
 * after every change, and initUI replays it on restore.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.ui.activities.ChestTrackerActivity;
import com.meltavex.masterclashroyale.ui.adapters.ChestTrackerHistoryAdapter;
import com.meltavex.masterclashroyale.ui.interfaces.ChestTrackerActivityInteractions;
import com.meltavex.masterclashroyale.utils.AnimUtils;
import com.meltavex.masterclashroyale.utils.AppConstants;
import com.meltavex.masterclashroyale.utils.GameLogic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChestTrackerPositionFragment extends BaseFragment {

    /**
     * Host callbacks for refresh and paging. This is a separate field from the base class's
     * private listener, and it is nulled in onDetach so that later dialog clicks do nothing.
     */
    private ChestTrackerActivityInteractions mListener;

    @BindView(R.id.ivIGotAChestSilver)
    protected ImageView mIVIGotASilver;
    @BindView(R.id.ivIGotAChestGold)
    protected ImageView mIVIGotAGold;
    @BindView(R.id.ivIGotAChestGiant)
    protected ImageView mIVIGotAGiant;
    @BindView(R.id.ivIGotAChestMagical)
    protected ImageView mIVIGotAMagical;
    @BindView(R.id.rvChestHistory)
    protected RecyclerView mRVChestHistory;
    @BindView(R.id.tvDeleteHistory)
    protected TextView mTVDeleteHistory;
    @BindView(R.id.tvResetHistory)
    protected TextView mTVResetHistory;
    @BindView(R.id.tvFindingProgress)
    protected TextView mTVFindingProgress;
    @BindView(R.id.llChestHistory)
    protected LinearLayout mLLHistoryCard;
    @BindView(R.id.tvNoHistoryRegistered)
    protected TextView tvNoHistoryRegistered;

    private ChestTrackerHistoryAdapter mAdapter;

    /**
     * Chests in the order they were reported. initUI replaces this list with the stored history,
     * and saveChestHistoryOnPrefs persists it after each add, undo or reset.
     */
    private List<AppConstants.Chests> mChestHistory = new ArrayList<>();
    /**
     * Column count of the history grid; each chest takes one cell, so 10 chests fill one row.
     */
    private int mChestsPerRowInHistory = 10;

    public static ChestTrackerPositionFragment newInstance() {
        ChestTrackerPositionFragment fragment = new ChestTrackerPositionFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach already throws unless the host implements OnBaseFragmentInteraction, so
        // the host must implement both interfaces.
        super.onAttach(context);
        if (context instanceof ChestTrackerActivityInteractions) {
            mListener = (ChestTrackerActivityInteractions) context;
        } else {
            throw new RuntimeException("Parent must implement ChestTrackerActivityInteractions.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_chest_tracker_position, container, false);
        // Fills the @BindView fields and wires the @OnClick handlers; initUI, run from
        // onViewCreated, depends on these fields being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mChestsPerRowInHistory);
        mRVChestHistory.setLayoutManager(layoutManager);

        // A non-empty stored history is replayed through GameLogic to restore the button states,
        // but with the dialog suppressed.
        mChestHistory = AppGlobal.getChestHistory(getActivity());
        if (mChestHistory.size() > 0) {
            mLLHistoryCard.setVisibility(View.VISIBLE);
            tvNoHistoryRegistered.setVisibility(View.GONE);

            List<Pair<AppConstants.Chests, Integer>> nextPossiblePosition = GameLogic.getNextPossibleChestsFromHistory(mChestHistory);
            // Only exactly one candidate means it is pinned down; none or several fall through to
            // the not-found branch, as in addChest.
            if (nextPossiblePosition.size() != 1) {
                // POSITION IS NOT FOUNDED YET
                onPositionNotFound(nextPossiblePosition, false);
                setUpFindingProgress();
            } else {
                // POSITION ALREADY FOUND
                onPositionAlreadyFound();
            }
        } else {
            mTVFindingProgress.setText("0%");
        }

        // addChest and both removal methods change this list in place and then call
        // notifyDataSetChanged on this adapter.
        mAdapter = new ChestTrackerHistoryAdapter(mChestHistory);
        mRVChestHistory.setAdapter(mAdapter);

        // setup animations
        View.OnTouchListener touchListener = AnimUtils.getAnimatedOnTouchListener(getActivity());
        // One listener instance is shared by all six controls.
        mIVIGotASilver.setOnTouchListener(touchListener);
        mIVIGotAGold.setOnTouchListener(touchListener);
        mIVIGotAGiant.setOnTouchListener(touchListener);
        mIVIGotAMagical.setOnTouchListener(touchListener);
        mTVDeleteHistory.setOnTouchListener(touchListener);
        mTVResetHistory.setOnTouchListener(touchListener);
    }

    private void setUpFindingProgress() {
        if (mChestHistory.size() > 0) {
            // The estimate rises 3 points per chest, e.g. 5 recorded chests show "15%".
            mTVFindingProgress.setText(String.valueOf(mChestHistory.size() * 3) + "%");
        } else {
            mTVFindingProgress.setText("0%");
        }
    }

    @OnClick(R.id.ivIGotAChestSilver)
    protected void onIGotASilverClicked() {
        addChest(AppConstants.Chests.SILVER);
    }

    @OnClick(R.id.ivIGotAChestGold)
    protected void onIGotAGoldClicked() {
        addChest(AppConstants.Chests.GOLD);
    }

    @OnClick(R.id.ivIGotAChestGiant)
    protected void onIGotAGiantClicked() {
        addChest(AppConstants.Chests.GIANT);
    }

    @OnClick(R.id.ivIGotAChestMagical)
    protected void onIGotAMagicalClicked() {
        addChest(AppConstants.Chests.MAGICAL);
    }

    @OnClick(R.id.tvDeleteHistory)
    protected void onUndoIGotAChestClicked() {
        removeLastChest();
    }

    @OnClick(R.id.tvResetHistory)
    protected void onResetHistoryClicked() {
        removeAllChests();
    }

    /**
     * Appends the chest and refreshes the grid. If exactly one rotation slot still fits, that slot
     * is treated as found; otherwise the probability dialog is shown and buttons for impossible
     * chests are dimmed. The history is saved in both cases.
     */
    private void addChest(AppConstants.Chests chest) {
        mLLHistoryCard.setVisibility(View.VISIBLE);
        tvNoHistoryRegistered.setVisibility(View.GONE);

        mChestHistory.add(chest);
        mAdapter.notifyDataSetChanged();

        List<Pair<AppConstants.Chests, Integer>> nextPossibleChests = GameLogic.getNextPossibleChestsFromHistory(mChestHistory);
        if (nextPossibleChests.size() == 1) {
            // Current position founded
            int position = (nextPossibleChests.get(0).second - 1) % AppConstants.chestRotation.size();
            onPositionFounded(position);
        } else {
            // Find next chests probabilities
            onPositionNotFound(nextPossibleChests, true);
            setUpFindingProgress();
        }
        saveChestHistoryOnPrefs();
    }

    /**
     * Turns the candidate slots into per-chest percentages and uses them for the buttons. The
     * dialog is shown only for a live add, not for the replay in initUI.
     */
    private void onPositionNotFound(List<Pair<AppConstants.Chests, Integer>> nextPossibleChests, boolean showNextChestsProb) {
        HashMap<AppConstants.Chests, Integer> nextChestsProbability = GameLogic.getNextChestsProbability(nextPossibleChests);
        enableOrDisableNextChestsBtns(nextChestsProbability);
        if (showNextChestsProb) {
            showNextChestsProbabilityDialog(nextChestsProbability);
        }
    }

    /**
     * Disables all four buttons by passing an empty map, stores the position, has the host
     * refresh, then shows the dialog whose OK button switches to the tracker page.
     */
    private void onPositionFounded(int position) {
        mTVFindingProgress.setText(getString(R.string.chest_tracker_position_finding_progress_percetage));
        enableOrDisableNextChestsBtns(new HashMap<>());
        AppGlobal.setCurrentChestPosition(getActivity(), position);
        if (mListener != null) {
            mListener.updateInterface();
        }
        showNextChestsFoundPositionDialog(position);
    }

    /**
     * Used on restore; unlike onPositionFounded it does not store the position or show a dialog,
     * it only moves the pager to the tracker page.
     */
    private void onPositionAlreadyFound() {
        mTVFindingProgress.setText(getString(R.string.chest_tracker_position_finding_progress_percetage));
        enableOrDisableNextChestsBtns(new HashMap<>());
        if (mListener != null) {
            mListener.setCurrentPage(ChestTrackerActivity.TRACKER_PAGE);
        }
    }

    /**
     * Undo never shows a dialog; it only recomputes the button states from the shortened history,
     * and it saves even when the list was already empty.
     */
    private void removeLastChest() {
        if (mChestHistory.size() > 0) {
            mChestHistory.remove(mChestHistory.size() - 1);
            mAdapter.notifyDataSetChanged();
            // The shortened history goes straight to GameLogic here, instead of first collecting
            // candidate slots as addChest does.
            HashMap<AppConstants.Chests, Integer> nextPossibleChests = GameLogic.getNextChestsProbabilityFromHistory(mChestHistory);
            enableOrDisableNextChestsBtns(nextPossibleChests);
            setUpFindingProgress();
        }

        // Checked after the removal, so undoing the last chest and undoing on an empty list both
        // end in the empty-state views.
        if (mChestHistory.size() == 0) {
            mLLHistoryCard.setVisibility(View.GONE);
            tvNoHistoryRegistered.setVisibility(View.VISIBLE);
            mTVFindingProgress.setText("0%");
        }

        saveChestHistoryOnPrefs();
    }

    private void removeAllChests() {
        mChestHistory.clear();
        mAdapter.notifyDataSetChanged();
        mLLHistoryCard.setVisibility(View.GONE);
        tvNoHistoryRegistered.setVisibility(View.VISIBLE);
        mTVFindingProgress.setText("0%");
        // An empty history leaves nothing to rule out, so all four buttons are re-enabled
        // explicitly.
        setAllChestsBtnClickeable();

        saveChestHistoryOnPrefs();
    }

    private void saveChestHistoryOnPrefs() {
        AppGlobal.setChestHistory(getActivity(), mChestHistory);
    }

    /**
     * A button is enabled only when its chest is in the map with a value above 0. A missing key or
     * a 0 dims it, so an empty map disables all four; this is how a found position blocks further
     * input.
     */
    private void enableOrDisableNextChestsBtns(HashMap<AppConstants.Chests, Integer> nextChestsProbability) {
        if (nextChestsProbability.containsKey(AppConstants.Chests.SILVER)) {
            boolean clickeable = nextChestsProbability.get(AppConstants.Chests.SILVER) > 0;
            setBtnClickable(mIVIGotASilver, clickeable);
        } else {
            setBtnClickable(mIVIGotASilver, false);
        }
        if (nextChestsProbability.containsKey(AppConstants.Chests.GOLD)) {
            boolean clickeable = nextChestsProbability.get(AppConstants.Chests.GOLD) > 0;
            setBtnClickable(mIVIGotAGold, clickeable);
        } else {
            setBtnClickable(mIVIGotAGold, false);
        }
        if (nextChestsProbability.containsKey(AppConstants.Chests.GIANT)) {
            boolean clickeable = nextChestsProbability.get(AppConstants.Chests.GIANT) > 0;
            setBtnClickable(mIVIGotAGiant, clickeable);
        } else {
            setBtnClickable(mIVIGotAGiant, false);
        }
        if (nextChestsProbability.containsKey(AppConstants.Chests.MAGICAL)) {
            boolean clickeable = nextChestsProbability.get(AppConstants.Chests.MAGICAL) > 0;
            setBtnClickable(mIVIGotAMagical, clickeable);
        } else {
            setBtnClickable(mIVIGotAMagical, false);
        }
    }

    private void setAllChestsBtnClickeable() {
        setBtnClickable(mIVIGotASilver, true);
        setBtnClickable(mIVIGotAGold, true);
        setBtnClickable(mIVIGotAGiant, true);
        setBtnClickable(mIVIGotAMagical, true);
    }

    /**
     * Disabled buttons are drawn at 30% opacity and stop taking clicks.
     */
    private void setBtnClickable(ImageView btn, boolean clickeable) {
        if (clickeable) {
            btn.setAlpha(1f);
            btn.setClickable(true);
        } else {
            btn.setAlpha(0.3f);
            btn.setClickable(false);
        }
    }

    /**
     * Expects a value for each of the four chest types, and shows each as a whole-number
     * percentage.
     */
    private void showNextChestsProbabilityDialog(HashMap<AppConstants.Chests, Integer> probabilities) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_next_chests_probability);

        TextView tvProbability = (TextView) dialog.findViewById(R.id.tvSilverProbability);
        tvProbability.setText(probabilities.get(AppConstants.Chests.SILVER).toString() + "%");

        tvProbability = (TextView) dialog.findViewById(R.id.tvGoldProbability);
        tvProbability.setText(probabilities.get(AppConstants.Chests.GOLD).toString() + "%");

        tvProbability = (TextView) dialog.findViewById(R.id.tvGiantProbability);
        tvProbability.setText(probabilities.get(AppConstants.Chests.GIANT).toString() + "%");

        tvProbability = (TextView) dialog.findViewById(R.id.tvMagicalProbability);
        tvProbability.setText(probabilities.get(AppConstants.Chests.MAGICAL).toString() + "%");

        TextView ok = (TextView) dialog.findViewById(R.id.tvNextChestsPorbabilityOkBtn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnTouchListener(AnimUtils.getAnimatedOnTouchListener(getActivity()));
        // A transparent window background lets only the layout's own shape show, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void showNextChestsFoundPositionDialog(int positionFounded) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_position_found);

        TextView tvPosition = (TextView) dialog.findViewById(R.id.tvFoundedChestPosition);
        // The shown number is the position offset by TRACKER_PAGE.
        tvPosition.setText(String.valueOf(ChestTrackerActivity.TRACKER_PAGE + positionFounded));

        TextView ok = (TextView) dialog.findViewById(R.id.tvNextChestsFoundPositionOkBtn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After dismissing, the host's pager moves to the tracker page if the fragment is
                // still attached.
                dialog.dismiss();
                if (mListener != null) {
                    mListener.setCurrentPage(ChestTrackerActivity.TRACKER_PAGE);
                }
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
