/*
 * Click events a deck advisor screen reports to its registered listener.
 */
package com.meltavex.masterclashroyale.ui.interfaces;

public interface DeckAdvisorActivityInteractionsListener {
    void onMyCardsClicked();
    void onCalculateClicked();
    void onMyTrophiesClicked();
}
