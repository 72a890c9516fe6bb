/*
 * Shows one deck in a dialog fragment. getInstance packs the Deck into the fragment arguments,
 * onCreate reads it back into mDeck, and onCreateView inflates the layout, binds the view fields
 * and calls initUI to fill them. initUI loads eight card images with Picasso and sets each card's
 * name and description. It also fills the elixir cost and arena range from string resources, makes
 * OK dismiss the dialog, and lays out the combo cards in a grid whose span count depends on how
 * many there are. The order matters: initUI reads mDeck and writes to bound views, so both must
 * already be set.
 */
package com.meltavex.masterclashroyale.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Card;
import com.meltavex.masterclashroyale.model.Deck;
import com.meltavex.masterclashroyale.ui.adapters.DeckComboCardsAdapter;
import com.meltavex.masterclashroyale.utils.AnimUtils;

/**
 * Dialog showing the cards, combo cards and details of a deck.
 */
public class DeckDetailDialog extends DialogFragment {

    // LOGCAT
    public static final String TAG = DeckDetailDialog.class.getSimpleName();

    // Constants
    public static String ARG_DECK = "ARG_DECK";

    /**
     * Eight image slots, filled from the deck's cards at indexes 0 through 7 in order; like every
     * bound field here, each is assigned when onCreateView binds the inflated layout and is null
     * before that.
     */
    @BindView(R.id.ivDetailsCard1) protected ImageView mIVCard1;
    @BindView(R.id.ivDetailsCard2) protected ImageView mIVCard2;
    @BindView(R.id.ivDetailsCard3) protected ImageView mIVCard3;
    @BindView(R.id.ivDetailsCard4) protected ImageView mIVCard4;
    @BindView(R.id.ivDetailsCard5) protected ImageView mIVCard5;
    @BindView(R.id.ivDetailsCard6) protected ImageView mIVCard6;
    @BindView(R.id.ivDetailsCard7) protected ImageView mIVCard7;
    @BindView(R.id.ivDetailsCard8) protected ImageView mIVCard8;

    @BindView(R.id.tvDeckDetailAvarageElixirCost)    protected TextView mTVAvarageElixirCost;
    @BindView(R.id.tvDeckDetailBestForArena) protected TextView mTVBestForArena;
    @BindView(R.id.tvDeckDescription) protected TextView mTVDeckDescription;
    /**
     * Name and description pairs, one per card slot, matched by number to the image views above.
     */
    @BindView(R.id.tvCard1Name) protected TextView mTVCard1Name;
    @BindView(R.id.tvCard1Description) protected TextView mTVCard1Description;
    @BindView(R.id.tvCard2Name) protected TextView mTVCard2Name;
    @BindView(R.id.tvCard2Description) protected TextView mTVCard2Description;
    @BindView(R.id.tvCard3Name) protected TextView mTVCard3Name;
    @BindView(R.id.tvCard3Description) protected TextView mTVCard3Description;
    @BindView(R.id.tvCard4Name) protected TextView mTVCard4Name;
    @BindView(R.id.tvCard4Description) protected TextView mTVCard4Description;
    @BindView(R.id.tvCard5Name) protected TextView mTVCard5Name;
    @BindView(R.id.tvCard5Description) protected TextView mTVCard5Description;
    @BindView(R.id.tvCard6Name) protected TextView mTVCard6Name;
    @BindView(R.id.tvCard6Description) protected TextView mTVCard6Description;
    @BindView(R.id.tvCard7Name) protected TextView mTVCard7Name;
    @BindView(R.id.tvCard7Description) protected TextView mTVCard7Description;
    @BindView(R.id.tvCard8Name) protected TextView mTVCard8Name;
    @BindView(R.id.tvCard8Description) protected TextView mTVCard8Description;

    @BindView(R.id.tvDeckDetailOk) protected TextView mTVOK;

    @BindView(R.id.rvComboCards) protected RecyclerView mRVComboCards;

    /**
     * Deck read from the arguments in onCreate; initUI dereferences it without a check, so the
     * dialog has to be created through getInstance with a non-null deck.
     */
    private Deck mDeck;
    /**
     * Adapter over the deck's combo card list, created anew in initUI each time the view is built.
     */
    private DeckComboCardsAdapter mAdapter;

    // empty constructor required
    public DeckDetailDialog() {
    }

    /**
     * Get instance
     * @return dialog instance
     */
    public static DeckDetailDialog getInstance(Deck deck) {

        // Keeping the deck in the arguments bundle rather than only in a field lets the framework
        // hand it back when it recreates the fragment through the empty constructor.
        Bundle args = new Bundle();
        args.putParcelable(ARG_DECK, deck);

        DeckDetailDialog fragment = new DeckDetailDialog();
        fragment.setArguments(args);

        return fragment;
    }

    /*
     *******************************************************************
     *  Override methods
     *******************************************************************
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are missing only when the fragment was built with the empty constructor
        // directly; mDeck then stays null.
        if (getArguments() != null) {
            mDeck = getArguments().getParcelable(ARG_DECK);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {




        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.dialog_deck_description, container, false);

        // Binding must come before initUI, which writes to the bound view fields.
        ButterKnife.bind(this, view);

        initUI();


        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the default dialog unchanged; all content comes from onCreateView.
        return super.onCreateDialog(savedInstanceState);
    }

    /*
    *******************************************************************
    *  Private methods
    *******************************************************************
    */
    private void initUI() {

        // The activity serves as context both for Picasso and for reading the format strings.
        Context ctx = getActivity();

        // Cards
        Card card;
        // Cards are read by fixed index 0 to 7, so the deck must hold at least eight cards; a
        // shorter list throws IndexOutOfBoundsException here or in a later block, and cards past
        // the eighth are never shown.
        card = mDeck.getCards().get(0);
        // noPlaceholder leaves the image view without a placeholder image while the download runs.
        Picasso.with(ctx).load(card.getImageUrl()).noPlaceholder().into(mIVCard1);
        mTVCard1Name.setText( card.getName());
        mTVCard1Description.setText( card.getDescription());

        card = mDeck.getCards().get(1);
        Picasso.with(ctx).load(card.getImageUrl()).noPlaceholder().into(mIVCard2);
        mTVCard2Name.setText( card.getName());
        mTVCard2Description.setText( card.getDescription());

        card = mDeck.getCards().get(2);
        Picasso.with(ctx).load(card.getImageUrl()).noPlaceholder().into(mIVCard3);
        mTVCard3Name.setText( card.getName());
        mTVCard3Description.setText( card.getDescription());

        card = mDeck.getCards().get(3);
        Picasso.with(ctx).load(card.getImageUrl()).noPlaceholder().into(mIVCard4);
        mTVCard4Name.setText( card.getName());
        mTVCard4Description.setText( card.getDescription());

        card = mDeck.getCards().get(4);
        Picasso.with(ctx).load(card.getImageUrl()).noPlaceholder().into(mIVCard5);
        mTVCard5Name.setText( card.getName());
        mTVCard5Description.setText( card.getDescription());

        card = mDeck.getCards().get(5);
        Picasso.with(ctx).load(card.getImageUrl()).noPlaceholder().into(mIVCard6);
        mTVCard6Name.setText( card.getName());
        mTVCard6Description.setText( card.getDescription());

        card = mDeck.getCards().get(6);
        Picasso.with(ctx).load(card.getImageUrl()).noPlaceholder().into(mIVCard7);
        mTVCard7Name.setText( card.getName());
        mTVCard7Description.setText( card.getDescription());

        card = mDeck.getCards().get(7);
        Picasso.with(ctx).load(card.getImageUrl()).noPlaceholder().into(mIVCard8);
        mTVCard8Name.setText( card.getName());
        mTVCard8Description.setText( card.getDescription());

        // Avarage Elixir Cost
        String avarageElixirFn = String.format(
                ctx.getString(R.string.deck_advisor_deck_detail_avarage_elixir_cost),
                mDeck.getAvarageElixirCostString());

        // The format string receives the deck's own preformatted cost string, not a number.
        mTVAvarageElixirCost.setText( avarageElixirFn);

        // Best arena
        String bestForFn = String.format(ctx.getString(R.string.deck_advisor_deck_detail_best_for_arena),
                                         mDeck.getMinRecommendedArena().getNumber(),
                                         mDeck.getMaxRecommendedArena().getNumber());
        // The minimum arena number is passed before the maximum, so the format string's
        // placeholders receive them in that order.
        mTVBestForArena.setText( bestForFn);

        // Deck description
        mTVDeckDescription.setText( mDeck.getDescription());

        // OK
        mTVOK.setOnTouchListener( AnimUtils.getAnimatedOnTouchListener( getActivity()));
        // The touch listener set just above supplies the press animation; this click listener
        // closes the dialog.
        mTVOK.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if( DeckDetailDialog.this != null) {
                            DeckDetailDialog.this.dismiss();
                        }
                    }
        });

        // Span counts leave room for the combo cards and the separators between them
        GridLayoutManager layoutManager = new GridLayoutManager( getContext(), 3);
        // Only 2, 3 or 4 combo cards get a custom span count; any other size, such as 0, 1 or 5,
        // keeps the 3 columns set above.
        if( mDeck.getComboCards().size() == 4) {

            // With four cards, 4 cards of 5 spans plus 3 gaps of 2 spans give 20 + 6 = 26, exactly
            // one row.
            layoutManager = new GridLayoutManager( getContext(), 26);

        } else if( mDeck.getComboCards().size() == 3) {

            // With three cards, 3 × 3 + 2 × 1 = 11, again one row.
            layoutManager = new GridLayoutManager( getContext(), 11);

        } else if( mDeck.getComboCards().size() == 2) {

            // With two cards, 2 × 3 + 1 × 1 = 7.
            layoutManager = new GridLayoutManager( getContext(), 7);
        }

        layoutManager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int res = 1;

                        // Odd positions fall between cards: they take 2 spans when there are four
                        // combo cards and 1 otherwise.
                        if( position % 2 == 1) {

                            if( mDeck.getComboCards().size() == 4) {

                                res = 2;
                            }

                        } else {

                            // Even positions hold cards: 5 spans with four combo cards, 3
                            // otherwise; in the default 3-column grid a card at an even position
                            // fills a whole row.
                            res = mDeck.getComboCards().size() == 4 ? 5 : 3;
                        }

                        return res;
                    }
        });

        mRVComboCards.setLayoutManager( layoutManager);

        // Adapter
        mAdapter = new DeckComboCardsAdapter( mDeck.getComboCards());
        // The adapter is set after the layout manager, so the first layout already uses the span
        // rules.
        mRVComboCards.setAdapter( mAdapter);
    }

}
