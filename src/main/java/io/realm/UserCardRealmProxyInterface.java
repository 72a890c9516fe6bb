/*
 * Declares paired accessors that read and write a card's string id and integer level.
 */
package io.realm;

public interface UserCardRealmProxyInterface {
    public String realmGet$cardId();
    public void realmSet$cardId(String value);
    public int realmGet$cardLvl();
    public void realmSet$cardLvl(int value);
}
