/*
 * Builds a toolbar, three text buttons and a container for the advisor fragment, and passes button
 * taps to whatever listener the fragment registers through setInteractionsListener. The fragment
 * in turn calls updateUserCardsQuantity and updateTrophies to refresh the labels after it changes
 * the stored cards or trophies. Taps that arrive before a listener is registered are ignored.
 */
package com.meltavex.masterclashroyale.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.ui.fragments.DeckAdvisorFragment;
import com.meltavex.masterclashroyale.ui.interfaces.DeckAdvisorActivityInteractionsListener;
import com.meltavex.masterclashroyale.ui.interfaces.DeckAdvisorActivityInteractionsSetter;
import com.meltavex.masterclashroyale.utils.AnimUtils;

/**
 * Hosts DeckAdvisorFragment; its three buttons (my cards, calculate, my trophies) drive the
 * fragment, and two of them show the user's card count and trophies.
 */
public class DeckAdvisorActivity extends BaseActivity implements DeckAdvisorActivityInteractionsSetter {

    /**
     * This stays null until the fragment registers itself, and it is replaced when a recreated
     * fragment registers again.
     */
    private DeckAdvisorActivityInteractionsListener mListener;

    private TextView mTVMyCards;
    private TextView mTVMyTrophies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deck_advisor);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarDeckAdvisor);
        toolbar.setTitle(R.string.menu_item_deck_advisor_title);
        setSupportActionBar(toolbar);

        mTVMyCards = (TextView) findViewById(R.id.tvMyCards);
        mTVMyTrophies = (TextView) findViewById(R.id.tvMyTrophies);
        TextView tvCalculate = (TextView) findViewById(R.id.tvCalculate);

        // One listener serves all three buttons. The else branch takes any view that is neither
        // tvMyCards nor tvCalculate, which here is only mTVMyTrophies.
        View.OnClickListener onButtonClicked = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }
                if (v.getId() == R.id.tvMyCards) {
                    mListener.onMyCardsClicked();
                } else if (v.getId() == R.id.tvCalculate) {
                    mListener.onCalculateClicked();
                } else {
                    mListener.onMyTrophiesClicked();
                }
            }
        };
        // The same touch listener from AnimUtils goes on all three buttons, next to the click
        // listener.
        View.OnTouchListener touchListener = AnimUtils.getAnimatedOnTouchListener(this);
        for (TextView button : new TextView[]{mTVMyCards, tvCalculate, mTVMyTrophies}) {
            button.setOnClickListener(onButtonClicked);
            button.setOnTouchListener(touchListener);
        }

        // On recreation the fragment manager restores the fragment with its state, so a new one is
        // placed only on the first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, DeckAdvisorFragment.newInstance())
                    .commit();
        }
        // The labels are filled here from AppGlobal for the first display, before the fragment can
        // ask for a refresh.
        updateUserCardsQuantity();
        updateTrophies();
    }

    @Override
    public void setInteractionsListener(DeckAdvisorActivityInteractionsListener listener) {
        mListener = listener;
    }

    @Override
    public void updateUserCardsQuantity() {
        // Only cards with a level are stored, so the stored count is the number of cards owned.
        mTVMyCards.setText(getString(R.string.deck_advisor_my_cards, AppGlobal.getUserCards().size()));
    }

    @Override
    public void updateTrophies() {
        mTVMyTrophies.setText(getString(R.string.deck_advisor_my_trophies, AppGlobal.getUserTrophies(this)));
    }
}
