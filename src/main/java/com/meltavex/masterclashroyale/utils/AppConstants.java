/*
 * Shared app-wide values: a page size and category ids prefixed WP, post view-type codes, chest
 * types with a fixed rotation list, and string ids for arenas, card rarities and an all-cards
 * filter. Every field is public static, and most are not final, so any code can reassign them at
 * run time.
 */
package com.meltavex.masterclashroyale.utils;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class AppConstants {
    /**
     * Kinds of post. This enum is separate from the numeric view-type codes below.
     */
    public enum PostTypes {
        NEW, GUIDE, VIDEO, WALLPAPER, WIKI
    }

    /**
     * Holds the number 5 as a String, as the category ids hold theirs.
     */
    public static final String WP_PAGE_SIZE = "5";
    /**
     * Each category id is a numeric id stored as text, with a distinct value per post kind.
     */
    public static String WP_NEWS_ID_CATEGORY = "3";
    public static String WP_GUIDES_ID_CATEGORY = "6";
    public static String WP_WIKI_ID_CATEGORY = "250";
    public static String WP_VIDEOS_ID_CATEGORY = "162";
    public static String WP_WALLPAPER_ID_CATEGORY = "251";

    /**
     * New, guide and wiki share view type 0 and video alone uses 1. Anything switching on these
     * codes therefore handles the first three the same way.
     */
    public static int POST_VIEW_TYPE_NEW = 0;
    public static int POST_VIEW_TYPE_GUIDE = 0;
    public static int POST_VIEW_TYPE_WIKI = 0;
    public static int POST_VIEW_TYPE_VIDEO = 1;

    // Chest Tracker

    public static enum Chests {
        /**
         * Only SILVER, GOLD, MAGICAL and GIANT appear in chestRotation; the other three constants
         * do not.
         */
        SILVER, GOLD, MAGICAL, GIANT, SUPERMAGICAL, LEGENDARY, CROWN   // indices 0,1,2,3,4,5,6
    }

    /**
     * Fixed order of 240 chests, indexed from 0. Positions 0 to 2 are SILVER and 3 is GOLD. The
     * second row covers 3 to 9 and the third starts at 10, so 11 is the first MAGICAL; the first
     * GIANT sits at 51. MAGICAL and GIANT each appear four times. Arrays.asList gives a fixed-size
     * list, so set works but add or remove throws UnsupportedOperationException.
     */
    public static List<Chests> chestRotation = Arrays.asList(
        Chests.SILVER, Chests.SILVER, Chests.SILVER,
        Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER,
        Chests.SILVER, Chests.MAGICAL, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER,
        Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD,
        Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD,
        Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER,
        Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER,
        Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GIANT,
        Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD,
        Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.GOLD,
        Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER,
        Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER,
        Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.MAGICAL, Chests.SILVER, Chests.SILVER, Chests.GOLD,
        Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER,
        Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER,
        Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER,
        Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER,
        Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER,
        Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER,
        Chests.SILVER, Chests.SILVER, Chests.MAGICAL, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER,
        Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER,
        Chests.GOLD, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER,
        Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER,
        Chests.SILVER, Chests.GIANT, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD,
        Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER,
        Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER,
        Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER,
        Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GIANT, Chests.SILVER,
        Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.GOLD,
        Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.MAGICAL, Chests.SILVER, Chests.SILVER,
        Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER,
        Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER,
        Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.GOLD, Chests.SILVER,
        Chests.SILVER, Chests.SILVER, Chests.SILVER, Chests.GIANT, Chests.SILVER, Chests.SILVER, Chests.SILVER,
        Chests.SILVER, Chests.GOLD, Chests.SILVER, Chests.SILVER, Chests.GOLD, Chests.SILVER);

    // Deck Advisor

    // Arenas
    public static String ARENA1_ID = "arena1_id";
    /**
     * Arena ids follow the pattern arena<n>_id for arenas 1 to 11. They are string keys, not
     * numbers.
     */
    public static String ARENA2_ID = "arena2_id";
    public static String ARENA3_ID = "arena3_id";
    public static String ARENA4_ID = "arena4_id";
    public static String ARENA5_ID = "arena5_id";
    public static String ARENA6_ID = "arena6_id";
    public static String ARENA7_ID = "arena7_id";
    public static String ARENA8_ID = "arena8_id";
    public static String ARENA9_ID = "arena9_id";
    public static String ARENA10_ID = "arena10_id";
    public static String ARENA11_ID = "arena11_id";

    // Cards
    public static String CARD_RARITY_COMMON_ID = "common_id";
    /**
     * Rarity ids are plain strings, one per rarity, each ending in _id.
     */
    public static String CARD_RARITY_RARE_ID = "rare_id";
    public static String CARD_RARITY_EPIC_ID = "epic_id";
    public static String CARD_RARITY_LEGENDARY_ID = "legendary_id";

    // Special IDs
    public static String CARD_ALL_CARDS_ID = "all_cards";

}
