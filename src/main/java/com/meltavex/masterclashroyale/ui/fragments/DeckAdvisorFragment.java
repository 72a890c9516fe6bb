/*
 * Lists recommended decks and lets the user set their trophy count and card collection. On attach,
 * the fragment registers itself with the host activity as its
 * DeckAdvisorActivityInteractionsListener. Its calculate, my-cards and my-trophies methods are the
 * entry points for those actions. On every resume AppGlobal.loadData runs, and only when it
 * succeeds does initUi build the list adapter over mDecks and start loading the arena image with
 * Picasso. onCalculateClicked refills mDecks from GameLogic using the stored trophies, cards and
 * filters, and showDecks then switches between the list and the arena image.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Deck;
import com.meltavex.masterclashroyale.ui.adapters.DeckAdapter;
import com.meltavex.masterclashroyale.ui.adapters.holders.DeckHolder;
import com.meltavex.masterclashroyale.ui.dialogs.DeckDetailDialog;
import com.meltavex.masterclashroyale.ui.dialogs.DeckFilterDialog;
import com.meltavex.masterclashroyale.ui.dialogs.MyCardsDialog;
import com.meltavex.masterclashroyale.ui.interfaces.DeckAdvisorActivityInteractionsListener;
import com.meltavex.masterclashroyale.ui.interfaces.DeckAdvisorActivityInteractionsSetter;
import com.meltavex.masterclashroyale.ui.interfaces.SimpleCallback;
import com.meltavex.masterclashroyale.utils.AnimUtils;
import com.meltavex.masterclashroyale.utils.GameLogic;
import com.meltavex.masterclashroyale.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeckAdvisorFragment extends BaseFragment implements DeckAdvisorActivityInteractionsListener {

    @BindView(R.id.rvDecksList)
    protected RecyclerView mRVDeckList;
    @BindView(R.id.ivUserArena)
    protected ImageView mIVUserArena;
    @BindView(R.id.pbArenaImage)
    protected ProgressBar mPBArenaImage;

    /**
     * Host activity. It receives this fragment as its listener and is told when trophies or the
     * card count change.
     */
    private DeckAdvisorActivityInteractionsSetter mListener;

    /**
     * The same instance is passed to DeckAdapter. onCalculateClicked clears and refills it instead
     * of assigning a new list.
     */
    private List<Deck> mDecks = new ArrayList<>();

    /**
     * Null until loadData first succeeds, which is why showDecks checks it.
     */
    private DeckAdapter mAdapter;

    public static DeckAdvisorFragment newInstance() {
        DeckAdvisorFragment frag = new DeckAdvisorFragment();

        return frag;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        if (context instanceof DeckAdvisorActivityInteractionsSetter) {
            mListener = (DeckAdvisorActivityInteractionsSetter) context;
            // Registration happens on every attach, so the activity always points at the current
            // fragment instance.
            mListener.setInteractionsListener(this);
        } else {
            throw new RuntimeException("Parent must implement DeckAdvisorActivity.DeckAdvisorActivityInteractionsSetter.");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called, which adds the filter item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_deck_advisor, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        // The filter item is consumed here. Any other item goes to the superclass.
        if(item.getItemId() == R.id.filterDecks){
            onFilterClicked();
            ret = true;
        } else{
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    /**
     * Passed into each MyCardsDialog. When that dialog is dismissed, it asks the activity to
     * refresh the displayed card count.
     */
    private MyCardsDialog.onMyCardsDialogInteractions myCardsListener = new MyCardsDialog.onMyCardsDialogInteractions(){

        @Override
        public void onDismiss() {
            if(mListener != null){
                mListener.updateUserCardsQuantity();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deck_advisor, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Data is reloaded on every resume. Because initUi runs only on success, a failed first
        // load leaves mAdapter null.
        AppGlobal.loadData(new SimpleCallback() {
            @Override
            public void onSuccess() {
                initUi();
            }

            @Override
            public void onError() {
                // Not shown if the view is already gone when the error arrives.
                if (getView() != null) {
                    Snackbar.make(getView(), getString(R.string.generic_server_error), Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    private void initUi(){
        showBackArrow(R.color.back_arrow);
        // A new layout manager and adapter are created on each successful load. The adapter is
        // given the existing mDecks list, which resuming does not clear.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRVDeckList.setLayoutManager(layoutManager);
        mAdapter = new DeckAdapter(mDecks, new DeckHolder.OnDeckItemInteractions() {
            @Override
            public void onDetailsClicked(Deck deck) {
                onDeckDetailClicked(deck);
            }
        });
        mRVDeckList.setAdapter(mAdapter);
        loadArenaImage();
    }

    private void loadArenaImage() {
        // The spinner is shown before the request and hidden in both Picasso callbacks.
        mPBArenaImage.setVisibility(View.VISIBLE);
        // Picasso.with needs a context, so no request is made while the fragment has no activity.
        if (getActivity() != null) {

            Picasso.with(getActivity())
                    .load(AppGlobal.getUserArena().getImageUrl())
                    .into(mIVUserArena, new Callback() {
                        @Override
                        public void onSuccess() {
                            mPBArenaImage.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            mPBArenaImage.setVisibility(View.GONE);
                            if (getView() != null) {
                                Snackbar.make(
                                        getView(),
                                        getString(R.string.deck_advisor_error_getting_arena_image),
                                        Snackbar.LENGTH_LONG).show();
                            }
                        }
                    });

        }
    }

    private void showDecks() {
        // Skips the update until initUi has created the adapter and the arena image view is bound.
        if (mAdapter != null && mIVUserArena != null) {
            // With decks, the arena image and its spinner are hidden so the list shows alone. With
            // none, the arena image is made visible again.
            if (mDecks != null && mDecks.size() > 0) {
                mAdapter.notifyDataSetChanged();
                mIVUserArena.setVisibility(View.GONE);
                mPBArenaImage.setVisibility(View.GONE);
            } else {
                mAdapter.notifyDataSetChanged();
                mIVUserArena.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onFilterClicked(){
        DeckFilterDialog dialog = new DeckFilterDialog();
        dialog.show(getActivity().getSupportFragmentManager(), "FilterDeckDialog");
    }

    private void onDeckDetailClicked(Deck deck){
        DeckDetailDialog dialog = DeckDetailDialog.getInstance(deck);
        dialog.show(getActivity().getSupportFragmentManager(), "DetailsDeckDialog");
    }

    @Override
    public void onCalculateClicked() {
        // Cleared first, so an empty result leaves the list empty rather than still showing the
        // previous decks.
        mDecks.clear();
        Context ctx = getActivity();
        // Inputs are the trophy count, the user's cards and four filter settings, each read from
        // AppGlobal.
        List<Deck> recommendedDecks = GameLogic.getRecommendedDecks(
                AppGlobal.getUserTrophies(ctx),
                AppGlobal.getUserCardsAsList(),
                AppGlobal.getFilterForSelectedCard(ctx),
                AppGlobal.getFilterByArena(ctx),
                AppGlobal.getFilterByCards(ctx),
                AppGlobal.getFilterByCardsLevel(ctx));
        // Sorts by Deck's natural ordering, which Collections.sort requires Deck to define.
        Collections.sort(recommendedDecks);
        mDecks.addAll(recommendedDecks);

        // An empty result shows a message, and showDecks then brings the arena image back.
        if(recommendedDecks.size() == 0){
            Snackbar.make(getView(), getString(R.string.deck_advisor_no_decks_found), Snackbar.LENGTH_LONG).show();
        }

        showDecks();
    }

    @Override
    public void onMyCardsClicked() {
        MyCardsDialog dialog = MyCardsDialog.newInstance(myCardsListener);
        dialog.show(getActivity().getSupportFragmentManager(), "MyCardsDialog");
    }

    @Override
    public void onMyTrophiesClicked() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_pick_trophies);

        TextView okBtn = (TextView) dialog.findViewById(R.id.tvPickTrophiesOkBtn);
        final EditText editText = (EditText) dialog.findViewById(R.id.etPickTrophies);

        // Prefilled with the stored trophies and the cursor placed at the end, so typing appends
        // to the value.
        editText.setText(String.valueOf(AppGlobal.getUserTrophies(getActivity())));
        editText.requestFocus();
        editText.setSelection(editText.getText().length());

        // A stored 0 is shown as an empty field, so the user does not have to delete it first.
        if(editText.getText().toString().equalsIgnoreCase("0")){
            editText.setText("");
        }

        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard at once, while focus is already on the field.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();

                // Empty input saves 0. For example, "" gives 0 and "4200" gives 4200.
                int trophies = 0;
                if(!TextUtils.isEmpty(text)){
                    trophies = Integer.parseInt(text);
                }

                AppGlobal.setUserTrophies(getActivity(), trophies);

                // Order: save the value, notify the activity, hide the keyboard, reload the arena
                // image, then dismiss the dialog.
                mListener.updateTrophies();
                Utils.hideKeyboard(v);

                loadArenaImage();

                dialog.dismiss();
            }
        });
        okBtn.setOnTouchListener(AnimUtils.getAnimatedOnTouchListener(getActivity()));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Hides the keyboard however the dialog closes, for example by back press, not only
        // through the OK button.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Utils.hideKeyboard(getView());
            }
        });
        dialog.show();
    }
}
