/*
 * Tests the deck advisor screen through its UI under Robolectric. Each test starts from
 * DeckAdvisorActivity, opened from the menu, with its arena image drawn. The tests cover trophy
 * entry, the my-cards level picker, the deck filter, the calculation, the detail dialog and state
 * restore. They check both the views and the values stored through AppGlobal and RealmHelper.
 * Dialog fragments are looked up by tag only after pending network work, because they and their
 * contents arrive asynchronously. The test that stops the server restarts it in a finally block,
 * so the following tests still reach it.
 */
package com.meltavex.masterclashroyale.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.AppTestCase;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.TestHelper;
import com.meltavex.masterclashroyale.model.Card;
import com.meltavex.masterclashroyale.ui.activities.DeckAdvisorActivity;
import com.meltavex.masterclashroyale.ui.activities.MainActivity;
import com.meltavex.masterclashroyale.utils.RealmHelper;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeckAdvisorTest extends AppTestCase {

    /**
     * Replaced by the rebuilt instance in anOpenDeckDetailComesBackWhenTheAppIsRestored, so text
     * and dialog always read from the current screen.
     */
    private DeckAdvisorActivity activity;

    @Before
    public void openDeckAdvisor() {
        // Waiting for the arena image means the screen has finished its first load before any test
        // reads trophies, arenas or cards.
        activity = TestHelper.openFromMenu(R.id.miDeckAdvisor, DeckAdvisorActivity.class);
        final ImageView arena = (ImageView) activity.findViewById(R.id.ivUserArena);
        TestHelper.waitFor(() -> arena.getDrawable() != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits for network work before the lookup, because the dialog fragment is attached
     * asynchronously. It returns null when no fragment has the tag, which the detail test uses to
     * check that the dialog was dismissed.
     */
    private DialogFragment dialog(String tag) {
        TestHelper.waitForNetwork();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static int positionOf(String cardId) {
        // Takes the card's index in the iteration order of AppGlobal.cards as its row in the
        // my-cards grid. An unknown id gives -1.
        return new ArrayList<>(AppGlobal.cards.values()).indexOf(AppGlobal.cards.get(cardId));
    }

    private void setTrophies(String typed) {
        // Opens the trophies dialog by tapping the label, so the latest shadow dialog is the one
        // just opened. It then types the text and confirms with OK.
        activity.findViewById(R.id.tvMyTrophies).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPickTrophies)).setText(typed);
        dialog.findViewById(R.id.tvPickTrophiesOkBtn).performClick();
    }

    private RecyclerView calculate() {
        // Draining the main looper right after the tap lets the list fill before it is returned.
        activity.findViewById(R.id.tvCalculate).performClick();
        // Not longer: the snackbar of an empty result lasts less than three seconds.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.findViewById(R.id.rvDecksList);
    }

    @Test
    public void trophiesAreKeptShownAndPickTheArena() {
        // With nothing stored the user has 0 trophies and sits in arena 1. After 1500 trophies the
        // user's arena becomes arena 5.
        assertEquals("Trophies: 0", text(R.id.tvMyTrophies));
        assertEquals(1, AppGlobal.getUserArena().getNumber());

        setTrophies("1500");
        assertEquals("Trophies: 1500", text(R.id.tvMyTrophies));
        assertEquals(5, AppGlobal.getUserArena().getNumber());

        // A stored 0 shows as an empty field, and an empty field saves 0.
        setTrophies("");
        assertEquals("Trophies: 0", text(R.id.tvMyTrophies));
        activity.findViewById(R.id.tvMyTrophies).performClick();
        assertEquals("", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etPickTrophies)).getText().toString());
    }

    @Test
    public void aCardLevelIsStoredShownAndCounted() {
        activity.findViewById(R.id.tvMyCards).performClick();
        DialogFragment myCards = dialog("MyCardsDialog");
        final RecyclerView grid = (RecyclerView) myCards.getView().findViewById(R.id.rvMyCardsList);
        // The grid shows 14 cards, so the positions from positionOf must fall inside 0 to 13.
        assertEquals(14, grid.getAdapter().getItemCount());

        TestHelper.tapRow(grid, positionOf("phantom"));
        // The level picker is a PopupWindow, found as the application's latest popup. The ll5 row
        // picks level 5.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.ll5).performClick();
        assertEquals(5, RealmHelper.getAllUserCards().get("phantom").getCardLvl());
        // The label is redrawn asynchronously, hence the wait before comparing colours.
        TestHelper.waitFor(() -> TestHelper.findText(grid, "Lvl 5") != null);

        // A common card too: each label keeps the colour of its own card's rarity.
        TestHelper.tapRow(grid, positionOf("squire"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll3).performClick();
        TestHelper.waitFor(() -> TestHelper.findText(grid, "Lvl 3") != null);
        // phantom's label keeps its colour after squire's is drawn. Each colour is read from the
        // GradientDrawable behind the label.
        assertEquals(Color.parseColor("#FFEB3B"), labelColour(grid, "Lvl 5"));
        assertEquals(Color.parseColor("#607D8B"), labelColour(grid, "Lvl 3"));

        ((Toolbar) myCards.getView().findViewById(R.id.ivMyCardsToolbar)).getMenu().performIdentifierAction(R.id.my_cards_done, 0);
        TestHelper.waitForNetwork();
        // Two cards now have a level, so the count reads 2.
        assertEquals("My cards: 2", text(R.id.tvMyCards));

        // N/A removes the level again.
        activity.findViewById(R.id.tvMyCards).performClick();
        myCards = dialog("MyCardsDialog");
        TestHelper.tapRow((RecyclerView) myCards.getView().findViewById(R.id.rvMyCardsList), positionOf("phantom"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llNA).performClick();
        // Dismissing without the Done action still saves the removal, as the count below drops to
        // 1.
        myCards.dismiss();
        TestHelper.waitForNetwork();
        assertNull(RealmHelper.getAllUserCards().get("phantom"));
        assertEquals("My cards: 1", text(R.id.tvMyCards));
    }

    private static int labelColour(View grid, String level) {
        // Fails with a NullPointerException if no view shows the level text.
        return ((GradientDrawable) TestHelper.findText(grid, level).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void theLevelPickerOffersTheLevelsOfTheCardsRarity() {
        activity.findViewById(R.id.tvMyCards).performClick();
        RecyclerView grid = (RecyclerView) dialog("MyCardsDialog").getView().findViewById(R.id.rvMyCardsList);
        // Each pair gives a card and the highest level its picker offers: 13, 11, 8 and 5.
        Object[][] highestLevels = {{"squire", 13}, {"healer", 11}, {"ice_mage", 8}, {"phantom", 5}};
        int[] rows = {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6, R.id.ll7, R.id.ll8, R.id.ll9, R.id.ll10, R.id.ll11, R.id.ll12, R.id.ll13};
        for (Object[] card : highestLevels) {
            TestHelper.tapRow(grid, positionOf((String) card[0]));
            View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            for (int level = 1; level <= 13; level++) {
                // Rows up to the card's highest level are visible and rows above it are not. For
                // example, with ice_mage (8), level 8 is visible and level 9 is hidden. The
                // message names the card and level when the check fails.
                assertEquals(card[0] + " level " + level, level <= (Integer) card[1], picker.findViewById(rows[level - 1]).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void theFilterIsKeptAndUsedByTheCalculation() {
        shadowOf(activity).clickMenuItem(R.id.filterDecks);
        DialogFragment filter = dialog("FilterDeckDialog");
        RecyclerView list = (RecyclerView) filter.getView().findViewById(R.id.rvFilterList);
        // Position 0 of the filter list is the header row that holds the three switches.
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        Switch byCards = (Switch) header.findViewById(R.id.sByCards);
        Switch byCardsLevel = (Switch) header.findViewById(R.id.sByCardsLevel);
        // The level switch only works together with the cards switch: turning cards on enables it,
        // and turning cards off unchecks it.
        assertFalse(byCardsLevel.isEnabled());
        byCards.setChecked(true);
        assertTrue(byCardsLevel.isEnabled());
        byCardsLevel.setChecked(true);
        byCards.setChecked(false);
        assertFalse(byCardsLevel.isChecked());
        ((Switch) header.findViewById(R.id.sByArena)).setChecked(true);

        // One card to filter by: the cards marked for the filter follow "all cards".
        List<Card> choices = new ArrayList<>();
        for (Card card : AppGlobal.cards.values()) {
            if (card.isUsedForDeckFilter()) {
                choices.add(card);
            }
        }
        // The item count is the filter cards plus two rows, the header and "all cards", so card
        // rows start at position 2.
        assertEquals(choices.size() + 2, list.getAdapter().getItemCount());
        // fire_bolt's row is its index among the filter cards plus those two rows.
        TestHelper.tapRow(list, choices.indexOf(AppGlobal.cards.get("fire_bolt")) + 2);
        filter.getView().findViewById(R.id.tvDeckFilterOk).performClick();

        assertTrue(AppGlobal.getFilterByArena(activity));
        assertFalse(AppGlobal.getFilterByCards(activity));
        assertFalse(AppGlobal.getFilterByCardsLevel(activity));
        assertEquals("fire_bolt", AppGlobal.getFilterForSelectedCard(activity).getId());

        // Arena 1 with fire bolt: the two decks for the first arena.
        RecyclerView decks = calculate();
        assertEquals(2, decks.getAdapter().getItemCount());
    }

    @Test
    public void calculateListsTheDecksMostPopularFirstAndDetailsShowOne() {
        RecyclerView decks = calculate();
        // With no filter switched on, all six decks are listed. The expected arena labels follow
        // the adapter's order.
        assertEquals(6, decks.getAdapter().getItemCount());
        String[] arenas = {"Arena 1 - Arena 3", "Arena 5 - Arena 6", "Arena 3 - Arena 6", "Arena 4 - Arena 6", "Arena 1", "Arena 6"};
        for (int i = 0; i < arenas.length; i++) {
            // Scrolling first makes the row's view holder exist, because
            // findViewHolderForAdapterPosition returns null for rows that are not laid out.
            decks.scrollToPosition(i);
            TestHelper.waitForNetwork();
            assertEquals(arenas[i], ((TextView) decks.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvDeckRecommendedArenas)).getText().toString());
        }

        decks.scrollToPosition(0);
        TestHelper.waitForNetwork();
        decks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDetailsBtn).performClick();
        DialogFragment detail = dialog("DetailsDeckDialog");
        View view = detail.getView();
        assertEquals("Squire", ((TextView) view.findViewById(R.id.tvCard1Name)).getText().toString());
        assertEquals("Two archers that shoot from afar.", ((TextView) view.findViewById(R.id.tvCard2Description)).getText().toString());
        assertEquals("Average elixir cost: 2.75", ((TextView) view.findViewById(R.id.tvDeckDetailAvarageElixirCost)).getText().toString());
        assertEquals("Best for arenas 1 to 3", ((TextView) view.findViewById(R.id.tvDeckDetailBestForArena)).getText().toString());
        assertEquals(3, ((RecyclerView) view.findViewById(R.id.rvComboCards)).getAdapter().getItemCount());
        view.findViewById(R.id.tvDeckDetailOk).performClick();
        // OK dismisses the dialog, so no fragment keeps the tag any more.
        assertNull(dialog("DetailsDeckDialog"));
    }

    @Test
    public void anOpenDeckDetailComesBackWhenTheAppIsRestored() {
        RecyclerView decks = calculate();
        TestHelper.waitForNetwork();
        decks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDetailsBtn).performClick();
        dialog("DetailsDeckDialog");

        // Android keeps the state of an app in the background as a parcel and restores it from there.
        Bundle state = new Bundle();
        // Saves the state the way the platform does before the app goes to the background.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        // A real Parcel round trip makes every saved value, including the dialog's arguments, go
        // through parcelling. An in-memory Bundle would hold the same objects without parcelling
        // them.
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise readBundle would read from the end of the written data.
        parcel.setDataPosition(0);
        // The test class loader lets the app's Parcelable classes be found while reading.
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        // setup(restored) creates the activity with the saved state, so the fragment manager
        // rebuilds the detail dialog from it.
        activity = Robolectric.buildActivity(DeckAdvisorActivity.class, activity.getIntent()).setup(restored).get();

        View view = dialog("DetailsDeckDialog").getView();
        assertEquals("Best for arenas 1 to 3", ((TextView) view.findViewById(R.id.tvDeckDetailBestForArena)).getText().toString());
        assertEquals(3, ((RecyclerView) view.findViewById(R.id.rvComboCards)).getAdapter().getItemCount());
    }

    /** Opens the deck advisor while the server takes requests and never answers, then closes it. */
    private View openAndCloseWhileTheServerIsSilent() throws Exception {
        // Stopping the server first frees its port for this socket. With a backlog of 50,
        // connections are accepted by the system but never read, so requests hang instead of
        // failing.
        stopServerNow();
        ServerSocket silent = new ServerSocket(StandInServer.DEFAULT_PORT, 50, InetAddress.getByName("127.0.0.1"));
        // Opens the advisor the way the menu does, so it starts with the same intent.
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.miDeckAdvisor).performClick();
        ActivityController<DeckAdvisorActivity> advisor = Robolectric.buildActivity(DeckAdvisorActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        // Taken before destroy so the caller can watch the arena progress bar after the screen is
        // gone.
        View loader = advisor.get().findViewById(R.id.pbArenaImage);
        // The screen is destroyed while its requests are still pending.
        advisor.pause().stop().destroy();
        // The server goes away: the requests under way fail.
        silent.close();
        return loader;
    }

    @Test
    public void errorsArrivingAfterTheScreenIsClosedAreDropped() throws Exception {
        try {
            // The arena image, with the data loaded and the image not in Picasso's cache.
            Picasso.with(activity).invalidate(AppGlobal.getUserArena().getImageUrl());
            final View loader = openAndCloseWhileTheServerIsSilent();
            // The failed image request still hides the progress bar after the screen is destroyed.
            TestHelper.waitFor(() -> loader.getVisibility() == View.GONE);

            // The data load, with nothing loaded.
            TestHelper.resetAppGlobal();
            openAndCloseWhileTheServerIsSilent();
            // Waiting here makes any late error arrive inside this test.
            TestHelper.waitForNetwork();
        } finally {
            // Restarts the server even when an assertion fails, for the tests that follow.
            restartServer();
        }
    }

    @Test
    public void noDeckForTheFiltersSaysSo() {
        // By cards, with no card owned.
        AppGlobal.onFilterByCardsChange(activity, true);
        RecyclerView decks = calculate();
        assertEquals(0, decks.getAdapter().getItemCount());
        // The empty result is reported by a message in the window, found by its string.
        assertNotNull(TestHelper.findText(activity.getWindow().getDecorView(), activity.getString(R.string.deck_advisor_no_decks_found)));
    }
}
