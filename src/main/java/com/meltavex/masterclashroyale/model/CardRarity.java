package com.meltavex.masterclashroyale.model;

import android.text.TextUtils;

import com.meltavex.masterclashroyale.utils.LogUtils;

/**
 * Card rarity read from the rarities spreadsheet; its colours paint the level label of the cards
 * of this rarity.
 */
public class CardRarity {

    private String id;
    private String name;
    private String textColor;
    private String backgroundColor;

    /**
     * Checks if object is valid
     */
    public boolean isValid() {
        // The name is not checked, so a rarity without one still passes; the id and both colours
        // are required because the card level label is painted with them.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(textColor) || TextUtils.isEmpty(backgroundColor)) {
            LogUtils.logSheetError("CardRarity", id, "Error: ID is empty OR text colour is empty OR background colour is empty.");
            return false;
        }
        return true;
    }

    public String getId() {
        return id;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
