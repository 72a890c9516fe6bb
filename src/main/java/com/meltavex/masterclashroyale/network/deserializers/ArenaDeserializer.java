/*
 * Turns one JSON arena object into an Arena. Scalar fields are read directly, and the
 * comma-separated cardsThatUnlock text is turned into Card objects through AppGlobal.cards, so the
 * card map must be loaded before arenas are parsed. Validity is left to Arena.isValid().
 */
package com.meltavex.masterclashroyale.network.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.model.Arena;
import com.meltavex.masterclashroyale.model.Card;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom arena deserializer for GSON
 */
public class ArenaDeserializer implements JsonDeserializer<Arena> {
    @Override
    public Arena deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Arena arena = new Arena();
        JsonObject jsonObject = json.getAsJsonObject();
        arena.setId(jsonObject.get("id").getAsString());
        arena.setName(jsonObject.get("name").getAsString());
        arena.setDescription(jsonObject.get("description").getAsString());
        arena.setNumber(jsonObject.get("number").getAsInt());

        //Cards that unlock
        String cardsString = jsonObject.get("cardsThatUnlock").getAsString();

        //Remove all spaces first and split string
        String[] cards = cardsString.replaceAll("\\s+", "").split(",");

        List<Card> cardsThatUnlock = new ArrayList<>();
        // Spaces are stripped first and split drops trailing empty pieces, so " a, b ,,c," yields
        // a, b, an empty string and c. The empty piece is skipped below, and a blank field yields
        // an empty list.
        for (String cardId : cards) {
            if (!cardId.isEmpty()) {
                // The lookup result is added without a null check; Arena.isValid() rejects the
                // arena if any entry is null.
                cardsThatUnlock.add(AppGlobal.cards.get(cardId));
            }
        }

        arena.setCardsThatUnlock(cardsThatUnlock);
        arena.setMinTrophies(jsonObject.get("minTrophies").getAsInt());
        arena.setMaxTrophies(jsonObject.get("maxTrophies").getAsInt());
        arena.setRecommendedCommonLvl(jsonObject.get("recommendedCommonLvl").getAsInt());
        arena.setRecommendedRareLvl(jsonObject.get("recommendedRareLvl").getAsInt());
        arena.setRecommendedEpicLvl(jsonObject.get("recommendedEpicLvl").getAsInt());
        arena.setRecommendedLegendaryLvl(jsonObject.get("recommendedLegendaryLvl").getAsInt());
        arena.setImageUrl(jsonObject.get("imageUrl").getAsString());

        return arena;
    }
}
