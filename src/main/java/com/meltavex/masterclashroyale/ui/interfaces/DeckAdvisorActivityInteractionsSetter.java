/*
 * Lets a host register that listener and ask it to refresh the card-count and trophy displays.
 */
package com.meltavex.masterclashroyale.ui.interfaces;

public interface DeckAdvisorActivityInteractionsSetter {
    public void setInteractionsListener(DeckAdvisorActivityInteractionsListener listener);
    public void updateUserCardsQuantity();
    public void updateTrophies();
}
