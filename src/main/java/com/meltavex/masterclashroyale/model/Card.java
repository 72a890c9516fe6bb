/*
 * Holds one card's sheet fields and can be passed between screens as a Parcelable or serialized.
 * isValid accepts a card only if it has an id, a name and a rarity id found in the loaded
 * rarities, and logs the sheet error otherwise. Only the rarity id is stored and parceled;
 * getCardRarity looks the rarity up again on each call.
 */
package com.meltavex.masterclashroyale.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.utils.LogUtils;

import java.io.Serializable;

/**
 * Card model read from the cards spreadsheet. The rarity is named by its id and resolved against
 * AppGlobal.cardsRarity, so rarities must be loaded before cards.
 */
public class Card implements Parcelable, Serializable {

    private String id;
    private String name;
    private String description;
    private String imageUrl;
    private int elixirCost;
    private String cardRarityId;
    /**
     * There is no setter, so only the JSON reader or a parcel sets this.
     */
    private boolean usedForDeckFilter;

    public Card() {
    }

    /**
     * Checks if object is valid
     */
    public boolean isValid() {
        // getCardRarity gives null when the rarity id has no entry in the loaded rarities, so that
        // case also fails here.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name) || getCardRarity() == null) {
            LogUtils.logSheetError("Card", id, "Error: ID is empty OR Name is empty OR the card rarity ID is invalid.");
            return false;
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

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getElixirCost() {
        return elixirCost;
    }

    public CardRarity getCardRarity() {
        // Because the rarity is looked up on every call, a card rebuilt from a parcel finds its
        // rarity whenever the map is loaded in that process.
        return AppGlobal.cardsRarity.get(cardRarityId);
    }

    public boolean isUsedForDeckFilter() {
        return usedForDeckFilter;
    }

    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected Card(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        elixirCost = in.readInt();
        cardRarityId = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false, as writeToParcel writes it.
        usedForDeckFilter = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeInt(elixirCost);
        dest.writeString(cardRarityId);
        // This must stay the last write, matching the read order of the Parcel constructor. A new
        // field has to be added at the same place in both methods.
        dest.writeByte((byte) (usedForDeckFilter ? 1 : 0));
    }
}
