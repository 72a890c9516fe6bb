/*
 * Holds one arena row after ArenaDeserializer has filled it field by field through the setters,
 * with its unlockable cards already resolved to Card objects. Callers are expected to run
 * isValid() before using the row. It rejects rows with no id or name, rows with any recommended
 * level still at 0, and rows whose unlock list holds a null or invalid card, and it logs the
 * reason through LogUtils each time.
 */
package com.meltavex.masterclashroyale.model;

import android.text.TextUtils;

import com.meltavex.masterclashroyale.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Arena model built by ArenaDeserializer; isValid() decides whether a parsed row is usable and
 * logs the reason when it is not. Serializable so that a Deck can write it to a parcel.
 */
public class Arena implements Serializable {

    private String id;
    private String name;
    private int number;
    private String description;
    private int minTrophies;
    private int maxTrophies;
    /**
     * Built by looking up each id from a comma-separated list, so it can hold null entries when a
     * lookup returns null; isValid() is what screens these out.
     */
    private List<Card> cardsThatUnlock;
    /**
     * All four recommended levels treat 0 as missing: any level left or parsed as 0 makes
     * isValid() fail.
     */
    private int recommendedCommonLvl;
    private int recommendedRareLvl;
    private int recommendedEpicLvl;
    private int recommendedLegendaryLvl;
    private String imageUrl;

    /**
     * Checks if object is valid
     */
    public boolean isValid() {
        // Only id, name and the four levels decide validity here; trophy bounds, number,
        // description and image URL are not checked. For example, recommendedEpicLvl = 0 fails
        // even when every other field is set.
        if (TextUtils.isEmpty(id) || recommendedCommonLvl == 0 || recommendedRareLvl == 0 || recommendedEpicLvl == 0 || recommendedLegendaryLvl == 0 || TextUtils.isEmpty(name)) {
            LogUtils.logSheetError("Arena", id, "Error: ID is empty OR Name is empty OR some of the recommended card levels is 0.");
            return false;
        }

        //Check cards that unlocks
        for (Card card : cardsThatUnlock) {
            // Stops at the first bad card, so the log says only that the list is bad, not which
            // entry; an empty list passes this loop and the arena counts as valid.
            if (card == null || !card.isValid()) {
                LogUtils.logSheetError("Arena", id, "Error in cards that unlock, some of them are null or invalid");
                return false;
            }
        }

        return true;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMinTrophies() {
        return minTrophies;
    }

    public void setMinTrophies(int minTrophies) {
        this.minTrophies = minTrophies;
    }

    public int getMaxTrophies() {
        return maxTrophies;
    }

    public void setMaxTrophies(int maxTrophies) {
        this.maxTrophies = maxTrophies;
    }

    public int getRecommendedCommonLvl() {
        return recommendedCommonLvl;
    }

    public void setRecommendedCommonLvl(int recommendedCommonLvl) {
        this.recommendedCommonLvl = recommendedCommonLvl;
    }

    public int getRecommendedRareLvl() {
        return recommendedRareLvl;
    }

    public void setRecommendedRareLvl(int recommendedRareLvl) {
        this.recommendedRareLvl = recommendedRareLvl;
    }

    public int getRecommendedEpicLvl() {
        return recommendedEpicLvl;
    }

    public void setRecommendedEpicLvl(int recommendedEpicLvl) {
        this.recommendedEpicLvl = recommendedEpicLvl;
    }

    public int getRecommendedLegendaryLvl() {
        return recommendedLegendaryLvl;
    }

    public void setRecommendedLegendaryLvl(int recommendedLegendaryLvl) {
        this.recommendedLegendaryLvl = recommendedLegendaryLvl;
    }

    public List<Card> getCardsThatUnlock() {
        return cardsThatUnlock;
    }

    public void setCardsThatUnlock(List<Card> cardsThatUnlock) {
        this.cardsThatUnlock = cardsThatUnlock;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
