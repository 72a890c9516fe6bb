/*
 * Describes a recommended deck: eight card slots, a minimum and a maximum recommended arena, two
 * to four combo cards, a description and a popularity score. DeckDeserializer fills it from id
 * lookups in AppGlobal, and isValid() then decides whether the row is usable. The elixir helpers
 * read all eight cards, so they rely on a deck that passed that check. A Deck is passed around as
 * a Parcel, where the constructor must read fields in exactly the order writeToParcel writes them,
 * and compareTo sorts decks by popularity, highest first.
 */
package com.meltavex.masterclashroyale.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.utils.LogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Deck implements Parcelable, Comparable<Deck> {

    private String id;
    private String name;
    /**
     * Eight fixed slots rather than a list: getCards(), isValid(), the average cost and both
     * parcel methods name each slot explicitly, so changing the count means changing each of them.
     */
    private Card card1;
    private Card card2;
    private Card card3;
    private Card card4;
    private Card card5;
    private Card card6;
    private Card card7;
    private Card card8;
    private Arena minRecommendedArena;
    private Arena maxRecommendedArena;
    /**
     * Must hold 2 to 4 cards with distinct ids to pass isValid(); DeckDeserializer stores null
     * here when any combo id fails to resolve.
     */
    private List<Card> comboCards;
    private String description;
    private int popularity;

    public Deck() {
    }

    /**
     * Returns all the cards in a list
     */
    public List<Card> getCards() {
        List<Card> ret = new ArrayList<>();
        // Returns an empty list while the global card map is null, and otherwise the eight slots
        // in order. Slots are not null-checked, so an unvalidated deck can yield null entries.
        if (AppGlobal.cards != null) {
            ret.add(card1);
            ret.add(card2);
            ret.add(card3);
            ret.add(card4);
            ret.add(card5);
            ret.add(card6);
            ret.add(card7);
            ret.add(card8);
        }

        return ret;
    }

    /**
     * Checks if object is valid
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(id) || card1 == null || card2 == null || card3 == null || card4 == null || card5 == null || card6 == null || card7 == null || card8 == null || minRecommendedArena == null || maxRecommendedArena == null || TextUtils.isEmpty(name)) {
            LogUtils.logSheetError("Deck", id, "Error: ID is empty OR some of the cards IDs is invalid OR min/max recommended arena IDs are invalid OR name is empty");
            return false;
        }

        //Check combo cards
        if (comboCards == null || comboCards.size() < 2 || comboCards.size() > 4) {
            LogUtils.logSheetError("Deck", id, "Error: Combo cards are incorrect. Remember combo cards can be 2, 3 or 4 cards");
            return false;
        }

        //Check integrity: Are combo cards repeated?
        for (Card card : comboCards) {
            // Every card matches itself once, so cont is at least 1 and only a second match means
            // a repeat. Ids are compared ignoring case, so combo ids A, b, a fail because A counts
            // 2.
            int cont = 0;
            for (Card finalCard : comboCards) {
                if (finalCard.getId().equalsIgnoreCase(card.getId()))
                    cont++;
            }

            if(cont > 1) {
                LogUtils.logSheetError("Deck", id, "Error: Combo cards are repeated. Remember all combo cards must be different between each other.");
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

    public void setCard1(Card card1) {
        this.card1 = card1;
    }

    public void setCard2(Card card2) {
        this.card2 = card2;
    }

    public void setCard3(Card card3) {
        this.card3 = card3;
    }

    public void setCard4(Card card4) {
        this.card4 = card4;
    }

    public void setCard5(Card card5) {
        this.card5 = card5;
    }

    public void setCard6(Card card6) {
        this.card6 = card6;
    }

    public void setCard7(Card card7) {
        this.card7 = card7;
    }

    public Card getCard8() {
        return card8;
    }

    public void setCard8(Card card8) {
        this.card8 = card8;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setMinRecommendedArena(Arena minRecommendedArena) {
        this.minRecommendedArena = minRecommendedArena;
    }

    public Arena getMinRecommendedArena() {
        return minRecommendedArena;
    }

    public Arena getMaxRecommendedArena() {
        return maxRecommendedArena;
    }

    public void setMaxRecommendedArena(Arena maxRecommendedArena) {
        this.maxRecommendedArena = maxRecommendedArena;
    }

    public List<Card> getComboCards() {
        return comboCards;
    }

    public void setComboCards(List<Card> comboCards) {
        this.comboCards = comboCards;
    }

    public double getAvarageElixirCost() {
        //Calculate avarage elixir cost
        int totalElixir = card1.getElixirCost() + card2.getElixirCost() + card3.getElixirCost() + card4.getElixirCost() + card5.getElixirCost() + card6.getElixirCost() + card7.getElixirCost() + card8.getElixirCost();
        // Casting before dividing keeps the fraction: a total of 30 elixir gives 3.75, where
        // integer division would give 3.
        return (double) totalElixir / 8;
    }

    public String getAvarageElixirCostString() {
        double avgElixirCost = getAvarageElixirCost();
        // The pattern always shows two decimals and drops the leading zero below 1, using the
        // default locale's separator and half-even rounding. So 4.0 gives 4.00, 0.5 gives .50, and
        // 3.125, a possible average of eight whole costs, gives 3.12.
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(avgElixirCost);
    }

    public static final Parcelable.Creator<Deck> CREATOR = new Parcelable.Creator<Deck>() {
        @Override
        public Deck createFromParcel(Parcel in) {
            return new Deck(in);
        }

        @Override
        public Deck[] newArray(int size) {
            return new Deck[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side alone makes
     * every later field read the wrong data.
     */
    protected Deck(Parcel in) {
        id = in.readString();
        name = in.readString();
        card1 = (Card) in.readValue(Card.class.getClassLoader());
        card2 = (Card) in.readValue(Card.class.getClassLoader());
        card3 = (Card) in.readValue(Card.class.getClassLoader());
        card4 = (Card) in.readValue(Card.class.getClassLoader());
        card5 = (Card) in.readValue(Card.class.getClassLoader());
        card6 = (Card) in.readValue(Card.class.getClassLoader());
        card7 = (Card) in.readValue(Card.class.getClassLoader());
        card8 = (Card) in.readValue(Card.class.getClassLoader());
        // The list is created first because readList appends into an existing list rather than
        // returning one.
        comboCards = new ArrayList<>();
        in.readList(comboCards, Card.class.getClassLoader());
        minRecommendedArena = (Arena) in.readValue(Arena.class.getClassLoader());
        maxRecommendedArena = (Arena) in.readValue(Arena.class.getClassLoader());
        description = in.readString();
        popularity = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeValue(card1);
        dest.writeValue(card2);
        dest.writeValue(card3);
        dest.writeValue(card4);
        dest.writeValue(card5);
        dest.writeValue(card6);
        dest.writeValue(card7);
        dest.writeValue(card8);
        dest.writeList(comboCards);
        // Arena implements Serializable, so writeValue stores each arena in serialized form inside
        // the parcel.
        dest.writeValue(minRecommendedArena);
        dest.writeValue(maxRecommendedArena);
        dest.writeString(description);
        dest.writeInt(popularity);
    }

    /**
     * Compares two objects by popularity. If result is:
     * <p>0: Objects are equals.
     * <p>Negative integer: First object is greater.
     * <p>Positive integer: Second object is greater.
     */
    @Override
    public int compareTo(@NonNull Deck deck) {
        // Subtracting this deck's popularity from the other's puts higher popularity first: this
        // 10 against other 25 gives 15, a positive result, so this deck sorts after the other.
        return deck.getPopularity() - this.popularity;
    }
}
