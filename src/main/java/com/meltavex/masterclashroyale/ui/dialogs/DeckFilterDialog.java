/*
 * Lets the user choose deck filters in a dialog: three on/off flags and one selected card, all
 * stored and read through AppGlobal with the current activity. mListener is an
 * OnDeckFilterInteractions object that forwards every change and query to AppGlobal. initUI hands
 * it to DeckFilterAdapter together with a list that begins with an all-cards placeholder, followed
 * by the cards marked for filtering. Clicking a grid item also selects a card through AppGlobal,
 * and both paths refresh the adapter so the new selection is drawn. OK only dismisses, since each
 * change has already been passed to AppGlobal.
 */
package com.meltavex.masterclashroyale.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Card;
import com.meltavex.masterclashroyale.model.realm.UserCard;
import com.meltavex.masterclashroyale.ui.adapters.DeckFilterAdapter;
import com.meltavex.masterclashroyale.utils.AnimUtils;
import com.meltavex.masterclashroyale.utils.AppConstants;
import com.meltavex.masterclashroyale.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog for choosing the deck filters.
 */
public class DeckFilterDialog extends DialogFragment {

    // LOGCAT
    public static final String TAG = DeckFilterDialog.class.getSimpleName();

    /**
     * A four-column grid whose first item takes a full row.
     */
    @BindView(R.id.rvFilterList) protected RecyclerView mRVFilterList;
    @BindView(R.id.tvDeckFilterOk) protected TextView mTVOK;

    private DeckFilterAdapter mAdapter;
    /**
     * Rebuilt in initUI; index 0 always holds the all-cards placeholder.
     */
    private List<Card> mListOfCards = new ArrayList<>();
    private Map<String, UserCard> mUserCards = new HashMap<>();

    // OnDeckFilterInteractions
    private OnDeckFilterInteractions mListener = new OnDeckFilterInteractions() {
        @Override
        public void onByArenaChange(boolean value) {
            AppGlobal.onFilterByArenaChange( getActivity(), value);
        }

        @Override
        public void onByCardsChange(boolean value) {
            AppGlobal.onFilterByCardsChange( getActivity(), value);
        }

        @Override
        public void onByCardsLevelChange(boolean value) {
            AppGlobal.onFilterByCardsLevelChange( getActivity(), value);
        }

        // Besides storing the card, this redraws the whole list so both the old and the new
        // selection update.
        @Override
        public void onFilterByCardChange( Card card) {
            // AppGlobal
            AppGlobal.onFilterByCardChange( getActivity(), card);

            // Adapter
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public boolean getFilterByArena() {
            return AppGlobal.getFilterByArena( getActivity());
        }

        @Override
        public boolean getFilterByCards() {
            return AppGlobal.getFilterByCards( getActivity());
        }

        @Override
        public boolean getFilterByCardsLevel() {
            return AppGlobal.getFilterByCardsLevel( getActivity());
        }

        @Override
        public Card getFilterByCard()  {
            return AppGlobal.getFilterForSelectedCard( getActivity());
        }
    };

    /**
     * The contract between the dialog and its adapter: the four on-methods record a change and the
     * four getters return the current value.
     */
    public interface OnDeckFilterInteractions {
        void onByArenaChange( boolean value);
        void onByCardsChange( boolean value);
        void onByCardsLevelChange( boolean value);
        void onFilterByCardChange( Card card);

        boolean getFilterByArena();
        boolean getFilterByCards();
        boolean getFilterByCardsLevel();
        Card getFilterByCard();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_deck_filter, container, false);

        // Binding must precede initUI, which uses both bound views.
        ButterKnife.bind(this, view);

        initUI();





        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        return super.onCreateDialog(savedInstanceState);
    }

    private void initUI() {

		// Item 0 gets all 4 spans and every other item 1, so after the first full-width item the
		// rest fall four to a row.
		GridLayoutManager layoutManager = new GridLayoutManager( getContext(), 4);
        layoutManager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                    public int getSpanSize(int position) {

                        if( position == 0) {
                            return 4;
                        } else {
                            return 1;
                        }
                    }
        });

        mRVFilterList.setLayoutManager( layoutManager);

        // All cards
        mListOfCards.clear();
        // The list field outlives a recreated view, so it is cleared first; otherwise each
        // onCreateView would append the cards again. The placeholder carries only
        // CARD_ALL_CARDS_ID and stands for "all cards".
        Card card = new Card();
        card.setId( AppConstants.CARD_ALL_CARDS_ID);
        mListOfCards.add( card);

        // Only cards flagged isUsedForDeckFilter join the list, after the placeholder.
        for(Card c : AppGlobal.cards.values()) {

            if( c.isUsedForDeckFilter()) {
                mListOfCards.add( c);
            }
        }

        // create DeckFilterAdapter instance
        mAdapter = new DeckFilterAdapter( mListener, mListOfCards);
		mRVFilterList.setAdapter( mAdapter);

        // ItemClickSupport puts the click listener on the RecyclerView itself and reports the
        // clicked adapter position.
        ItemClickSupport.addTo( mRVFilterList)
                .setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                        // Adapter position p maps to list index p - 1, so position 0, the
                        // full-width first item, is not handled here, and position 1 selects the
                        // placeholder.
                        if( position - 1 <= mListOfCards.size()
                                && position > 0) {


                            Card c = mListOfCards.get( position - 1);

                            if( c.getId().equalsIgnoreCase( AppConstants.CARD_ALL_CARDS_ID)) {

                                AppGlobal.onFilterByCardChange( getActivity(), c);

                            } else {

                                AppGlobal.onFilterByCardChange(getActivity(), c);
                            }

                            // Full refresh so the previous selection loses its highlight and the
                            // new one gains it.
                            mAdapter.notifyDataSetChanged();
                        }

                    }
        });

        // The same animated touch listener gives the OK button its press effect.
        View.OnTouchListener touchListener = AnimUtils.getAnimatedOnTouchListener( getActivity());

        mTVOK.setOnTouchListener( touchListener);

        mTVOK.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only dismisses; every filter change was already passed to AppGlobal when
                        // it was made.
                        DeckFilterDialog.this.dismiss();
                    }
        });
    }
}
