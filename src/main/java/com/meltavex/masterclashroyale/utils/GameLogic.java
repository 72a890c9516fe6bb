/*
 * Decides which prebuilt decks suit a player and predicts upcoming chests. getRecommendedDecks
 * finds the player's arena from trophies, then keeps each deck from AppGlobal.decks that passes
 * the enabled arena, owned-cards and card-level tests plus an optional required card. The chest
 * methods read positions through getChest, which wraps any index into chestRotation, so positions
 * past its end repeat the cycle. getNextPossibleChestsFromHistory matches a sequence of opened
 * chests against every starting offset, and getNextChestsProbability turns those matches into
 * whole-number percentages, with getNextChestsProbabilityFromHistory chaining the two.
 */
package com.meltavex.masterclashroyale.utils;

import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Arena;
import com.meltavex.masterclashroyale.model.Card;
import com.meltavex.masterclashroyale.model.Deck;
import com.meltavex.masterclashroyale.model.realm.UserCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import static com.meltavex.masterclashroyale.utils.AppConstants.*;

public class GameLogic {

    /**
     * A false flag turns its test off, so with all three false only cardToFilter narrows the list,
     * and a null cardToFilter passes every deck. Results follow the iteration order of
     * AppGlobal.decks.
     */
    public static List<Deck> getRecommendedDecks(int trophies, List<UserCard> userCards, @Nullable Card cardToFilter, boolean filterWithTrophies, boolean filterWithCards, boolean filterWithCardsLvl){

        List<Deck> decks = new ArrayList<>();

        Arena userArena = getArenaFromTrophies(trophies);

        List<Deck> allDecks = new ArrayList<>(AppGlobal.decks.values());
        for(Deck deck : allDecks){
            boolean userIsInAValidArena = deckIsRecommendedForArena(userArena, deck);
            boolean userHasTheCards = userHasTheCards(deck, userCards, filterWithCardsLvl, userArena);
            boolean deckHasTheFilterCard = cardToFilter != null ? deckHasTheCard(deck, cardToFilter) : true;

            if((!filterWithTrophies || userIsInAValidArena) && (!filterWithCards || userHasTheCards) && deckHasTheFilterCard){
                decks.add(deck);
            }
        }

        return decks;
    }

    /**
     * Card ids match ignoring case, and the scan stops at the first match.
     */
    private static boolean deckHasTheCard(Deck deck, Card card) {
        boolean ret = false;
        for(Card deckCard : deck.getCards()){
            if(deckCard.getId().equalsIgnoreCase(card.getId())){
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * True only when every deck card has a matching UserCard and, when considerCardLvl is set,
     * each meets the arena's level for its rarity. A deck with no cards gives true; after a miss
     * the loop keeps going but the result cannot turn true again.
     */
    private static boolean userHasTheCards(Deck deck, List<UserCard> userCards, boolean considerCardLvl, Arena userArena) {
        boolean userHasTheCards = true;
        UserCard userCard;
        for(Card card : deck.getCards()){
            userCard = userHasTheCard(userCards, card);
            if(userCard != null){
                userHasTheCards = userHasTheCards && (cardLvlValidForArena(userArena, card, userCard) || !considerCardLvl);
            } else {
                userHasTheCards = false;
            }
        }
        return userHasTheCards;
    }

    /**
     * Scans the whole list, so it returns the last UserCard whose id matches ignoring case, or
     * null when none does.
     */
    private static UserCard userHasTheCard(List<UserCard> userCards, Card card) {
        UserCard ret = null;
        for(UserCard userCard : userCards){
            if(userCard.getCardId().equalsIgnoreCase(card.getId())){
                ret = userCard;
            }
        }
        return ret;
    }

    /**
     * A level equal to the arena's recommendation passes, and a rarity id matching none of the
     * four constants fails. Example: a rare card at level 7 in an arena recommending rare level 8
     * is invalid.
     */
    private static boolean cardLvlValidForArena(Arena arena, Card card, UserCard userCard) {
        boolean valid = true;
        String cardRarityId = card.getCardRarity().getId();
        int cardLvl = userCard.getCardLvl();

        if(cardRarityId.equalsIgnoreCase(CARD_RARITY_COMMON_ID)){
            if(cardLvl < arena.getRecommendedCommonLvl()){
                valid = false;
            }
        }
        else if(cardRarityId.equalsIgnoreCase(CARD_RARITY_RARE_ID)){
            if(cardLvl < arena.getRecommendedRareLvl()){
                valid = false;
            }
        }
        else if(cardRarityId.equalsIgnoreCase(CARD_RARITY_EPIC_ID)){
            if(cardLvl < arena.getRecommendedEpicLvl()){
                valid = false;
            }
        }
        else if(cardRarityId.equalsIgnoreCase(CARD_RARITY_LEGENDARY_ID)){
            if(cardLvl < arena.getRecommendedLegendaryLvl()){
                valid = false;
            }
        } else {
            valid = false;
        }

        return valid;
    }

    private static boolean deckIsRecommendedForArena(Arena arena, Deck deck) {
        // Both bounds are inclusive: a deck recommended for arenas 3 to 5 fits arena numbers 3, 4
        // and 5.
        return arena.getNumber() <= deck.getMaxRecommendedArena().getNumber() && arena.getNumber() >= deck.getMinRecommendedArena().getNumber();
    }

    /**
     * Returns the first arena, in the iteration order of AppGlobal.arenas, whose inclusive trophy
     * range holds the count, or null when no range does.
     */
    public static Arena getArenaFromTrophies(int trophies){
        for (Arena arena : AppGlobal.arenas.values()){
            if(trophies >= arena.getMinTrophies() && trophies <= arena.getMaxTrophies()) {
                return arena;
            }
        }
        return null;
    }

    /**
     *
     * @param currentPosition this the position right before the first next chest
     */
    public static Chests[] getNextChests(int currentPosition, int cant){
        // Positions start one past currentPosition, so currentPosition 5 with cant 3 gives the
        // chests at 6, 7 and 8.
        Chests[] ret = new Chests[cant];
        for(int i = 0; i < cant; i++) {
            ret[i] = getChest(currentPosition + i + 1);
        }
        return ret;
    }

    public static Chests getChest(int position){
        // The modulo wraps large positions back into the cycle: with a 10-entry rotation, position
        // 13 reads entry 3.
        return chestRotation.get(position % chestRotation.size());
    }

    public static int getNextPosition(int pos) {
        // Positions run from 0 to 239 and wrap, so 239 is followed by 0.
        return (pos + 1) % 240;
    }

    public static int getPreviousPosition(int pos) {
        // Inverse of getNextPosition: 0 steps back to 239.
        return pos > 0 ? pos -1 : 239;
    }

    public static HashMap<Chests, Integer> getNextChestsProbabilityFromHistory(List<Chests> history){
        return getNextChestsProbability(getNextPossibleChestsFromHistory(history));
    }

    /**
     * Only the chest type of each pair is counted; positions and other chest types are ignored.
     * Each percentage is truncated, so the four may sum to under 100: 1 silver and 2 gold out of 3
     * give 33 and 66.
     */
    public static HashMap<Chests, Integer> getNextChestsProbability(List<Pair<Chests, Integer>> nextPossibleChests){
        int contSilver = 0;
        int contGold = 0;
        int contGiant = 0;
        int contMagical = 0;

        for(Pair<Chests, Integer> pair : nextPossibleChests){
            if(pair.first == Chests.SILVER) contSilver++;
            else if(pair.first == Chests.GOLD) contGold++;
            else if(pair.first == Chests.GIANT) contGiant++;
            else if(pair.first == Chests.MAGICAL) contMagical++;
        }

        int total = contSilver + contGold + contGiant + contMagical;

        HashMap<Chests, Integer> ret = new HashMap<>();

        ret.put(Chests.SILVER, (int) (contSilver / (total / 100.0)));
        ret.put(Chests.GOLD, (int) (contGold / (total / 100.0)));
        ret.put(Chests.GIANT, (int) (contGiant / (total / 100.0)));
        ret.put(Chests.MAGICAL, (int) (contMagical / (total / 100.0)));
        return ret;
    }

    /**
     * Tries every offset i of the rotation as the start of history; an offset qualifies when each
     * history entry equals the chest at i plus its index. Each match yields the chest that would
     * follow and its position i + history.size(), which may exceed the rotation size and relies on
     * getChest's wrap. An empty history matches every offset.
     */
    public static List<Pair<Chests, Integer>> getNextPossibleChestsFromHistory(List<Chests> history){

        List<Pair<Chests, Integer>> ret = new ArrayList<>();
        Pair<Chests, Integer> pair;
        for(int i = 0; i < chestRotation.size(); i++){
            boolean validSecuence = true;
            int secuenceCount = 0;
            while (validSecuence && secuenceCount < history.size()){
                if(history.get(secuenceCount) != getChest(i + secuenceCount)){
                    validSecuence = false;
                } else {
                    secuenceCount++;
                }
            }

            boolean addChestInfo = secuenceCount == history.size();
            if(addChestInfo) {
                AppConstants.Chests nextPossibleChest = getChest(i + secuenceCount);
                int nextPossibleChestPosition = i + secuenceCount;
                pair = new Pair<>(nextPossibleChest, nextPossibleChestPosition);
                ret.add(pair);
            }
        }

        return ret;
    }

    /**
     *
     * @param currentPosition this the position right before the first next chest
     */
    public static int getHoursToChest(int currentPosition, Chests chest){
        int hoursToChest = 0;
        // Slots stay in descending order, since a larger value displaces a smaller one and carries
        // it onward.
        int[] storedHours = new int[]{0, 0, 0};
        // When the very next chest is already the target the loop is skipped and only the target's
        // own hours are returned.
        int processingChestPosition = currentPosition + 1;
        while (getChest(processingChestPosition) != chest){
            int hoursToBeAdded = getChestHours(getChest(processingChestPosition));
            // The three longest chests are kept aside; only the displaced hours are counted
            for(int i = 0; i < 3; i++){
                // A displaced timer moves on to the later slots, so only the shortest of the four
                // is counted.
                if(hoursToBeAdded > storedHours[i]){
                    int aux = storedHours[i];
                    storedHours[i] = hoursToBeAdded;
                    hoursToBeAdded = aux;
                }
            }
            // Example: chests of 3, 8, 12 and 3 hours before the target fill the slots as 12, 8, 3
            // and add nothing, then the last 3 displaces nothing and is added, giving 3.
            hoursToChest += hoursToBeAdded;
            processingChestPosition++;
        }
        // The target's own hours are added in full, while the three stored timers stay out of the
        // total.
        hoursToChest += getChestHours(getChest(processingChestPosition));

        return hoursToChest;
    }

    /**
     * Under 24 hours gives, for example, "5 Hours"; 24 or more splits into days and the remainder,
     * so 50 gives "2 Days 2H". Zero or negative gives "0 H".
     */
    public static String getFormatedHours(int hours) {
        String ret = "0 H";
        if(hours > 0){
            int days = hours / 24;
            if(days > 0){
                ret = days + " Days " + (hours % 24) + "H";
            } else {
                ret = hours + " Hours";
            }
        }

        return ret;
    }

    /**
     *
     * @param currentPosition this the position right before the first next chest
     */
    public static int getCountToChest(int currentPosition, Chests chest){
        // The target itself counts as one, so a target at the very next position gives 1.
        int cant = 1;
        int pos = currentPosition + 1;
        while (getChest(pos) != chest){
            pos++;
            cant++;
        }
        return cant;
    }

    /**
     * Crown and any unlisted type give 0 hours.
     */
    public static int getChestHours(Chests chest){
        return chest == Chests.SILVER ? 3 :
                chest == Chests.GOLD ? 8 :
                        chest == Chests.GIANT  || chest == Chests.MAGICAL ? 12 :
                                chest == Chests.SUPERMAGICAL ? 24 :
                                        chest == Chests.LEGENDARY ? 24 :
                                                chest == Chests.CROWN ? 0 : 0;
    }

    /**
     * Chest types other than the four listed give -1.
     */
    public static int getImageResourceIdForChest(AppConstants.Chests chest, boolean opened) {
        return chest == AppConstants.Chests.SILVER ? R.drawable.ic_chest_opened_silver :
                chest == AppConstants.Chests.GOLD ? opened ? R.drawable.ic_chest_opened_golden : R.drawable.ic_chest_opened_golden :
                        chest == AppConstants.Chests.GIANT ? opened ? R.drawable.ic_chest_opened_giant : R.drawable.ic_chest_opened_giant :
                                chest == AppConstants.Chests.MAGICAL ? opened ? R.drawable.ic_chest_opened_magical : R.drawable.ic_chest_opened_magical : -1;
    }
}
