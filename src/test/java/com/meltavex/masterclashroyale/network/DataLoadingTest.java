/*
 * Tests AppGlobal.loadData and WPNetworkController.getWikiByPage against the served data.
 * countingCallback counts success reports in results[0] and error reports in results[1]. Each test
 * waits for the first report, then waits longer, so that a second report would also be counted
 * before it asserts there was exactly one. Tests that change what the server serves bring back the
 * sample data in a finally block, because the server is static and shared by the whole class.
 */
package com.meltavex.masterclashroyale.network;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.AppTestCase;
import com.meltavex.masterclashroyale.TestHelper;
import com.meltavex.masterclashroyale.model.Deck;
import com.meltavex.masterclashroyale.model.Post;
import com.meltavex.masterclashroyale.network.wordpress.WPNetworkController;
import com.meltavex.masterclashroyale.ui.interfaces.SimpleCallback;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class DataLoadingTest extends AppTestCase {

    /**
     * Index 0 counts onSuccess and index 1 counts onError. JUnit makes a new instance for each
     * test, so both start at zero.
     */
    private final int[] results = new int[2];

    private final SimpleCallback countingCallback = new SimpleCallback() {
        @Override
        public void onSuccess() {
            results[0]++;
        }

        @Override
        public void onError() {
            results[1]++;
        }
    };

    @Test
    public void loadDataKeepsOnlyTheValidRowsAndReportsSuccessOnce() throws Exception {
        // Clears the caches that the start-up load filled, so the assertions below see only what
        // this call loaded.
        TestHelper.resetAppGlobal();

        AppGlobal.loadData(countingCallback);
        // Waits for whichever report comes first. The following waitForNetwork then gives a
        // duplicate report about 1.5 s to arrive.
        TestHelper.waitFor(() -> results[0] + results[1] > 0);
        TestHelper.waitForNetwork();

        assertEquals(1, results[0]);
        assertEquals(0, results[1]);
        // The exact key sets and counts below are those of the sample sheets; rows that fail to
        // load must not appear.
        assertEquals(new HashSet<>(Arrays.asList("common_id", "rare_id", "epic_id", "legendary_id")), AppGlobal.cardsRarity.keySet());
        assertEquals(14, AppGlobal.cards.size());
        assertEquals("rare_id", AppGlobal.cards.get("healer").getCardRarity().getId());
        assertEquals(new HashSet<>(Arrays.asList("arena1_id", "arena2_id", "arena3_id", "arena4_id", "arena5_id", "arena6_id")), AppGlobal.arenas.keySet());
        assertEquals(new HashSet<>(Arrays.asList("deck_rush", "deck_golem", "deck_siege", "deck_phantom", "deck_air", "deck_starter")), AppGlobal.decks.keySet());
        // Decks point at the loaded cards and arenas.
        Deck golem = AppGlobal.decks.get("deck_golem");
        // Deck fields must resolve to the card and arena entries loaded in the same run.
        assertEquals(AppGlobal.cards.get("stone_golem"), golem.getCards().get(0));
        assertEquals(AppGlobal.arenas.get("arena6_id"), golem.getMaxRecommendedArena());
        assertEquals(3, golem.getComboCards().size());
        // The invalid rows raised the flag; the finished chain logged and cleared it.
        assertFalse(AppGlobal.thereIsSomeErrorToLog);
    }

    /** Loads the data from the server as it is now, then serves the sample data again. */
    private void loadDataThenServeTheSampleData() throws Exception {
        // The finally block puts the sample data back even when waitFor times out, so later tests
        // still load normally.
        try {
            AppGlobal.loadData(countingCallback);
            TestHelper.waitFor(() -> results[0] + results[1] > 0);
            TestHelper.waitForNetwork();
        } finally {
            restartServer();
        }
    }

    @Test
    public void loadDataWithTheServerDownReportsErrorOnce() throws Exception {
        TestHelper.resetAppGlobal();
        // With nothing listening on the port, every sheet request fails.
        stopServerNow();
        loadDataThenServeTheSampleData();
        assertEquals(0, results[0]);
        assertEquals(1, results[1]);
        // A failed load leaves the rarity map empty rather than partly filled.
        assertEquals(new HashMap<>(), AppGlobal.cardsRarity);
    }

    @Test
    public void aSheetAnsweringAnErrorStatusReportsErrorOnce() throws Exception {
        // One sheet is left out per pass. AppGlobal and the counters persist across passes, so
        // both are reset at the start of each one.
        for (String missing : new String[]{"rarities", "cards", "arenas", "decks"}) {
            TestHelper.resetAppGlobal();
            results[0] = results[1] = 0;
            // The other three sheets are served; the missing one answers 404.
            File data = Files.createTempDirectory("data").toFile();
            new File(data, "sheets").mkdir();
            for (File sheet : new File("stubs/data/sheets").listFiles()) {
                if (!sheet.getName().equals(missing + ".json")) {
                    Files.copy(sheet.toPath(), new File(data, "sheets/" + sheet.getName()).toPath());
                }
            }
            // serve stops the current server before starting one on the new folder, so the port is
            // free.
            serve(data);
            loadDataThenServeTheSampleData();
            // The message names the sheet that was left out, so a failure shows which pass broke.
            assertEquals(missing, 0, results[0]);
            assertEquals(missing, 1, results[1]);
        }
    }

    @Test
    public void postsComePageByPageAndAPagePastTheEndGivesNoList() {
        final List<Response<List<Post>>> pages = new ArrayList<>();
        Callback<List<Post>> callback = new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                pages.add(response);
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
                throw new AssertionError(t);
            }
        };
        // Pages are requested one at a time, each waiting for its answer, so pages.get(i) is the
        // answer for page i + 1.
        for (int page = 1; page <= 3; page++) {
            // A final copy is needed because the lambda can capture only effectively final locals.
            final int asked = page;
            WPNetworkController.getInstance().getWikiByPage(page, callback);
            TestHelper.waitFor(() -> pages.size() == asked);
        }

        assertEquals(5, pages.get(0).body().size());
        assertEquals("Elixir", pages.get(0).body().get(0).getTitle());
        assertEquals(2, pages.get(1).body().size());
        assertEquals("Tournaments", pages.get(1).body().get(1).getTitle());
        // The page past the end comes through onResponse with status 400, not onFailure. Retrofit
        // leaves the body null for non-2xx answers.
        assertEquals(400, pages.get(2).code());
        assertNull(pages.get(2).body());
    }
}
