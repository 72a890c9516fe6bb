/*
 * Builds one Retrofit client over Gson for the spreadsheet service and offers one asynchronous
 * call for each sheet. init must run before getInstance, which otherwise returns null. Each getter
 * only enqueues its request, and the result reaches the caller's callback after the Gson set up in
 * init has parsed it.
 */
package com.meltavex.masterclashroyale.network.googleappscript;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Arena;
import com.meltavex.masterclashroyale.model.Card;
import com.meltavex.masterclashroyale.model.CardRarity;
import com.meltavex.masterclashroyale.model.Deck;
import com.meltavex.masterclashroyale.network.deserializers.ArenaDeserializer;
import com.meltavex.masterclashroyale.network.deserializers.DeckDeserializer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Reads the four spreadsheets through their web service (base address in R.string.gas_base_url).
 * Cards and rarities are read field by field; arenas and decks go through their deserializers,
 * which look up the cards and arenas already loaded.
 */
public class GASNetworkController {

    private static GASNetworkController instance;

    private GASService mService;

    /**
     * The endpoints differ only in the sheet query parameter, which is joined to the base address.
     * Retrofit requires that base address to end in a slash.
     */
    interface GASService {
        @GET("exec?sheet=decks")
        Call<List<Deck>> getDecks();

        @GET("exec?sheet=arenas")
        Call<List<Arena>> getArenas();

        @GET("exec?sheet=cards")
        Call<List<Card>> getCards();

        @GET("exec?sheet=rarities")
        Call<List<CardRarity>> getCardsRarities();
    }

    private GASNetworkController(GASService service) {
        mService = service;
    }

    /**
     * Each call builds a new client and replaces the instance. Controllers fetched before keep
     * their old service.
     */
    public static void init(Context ctx) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Deck.class, new DeckDeserializer())
                .registerTypeAdapter(Arena.class, new ArenaDeserializer())
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ctx.getString(R.string.gas_base_url))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // Retrofit.create makes the GASService implementation from the annotations above.
        instance = new GASNetworkController(retrofit.create(GASService.class));
    }

    public static GASNetworkController getInstance() {
        return instance;
    }

    /**
     * enqueue runs the request off the main thread, and on Android Retrofit delivers the callback
     * on the main thread.
     */
    public void getDecks(Callback<List<Deck>> callback) {
        mService.getDecks().enqueue(callback);
    }

    public void getArenas(Callback<List<Arena>> callback) {
        mService.getArenas().enqueue(callback);
    }

    public void getCards(Callback<List<Card>> callback) {
        mService.getCards().enqueue(callback);
    }

    public void getCardsRarities(Callback<List<CardRarity>> callback) {
        mService.getCardsRarities().enqueue(callback);
    }
}
