/*
 * Holds process-wide static state: reference maps of card rarities, cards, arenas and decks
 * fetched through GASNetworkController, the user's cards read through RealmHelper, and user
 * settings kept in one SharedPreferences file. initApp must run first, because it sets up the
 * network controllers and Realm before loadData and RealmHelper use them. loadData chains the four
 * fetchers in the order rarities, cards, arenas, decks, and each step starts only after the
 * previous one succeeds. Each fetcher skips the network while its map is non-empty. The settings
 * getters read prefs into static fields once, and the setters write both the field and prefs.
 */
package com.meltavex.masterclashroyale;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.meltavex.masterclashroyale.model.Arena;
import com.meltavex.masterclashroyale.model.Card;
import com.meltavex.masterclashroyale.model.CardRarity;
import com.meltavex.masterclashroyale.model.Deck;
import com.meltavex.masterclashroyale.model.realm.UserCard;
import com.meltavex.masterclashroyale.network.ObjectCallback;
import com.meltavex.masterclashroyale.network.googleappscript.GASNetworkController;
import com.meltavex.masterclashroyale.network.wordpress.WPNetworkController;
import com.meltavex.masterclashroyale.ui.interfaces.SimpleCallback;
import com.meltavex.masterclashroyale.utils.AppConstants;
import com.meltavex.masterclashroyale.utils.RealmHelper;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppGlobal {

    /**
     * All settings below live in this one private SharedPreferences file; the other constants are
     * key names within it.
     */
    private static String PREF_NAME = "MASTER_CR_PREFS";
    private static String PREFS_CURRENT_CHEST = "PREFS_CURRENT_CHEST";
    private static String PREFS_CHEST_HISTORY = "PREFS_CHEST_HISTORY";
    /**
     * This key stores the user's trophy count, read and written by getUserTrophies and
     * setUserTrophies.
     */
    private static String PREFS_DECK_FILTER_TROPHIES = "PREFS_DECK_FILTER_TROPHIES";
    private static String PREFS_DECK_FILTER_ARENA = "PREFS_DECK_FILTER_ARENA";
    private static String PREFS_DECK_FILTER_CARDS = "PREFS_DECK_FILTER_CARDS";
    private static String PREFS_DECK_FILTER_CARDS_LEVEL = "PREFS_DECK_FILTER_CARDS_LEVEL";
    private static String PREFS_DECK_FILTER_CARD_TO_FILTER = "PREFS_DECK_FILTER_CARD_TO_FILTER";

    /**
     * Reference data keyed by each item's getId(). An empty map means not yet loaded, and loadData
     * and the getters fetch again whenever a map is empty. Each fetch replaces the whole map
     * rather than merging into it.
     */
    public static Map<String, Arena> arenas = new HashMap<>();
    public static Map<String, Card> cards = new HashMap<>();
    public static Map<String, Deck> decks = new HashMap<>();
    public static Map<String, CardRarity> cardsRarity = new HashMap<>();
    /**
     * When this is true at the end of a fully successful loadData chain, one Crashlytics exception
     * is logged and the flag is reset to false.
     */
    public static boolean thereIsSomeErrorToLog = false;

    /**
     * Null until first read from prefs; after that getCurrentChestPosition serves it from memory.
     */
    private static Integer mCurrentChestPosition;
    private static Map<String, UserCard> mUserCards;

    /**
     * Zero doubles as "not yet loaded": getUserTrophies re-reads prefs whenever this is 0,
     * including when the stored count really is 0.
     */
    private static int userTrophies = 0;

    /**
     * Null means not yet read from prefs. The getters fill each flag once, and the matching
     * onFilter...Change methods keep the field and prefs in step.
     */
    private static Boolean filterByArena = null;
    private static Boolean filterByCards = null;
    private static Boolean filterByCardsLevel = null;
    /**
     * Written by onFilterByCardChange and getFilterForSelectedCard; that getter still re-reads
     * prefs on every call instead of returning this field.
     */
    private static Card filterByCard = null;

    /**
     * Order matters: the network controllers are initialised before loadData reaches
     * GASNetworkController.getInstance(), and Realm.init runs before RealmHelper.getAllUserCards.
     * loadData gets no callback here, so a failed load is not reported, and a later loadData call
     * retries it.
     */
    public static void initApp(Context ctx) {
        Fabric.with(ctx, new Crashlytics());
        WPNetworkController.init(ctx);
        GASNetworkController.init(ctx);
        Realm.init(ctx);
        loadData(null);
        mUserCards = RealmHelper.getAllUserCards();
    }

    /**
     * Runs the chain when any of the four maps is null or empty; otherwise it reports success at
     * once. Each getter returns its cached map without a request, so a retry after a partial
     * failure fetches only the maps that are still empty. Each step ignores its onSuccess
     * argument, because the results are already in the static fields.
     */
    public static void loadData(final SimpleCallback callback) {
        // Load data from chain
        if(decks == null || !(decks.size() > 0) || arenas == null || !(arenas.size() > 0) || cards == null || !(cards.size() > 0) || cardsRarity == null || !(cardsRarity.size() > 0)) {

            getCardsRarities(new ObjectCallback<Map<String, CardRarity>>() {
                @Override
                public void onSuccess(Map<String, CardRarity> obj) {
                    getCards(new ObjectCallback<Map<String, Card>>() {
                        @Override
                        public void onSuccess(Map<String, Card> obj) {
                            getArenas(new ObjectCallback<Map<String, Arena>>() {
                                @Override
                                public void onSuccess(Map<String, Arena> obj) {
                                    getDecks(new ObjectCallback<Map<String, Deck>>() {
                                        @Override
                                        public void onSuccess(Map<String, Deck> obj) {
                                            // The caller is told of success before the
                                            // pending-error flag is checked and cleared.
                                            if (callback != null)
                                                callback.onSuccess();

                                            if(thereIsSomeErrorToLog) {
                                                Crashlytics.logException(new Exception("Spreadsheet exception."));
                                                thereIsSomeErrorToLog = false;
                                            }
                                        }

                                        // A failure at any step stops the chain, so the later maps
                                        // are not requested.
                                        @Override
                                        public void onError() {
                                            if (callback != null)
                                                callback.onError();
                                        }
                                    });
                                }

                                @Override
                                public void onError() {
                                    if (callback != null)
                                        callback.onError();
                                }
                            });
                        }

                        @Override
                        public void onError() {
                            if (callback != null)
                                callback.onError();
                        }
                    });
                }

                @Override
                public void onError() {
                    if (callback != null)
                        callback.onError();
                }
            });

        }
        else {
            if (callback != null)
                callback.onSuccess();
        }
    }

    /**
     * Requests decks only when the map is null or empty. Otherwise it hands the cached map to the
     * callback directly, before returning.
     */
    public static void getDecks(final ObjectCallback<Map<String, Deck>> callback) {
        if(decks == null || !(decks.size() > 0)) {
            GASNetworkController.getInstance().getDecks(new Callback<List<Deck>>() {
                @Override
                public void onResponse(Call<List<Deck>> call, Response<List<Deck>> response) {
                    // An error status has no list: reported as a failure.
                    if (response.body() == null) {
                        // Goes through onFailure with a null Throwable, so the callback gets the
                        // same onError as for a network failure.
                        onFailure(call, null);
                        return;
                    }
                    Map<String, Deck> mapToFill = new HashMap<>();
                    for (Deck deck : response.body()) {
                        // Decks that fail isValid are dropped. If two valid decks share an id, the
                        // later one in the list wins, because put overwrites.
                        if(deck.isValid()) {
                            mapToFill.put(deck.getId(), deck);
                        }
                    }
                    // Assigned only after the map is complete, so readers never see a half-filled
                    // map. A response with no valid decks leaves the map empty, and the next call
                    // fetches again.
                    decks = mapToFill;

                    if (callback != null)
                        callback.onSuccess(decks);
                }

                @Override
                public void onFailure(Call<List<Deck>> call, Throwable t) {
                    if (callback != null)
                        callback.onError();
                }
            });
        }
        else {
            if (callback != null)
                callback.onSuccess(decks);
        }
    }

    /**
     * Same fetch-once pattern as getDecks, applied to arenas; the result feeds getUserArena.
     */
    public static void getArenas(final ObjectCallback<Map<String, Arena>> callback) {
        if(arenas == null || !(arenas.size() > 0)) {
            GASNetworkController.getInstance().getArenas(new Callback<List<Arena>>() {
                @Override
                public void onResponse(Call<List<Arena>> call, Response<List<Arena>> response) {
                    // An error status has no list: reported as a failure.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    Map<String, Arena> mapToFill = new HashMap<>();
                    for (Arena arena : response.body()) {
                        if(arena.isValid())
                            mapToFill.put(arena.getId(), arena);
                    }
                    arenas = mapToFill;

                    if (callback != null)
                        callback.onSuccess(arenas);
                }

                @Override
                public void onFailure(Call<List<Arena>> call, Throwable t) {
                    if (callback != null)
                        callback.onError();
                }
            });
        }
        else {
            if (callback != null)
                callback.onSuccess(arenas);
        }
    }

    /**
     * Same fetch-once pattern, for cards; getFilterForSelectedCard resolves stored ids against
     * this map.
     */
    public static void getCards(final ObjectCallback<Map<String, Card>> callback) {
        if(cards == null || !(cards.size() > 0)) {
            GASNetworkController.getInstance().getCards(new Callback<List<Card>>() {
                @Override
                public void onResponse(Call<List<Card>> call, Response<List<Card>> response) {
                    // An error status has no list: reported as a failure.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    Map<String, Card> mapToFill = new HashMap<>();
                    for (Card card : response.body()) {
                        if(card.isValid())
                            mapToFill.put(card.getId(), card);
                    }
                    cards = mapToFill;

                    if (callback != null)
                        callback.onSuccess(cards);
                }

                @Override
                public void onFailure(Call<List<Card>> call, Throwable t) {
                    if (callback != null)
                        callback.onError();
                }
            });
        }
        else {
            if (callback != null)
                callback.onSuccess(cards);
        }
    }
    /**
     * Same fetch-once pattern, for card rarities, which loadData requests first.
     */
    public static void getCardsRarities(final ObjectCallback<Map<String, CardRarity>> callback) {
        if(cardsRarity == null || !(cardsRarity.size() > 0)) {
            GASNetworkController.getInstance().getCardsRarities(new Callback<List<CardRarity>>() {
                @Override
                public void onResponse(Call<List<CardRarity>> call, Response<List<CardRarity>> response) {
                    // An error status has no list: reported as a failure.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    Map<String, CardRarity> mapToFill = new HashMap<>();
                    for (CardRarity cardType : response.body()) {
                        if(cardType.isValid())
                            mapToFill.put(cardType.getId(), cardType);
                    }
                    cardsRarity = mapToFill;

                    if (callback != null)
                        callback.onSuccess(cardsRarity);
                }

                @Override
                public void onFailure(Call<List<CardRarity>> call, Throwable t) {
                    if (callback != null)
                        callback.onError();
                }
            });
        }
        else {
            if (callback != null)
                callback.onSuccess(cardsRarity);
        }
    }

    /**
     * Re-reads all user cards from Realm on each call, but only while mUserCards is non-null; a
     * null value is returned unchanged.
     */
    public static Map<String, UserCard> getUserCards() {
        if(mUserCards != null) {
            mUserCards = RealmHelper.getAllUserCards();
        }
        return mUserCards;
    }

    /**
     * Builds a fresh list on each call, so adding or removing items does not change the map.
     */
    public static List<UserCard> getUserCardsAsList() {
        List<UserCard> userCards = new ArrayList<>();
        userCards.addAll(getUserCards().values());
        return userCards;
    }

    /**
     * Returns the first arena whose inclusive trophy range holds the cached userTrophies; for
     * example, 400 trophies match an arena with min 400 and max 799. Iteration follows HashMap
     * order, so with overlapping ranges the winner is not fixed. Returns null when arenas is empty
     * or no range fits. It reads the field directly, so it sees 0 until getUserTrophies or
     * setUserTrophies has run.
     */
    public static Arena getUserArena() {
        if(arenas != null && arenas.size() > 0) {
            for(Arena arena : arenas.values()) {
                if(arena.getMinTrophies() <= userTrophies && userTrophies  <= arena.getMaxTrophies())
                    return arena;
            }
        }
        return null;
    }

    /**
     * The first call reads prefs, giving 0 when nothing was saved; later calls return the cached
     * value without touching ctx.
     */
    public static int getCurrentChestPosition(Context ctx) {
        if(mCurrentChestPosition == null) {
            mCurrentChestPosition = getCurrentChestPositionFromPrefs(ctx);
        }
        return mCurrentChestPosition;
    }

    /**
     * Updates memory and prefs together, so the lazy getter and a later process restart agree.
     */
    public static void setCurrentChestPosition(Context ctx, int pos) {
        mCurrentChestPosition = pos;
        setCurrentChestPositionToPrefs(pos, ctx);
    }

    public static int getUserTrophies(Context ctx) {
        if(userTrophies == 0) {
            userTrophies = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(PREFS_DECK_FILTER_TROPHIES,  0);
        }
        return userTrophies;
    }

    /**
     * apply() writes to disk asynchronously, but the field is set first, so reads in this process
     * see the new count at once.
     */
    public static void setUserTrophies(Context ctx, int trophies) {
        userTrophies = trophies;
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(PREFS_DECK_FILTER_TROPHIES, trophies).apply();
    }

    /**
     * All three filter setters follow this pattern, so the matching getter stops reading prefs
     * once a value is cached.
     */
    public static void onFilterByArenaChange(Context ctx, boolean byArena) {
        filterByArena = byArena;
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(PREFS_DECK_FILTER_ARENA, byArena).apply();
    }
    public static void onFilterByCardsChange(Context ctx, boolean byCards) {
        filterByCards = byCards;
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(PREFS_DECK_FILTER_CARDS, byCards).apply();
    }
    public static void onFilterByCardsLevelChange(Context ctx, boolean byCardsLevel) {
        filterByCardsLevel = byCardsLevel;
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(PREFS_DECK_FILTER_CARDS_LEVEL, byCardsLevel).apply();
    }

    /**
     * Defaults to false when no value was ever stored.
     */
    public static boolean getFilterByArena(Context ctx) {
        if(filterByArena == null) {
            filterByArena = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(PREFS_DECK_FILTER_ARENA, false);
        }
        return filterByArena;
    }

    public static boolean getFilterByCards(Context ctx) {
        if(filterByCards == null) {
            filterByCards = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(PREFS_DECK_FILTER_CARDS, false);
        }
        return filterByCards;
    }

    public static boolean getFilterByCardsLevel(Context ctx) {
        if(filterByCardsLevel == null) {
            filterByCardsLevel = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(PREFS_DECK_FILTER_CARDS_LEVEL, false);
        }
        return filterByCardsLevel;
    }

    /**
     * A null card is ignored, so this cannot clear the filter. Only the card's id is persisted.
     */
    public static void onFilterByCardChange(Context ctx, Card card) {
        if(card != null) {
            filterByCard = card;
            ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREFS_DECK_FILTER_CARD_TO_FILTER, card.getId()).apply();
        }
    }

    /**
     * Reads the stored id on every call and resolves it through AppGlobal.cards, so it returns
     * null before cards are loaded or when the id is no longer present. The result also overwrites
     * filterByCard.
     */
    public static Card getFilterForSelectedCard(Context ctx) {
        String cardId = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(PREFS_DECK_FILTER_CARD_TO_FILTER, "");
        filterByCard = AppGlobal.cards.get(cardId);
        return filterByCard;
    }

    /**
     * Gets User saved Current Chest.
     * @return User saved Current Chest or 0 if not present.
     */
    private static int getCurrentChestPositionFromPrefs(Context ctx) {
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(PREFS_CURRENT_CHEST, 0);
    }

    /**
     * Stores User current chest position in prefs for persistence.
     * @param pos User current chest position.
     */
    private static void setCurrentChestPositionToPrefs(int pos, Context ctx) {
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(PREFS_CURRENT_CHEST, pos).apply();
    }

    /**
     * Saved through getStringFromListOfChests and read back by getChestHistory. An empty list is
     * stored as an empty string, which reads back as an empty list.
     */
    public static void setChestHistory(Context ctx, List<AppConstants.Chests> chests) {
        String toBePersisted = getStringFromListOfChests(chests);
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREFS_CHEST_HISTORY, toBePersisted).apply();
    }

    public static List<AppConstants.Chests> getChestHistory(Context ctx) {
        String listStr = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(PREFS_CHEST_HISTORY, "");
        return getChestsFromString(listStr);
    }

    /**
     * Util to persist list of theoretically chests.
     * @param chests List of chests to persist.
     * @return String with the chests separated by a '.' (easy to get back the List<> from it).
     */
    private static String getStringFromListOfChests(List<AppConstants.Chests> chests) {
        // Joins each value's toString() with '.' between items, so a list of two values X and Y
        // becomes "X.Y". Parsing back with valueOf works only while toString returns the
        // constant's name.
        String ret = "";
        for(int i = 0; i < chests.size(); i++) {
            ret += chests.get(i).toString();
            if(i != chests.size()-1)
                ret += ".";
        }
        return ret;
    }

    /**
     * Gets a List of chests from a String of chests separated by '.'
     * @param chestsStr String with the chests separated by a '.'.
     * @return List with the chests parsed.
     */
    private static List<AppConstants.Chests> getChestsFromString(String chestsStr) {
        List<AppConstants.Chests> ret = new ArrayList<>();
        // An empty string yields an empty list. Otherwise each piece must name an
        // AppConstants.Chests constant, or valueOf throws IllegalArgumentException and no history
        // is returned.
        if(!chestsStr.equals("")) {
            // The dot is escaped because split takes a regular expression.
            String[] splitted = chestsStr.split("\\.");
            for(int i = 0; i < splitted.length; i++)
                ret.add(AppConstants.Chests.valueOf(splitted[i]));
        }

        return ret;
    }

}
