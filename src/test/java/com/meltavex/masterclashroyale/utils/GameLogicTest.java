/*
 * Calls GameLogic and AppGlobal directly on the loaded card and deck data, with no screen
 * involved. The deck tests build owned cards with rushCards. They then check which deck ids
 * getRecommendedDecks returns for given trophies, owned cards, selected card, and arena, cards and
 * level flags. The chest tests check positions, counts and hours on a cycle of 240 chests, since
 * the position after 239 is 0. They also check the chances read from an empty or partial history,
 * and that a chest history is stored and read back unchanged.
 */
package com.meltavex.masterclashroyale.utils;

import android.support.v4.util.Pair;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.AppTestCase;
import com.meltavex.masterclashroyale.model.Deck;
import com.meltavex.masterclashroyale.model.realm.UserCard;
import com.meltavex.masterclashroyale.utils.AppConstants.Chests;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The rules of the deck advisor and the chest tracker, on the stand-in server's data. */
public class GameLogicTest extends AppTestCase {

    private static Set<String> ids(List<Deck> decks) {
        // A set makes the checks independent of the order in which decks are returned.
        Set<String> ids = new HashSet<>();
        for (Deck deck : decks) {
            ids.add(deck.getId());
        }
        return ids;
    }

    private static Set<String> setOf(String... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }

    /** The user owns the eight cards of the fast rush deck: five commons, two rares and an epic. */
    private static List<UserCard> rushCards(int commonLvl, int rareLvl, int epicLvl) {
        List<UserCard> cards = new ArrayList<>();
        for (String id : new String[]{"squire", "bowmen", "spearman", "rat_swarm", "fire_bolt"}) {
            cards.add(new UserCard(id, commonLvl));
        }
        cards.add(new UserCard("healer", rareLvl));
        cards.add(new UserCard("catapult", rareLvl));
        cards.add(new UserCard("ice_mage", epicLvl));
        return cards;
    }

    @Test
    public void recommendedDecksFollowEachFilter() {
        List<UserCard> none = Collections.emptyList();
        // The last three arguments switch on the arena, owned cards and level filters. With all
        // three off and no selected card, every deck is returned.
        assertEquals(6, GameLogic.getRecommendedDecks(0, none, null, false, false, false).size());
        // Arena 5 (1500 trophies) falls inside the arena range of three decks, both ends counted.
        assertEquals(setOf("deck_golem", "deck_siege", "deck_phantom"), ids(GameLogic.getRecommendedDecks(1500, none, null, true, false, false)));
        // Only decks made of owned cards.
        assertEquals(setOf("deck_rush"), ids(GameLogic.getRecommendedDecks(0, rushCards(1, 1, 1), null, false, true, false)));
        // With the cards filter on, owning nothing leaves no deck.
        assertEquals(setOf(), ids(GameLogic.getRecommendedDecks(0, none, null, false, true, false)));
        // One card to filter by.
        assertEquals(setOf("deck_phantom"), ids(GameLogic.getRecommendedDecks(0, none, AppGlobal.cards.get("phantom"), false, false, false)));
    }

    @Test
    public void cardLevelsAreCheckedAgainstTheArenaForEachRarity() {
        // Arena 4 (1200 trophies) recommends commons 4, rares 3, epics 2.
        assertEquals(setOf("deck_rush"), ids(GameLogic.getRecommendedDecks(1200, rushCards(4, 3, 2), null, false, true, true)));
        assertEquals(setOf(), ids(GameLogic.getRecommendedDecks(1200, rushCards(3, 3, 2), null, false, true, true)));
        assertEquals(setOf(), ids(GameLogic.getRecommendedDecks(1200, rushCards(4, 2, 2), null, false, true, true)));
        assertEquals(setOf(), ids(GameLogic.getRecommendedDecks(1200, rushCards(4, 3, 1), null, false, true, true)));
        // Without the level filter the levels don't matter.
        assertEquals(setOf("deck_rush"), ids(GameLogic.getRecommendedDecks(1200, rushCards(1, 1, 1), null, false, true, false)));
    }

    @Test
    public void nextChestsCountsAndHoursWrapAroundTheCycle() {
        // From 239 the next chests wrap around to the start of the cycle.
        assertArrayEquals(new Chests[]{Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD}, GameLogic.getNextChests(239, 4));
        assertEquals(0, GameLogic.getNextPosition(239));
        assertEquals(239, GameLogic.getPreviousPosition(0));
        // From 0 three chests come before the first gold, and from 239 there is one more.
        assertEquals(3, GameLogic.getCountToChest(0, Chests.GOLD));
        assertEquals(4, GameLogic.getCountToChest(239, Chests.GOLD));
        // The first magical chest is at index 11: eleven chests before it, the three longest kept aside.
        assertEquals(11, GameLogic.getCountToChest(0, Chests.MAGICAL));
        assertEquals(8, GameLogic.getHoursToChest(0, Chests.GOLD));
        assertEquals(33, GameLogic.getHoursToChest(0, Chests.MAGICAL));
        // 33 hours format as 1 day and 9 hours. Under a day only hours are shown, and 0 has its
        // own short form.
        assertEquals("1 Days 9H", GameLogic.getFormatedHours(33));
        assertEquals("8 Hours", GameLogic.getFormatedHours(8));
        assertEquals("0 H", GameLogic.getFormatedHours(0));
    }

    @Test
    public void aHistoryNarrowsThePossiblePositionsAndTheirProbabilities() {
        // An empty history fits every starting position, so these values are each chest's
        // percentage over the whole cycle.
        Map<Chests, Integer> anyChest = GameLogic.getNextChestsProbabilityFromHistory(new ArrayList<Chests>());
        assertEquals(75, (int) anyChest.get(Chests.SILVER));
        assertEquals(21, (int) anyChest.get(Chests.GOLD));
        assertEquals(1, (int) anyChest.get(Chests.MAGICAL));
        assertEquals(1, (int) anyChest.get(Chests.GIANT));

        // A single giant chest fits four positions, and a silver follows every one of them, hence
        // 100.
        List<Pair<Chests, Integer>> afterGiant = GameLogic.getNextPossibleChestsFromHistory(Collections.singletonList(Chests.GIANT));
        assertEquals(4, afterGiant.size());
        assertEquals(100, (int) GameLogic.getNextChestsProbability(afterGiant).get(Chests.SILVER));

        // Chests logged across the end of the cycle: 42 from index 237 on fit that start alone, and
        // the next position counts on past the end.
        List<Chests> acrossTheEnd = new ArrayList<>();
        // getChest is read at positions past 239. The next position, 279, is one past the last
        // logged, and its chest is that of 279 − 240 = 39.
        for (int position = 237; position < 279; position++) {
            acrossTheEnd.add(GameLogic.getChest(position));
        }
        List<Pair<Chests, Integer>> one = GameLogic.getNextPossibleChestsFromHistory(acrossTheEnd);
        assertEquals(1, one.size());
        assertEquals(279, (int) one.get(0).second);
        assertEquals(GameLogic.getChest(39), one.get(0).first);
    }

    @Test
    public void theChestHistoryIsStoredAndReadBack() {
        List<Chests> history = Arrays.asList(Chests.GOLD, Chests.SILVER, Chests.MAGICAL, Chests.GIANT);
        // The stored list comes back equal, with its order kept. An empty list also stores and
        // reads back as empty.
        AppGlobal.setChestHistory(RuntimeEnvironment.getApplication(), history);
        assertEquals(history, AppGlobal.getChestHistory(RuntimeEnvironment.getApplication()));
        AppGlobal.setChestHistory(RuntimeEnvironment.getApplication(), new ArrayList<Chests>());
        assertEquals(new ArrayList<Chests>(), AppGlobal.getChestHistory(RuntimeEnvironment.getApplication()));
    }
}
