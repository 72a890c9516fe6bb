/*
 * Stores a user's level for one card as a Realm row keyed by card id, so the primary key allows
 * only one stored level per card id.
 */
package com.meltavex.masterclashroyale.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserCard extends RealmObject {

    @PrimaryKey
    private String cardId;
    private int cardLvl;

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public UserCard() {
    }

    public UserCard(String cardId, int cardLvl) {
        this.cardId = cardId;
        this.cardLvl = cardLvl;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getCardLvl() {
        return cardLvl;
    }

    public void setCardLvl(int cardLvl) {
        this.cardLvl = cardLvl;
    }
}
