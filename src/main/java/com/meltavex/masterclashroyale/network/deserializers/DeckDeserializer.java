/*
 * Builds a Deck from one JSON row by reading its text fields and resolving the arena and card ids
 * against AppGlobal.arenas and AppGlobal.cards, so both maps must be filled before decks are
 * parsed. Card and arena lookups are stored as returned, and null checks are left to
 * Deck.isValid(). Combo cards, by contrast, are resolved all-or-nothing.
 */
package com.meltavex.masterclashroyale.network.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.model.Card;
import com.meltavex.masterclashroyale.model.Deck;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom deck deserializer for GSON
 */
public class DeckDeserializer implements JsonDeserializer<Deck> {
    @Override
    public Deck deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Deck deck = new Deck();
        JsonObject jsonObject = json.getAsJsonObject();
        deck.setId(jsonObject.get("id").getAsString());
        deck.setName(jsonObject.get("name").getAsString());
        deck.setDescription(jsonObject.get("description").getAsString());
        deck.setPopularity(jsonObject.get("popularity").getAsInt());

        String minRecommendedArenaId = jsonObject.get("minRecommendedArena").getAsString();
        deck.setMinRecommendedArena(AppGlobal.arenas.get(minRecommendedArenaId));

        String maxRecommendedArenaId = jsonObject.get("maxRecommendedArena").getAsString();
        deck.setMaxRecommendedArena(AppGlobal.arenas.get(maxRecommendedArenaId));

        // Each slot takes whatever the lookup returns; a lookup that returns null leaves the slot
        // empty, and isValid() then rejects the deck.
        String card1Id = jsonObject.get("idCard1").getAsString();
        deck.setCard1(AppGlobal.cards.get(card1Id));
        String card2Id = jsonObject.get("idCard2").getAsString();
        deck.setCard2(AppGlobal.cards.get(card2Id));
        String card3Id = jsonObject.get("idCard3").getAsString();
        deck.setCard3(AppGlobal.cards.get(card3Id));
        String card4Id = jsonObject.get("idCard4").getAsString();
        deck.setCard4(AppGlobal.cards.get(card4Id));
        String card5Id = jsonObject.get("idCard5").getAsString();
        deck.setCard5(AppGlobal.cards.get(card5Id));
        String card6Id = jsonObject.get("idCard6").getAsString();
        deck.setCard6(AppGlobal.cards.get(card6Id));
        String card7Id = jsonObject.get("idCard7").getAsString();
        deck.setCard7(AppGlobal.cards.get(card7Id));
        String card8Id = jsonObject.get("idCard8").getAsString();
        deck.setCard8(AppGlobal.cards.get(card8Id));

        //Check combo cards
        String comboCardsFull = jsonObject.get("comboCards").getAsString();
        //Remove all spaces first and split string
        String comboCardsWithoutSpaces = comboCardsFull.replaceAll("\\s+", "");
        String[] comboCards = comboCardsWithoutSpaces.split(",");


        List<Card> comboCardsList = new ArrayList<>();
        // One unresolved id voids the whole combo. With ids a,x where x is not in the card map, a
        // is collected, but the flag drops to false and null is stored.
        boolean allComboCardsAreOk = true;
        for (String comboCardId : comboCards) {
            //Remember if only one card is not valid, all combo cards are not valid at all

            if (AppGlobal.cards.containsKey(comboCardId)) {
                comboCardsList.add(AppGlobal.cards.get(comboCardId));
            } else {
                //Found incorrect cardId
                allComboCardsAreOk = false;
            }
        }

        // The length check covers text made only of commas, which split turns into an empty array.
        // Storing null makes isValid() report the combo as incorrect. Repeated ids are kept here
        // and caught later by isValid().
        if (allComboCardsAreOk && comboCards.length > 0) {
            deck.setComboCards(comboCardsList);
        } else {
            deck.setComboCards(null);
        }

        return deck;
    }
}
