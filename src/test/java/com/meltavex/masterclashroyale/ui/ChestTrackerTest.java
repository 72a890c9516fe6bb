/*
 * Drives ChestTrackerActivity, opened from the main menu, through its chest-cycle features:
 * logging chests until the position is found, stepping the tracker forward and back, picking a
 * position, and showing the rotation list. The helpers tap a view and then idle the main looper,
 * and they read texts, drawable resource ids, adapter counts and the pager page. AppGlobal stores
 * positions 0-based while the screen shows them 1-based; stored 38 appears as "39". The history
 * and position stay in place when the screen is opened again within a test.
 */
package com.meltavex.masterclashroyale.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.AppTestCase;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.TestHelper;
import com.meltavex.masterclashroyale.ui.activities.ChestTrackerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChestTrackerTest extends AppTestCase {

    /**
     * openFromMenu taps the menu entry and starts the tracker screen. Idling afterwards runs the
     * posted work that fills the pages and lists.
     */
    private ChestTrackerActivity open() {
        ChestTrackerActivity activity = TestHelper.openFromMenu(R.id.miChestTracker, ChestTrackerActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks go through ButterKnife's debouncing, which lets the next one in after an idle. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int imageOf(View root, int id) {
        // getCreatedFromResId returns the drawable resource the image was made from, so it can be
        // compared with R.drawable constants.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int historySize(Activity activity) {
        // Reads the adapter count rather than the child count, so rows scrolled off screen are
        // still counted.
        return ((RecyclerView) activity.findViewById(R.id.rvChestHistory)).getAdapter().getItemCount();
    }

    private static int currentPage(Activity activity) {
        return ((ViewPager) activity.findViewById(R.id.vpChestTracker)).getCurrentItem();
    }

    /**
     * The row must already be bound, which is why callers wait for its holder first. The cast
     * expects a plain color background.
     */
    private static boolean isHighlighted(RecyclerView rotation, int position) {
        View row = rotation.findViewHolderForAdapterPosition(position).itemView;
        int highlight = row.getResources().getColor(R.color.accent_ligther);
        return ((ColorDrawable) row.getBackground()).getColor() == highlight;
    }

    @Test
    public void theChestsLoggedFindThePosition() {
        ChestTrackerActivity activity = open();
        assertEquals(0, currentPage(activity));

        // After a magical chest the only possible next chest is silver, so the dialog shows silver
        // at 100% and gold at 0%. The gold button is disabled and dimmed to 0.3 alpha.
        tap(activity, R.id.ivIGotAChestMagical);
        // Only a silver chest comes after a magical one.
        Dialog probabilities = ShadowDialog.getLatestDialog();
        assertEquals("100%", text(probabilities.getWindow().getDecorView(), R.id.tvSilverProbability));
        assertEquals("0%", text(probabilities.getWindow().getDecorView(), R.id.tvGoldProbability));
        View gold = activity.findViewById(R.id.ivIGotAChestGold);
        assertFalse(gold.isClickable());
        assertEquals(0.3f, gold.getAlpha(), 0.001);

        // From the magical chest at index 11 of the cycle, 28 chests pin the position down.
        String sequence = "SSGSSSGSSSSGSGSSSSGSSSSGSSG";
        // The 27 letters map S to silver and G to gold. Together with the magical chest they make
        // the 28 history entries checked below.
        for (char chest : sequence.toCharArray()) {
            tap(activity, chest == 'S' ? R.id.ivIGotAChestSilver : R.id.ivIGotAChestGold);
        }
        assertEquals(28, historySize(activity));
        Dialog found = ShadowDialog.getLatestDialog();
        // The dialog shows the found position 1-based as "39", while AppGlobal stores 38.
        assertEquals("39", text(found.getWindow().getDecorView(), R.id.tvFoundedChestPosition));
        assertEquals(38, AppGlobal.getCurrentChestPosition(activity));
        // Confirming switches the pager to the tracker page, which now shows the found position.
        found.findViewById(R.id.tvNextChestsFoundPositionOkBtn).performClick();
        assertEquals(ChestTrackerActivity.TRACKER_PAGE, currentPage(activity));
        assertEquals("39", text(activity.getWindow().getDecorView(), R.id.tvCurrentChestPosition));

        // The history is still there when the screen is opened again, which goes to the tracker.
        activity = open();
        // Reopening keeps all 28 entries, with the search at 100%, and lands on the tracker page.
        assertEquals(28, historySize(activity));
        assertEquals("100%", text(activity.getWindow().getDecorView(), R.id.tvFindingProgress));
        assertEquals(ChestTrackerActivity.TRACKER_PAGE, currentPage(activity));

        // Deleting drops one entry, 28 to 27, from both the list and the stored history.
        tap(activity, R.id.tvDeleteHistory);
        assertEquals(27, historySize(activity));
        assertEquals(27, AppGlobal.getChestHistory(activity).size());
        // Resetting empties the history, shows the empty label and makes the gold button clickable
        // again.
        tap(activity, R.id.tvResetHistory);
        assertEquals(0, historySize(activity));
        assertTrue(AppGlobal.getChestHistory(activity).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoHistoryRegistered).getVisibility());
        assertTrue(activity.findViewById(R.id.ivIGotAChestGold).isClickable());
    }

    @Test
    public void theTrackerAdvancesAndStepsBack() {
        ChestTrackerActivity activity = open();
        View tracker = activity.getWindow().getDecorView();
        // A fresh start is position 0, shown as "1". The third upcoming chest is gold, so the gold
        // card reads 3 and its title shows the chest's opening time.
        assertEquals("1", text(tracker, R.id.tvCurrentChestPosition));
        assertEquals(R.drawable.ic_chest_opened_golden, imageOf(tracker, R.id.ivNextChest3));
        assertEquals("3", text(tracker.findViewById(R.id.ciGold), R.id.tvQuantity));
        assertEquals("8 Hours", text(tracker.findViewById(R.id.ciGold), R.id.tvTitle));

        // One chest moves the stored position to 1, shown as "2", and the gold chest is now 2
        // away.
        tap(activity, R.id.tvIGotAChest);
        assertEquals(1, AppGlobal.getCurrentChestPosition(activity));
        assertEquals("2", text(tracker, R.id.tvCurrentChestPosition));
        assertEquals("2", text(tracker.findViewById(R.id.ciGold), R.id.tvQuantity));
        // The dialog shows the chest that comes next.
        assertEquals(R.drawable.ic_chest_opened_silver, imageOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ivNextChestDialogChest));

        // After a second chest the gold chest is the very next one, and the card shows "Next"
        // instead of 1.
        tap(activity, R.id.tvIGotAChest);
        // The gold chest comes right after.
        assertEquals("Next", text(tracker.findViewById(R.id.ciGold), R.id.tvQuantity));

        // Three undos from position 2 go 1, 0 and then wrap to 239, the last of the 240-chest
        // cycle. That shows "240", with gold 4 chests away.
        tap(activity, R.id.ivUndoIGotAChest);
        tap(activity, R.id.ivUndoIGotAChest);
        tap(activity, R.id.ivUndoIGotAChest);
        // Back past the start of the cycle.
        assertEquals(239, AppGlobal.getCurrentChestPosition(activity));
        assertEquals("240", text(tracker, R.id.tvCurrentChestPosition));
        assertEquals("4", text(tracker.findViewById(R.id.ciGold), R.id.tvQuantity));
    }

    @Test
    public void aPickedPositionBecomesTheCurrentOneOnEveryPage() {
        ChestTrackerActivity activity = open();
        // Opens the picker as a DialogFragment with the tag PickChestPositionDialog.
        tap(activity, R.id.llChangeCurrentChestPosition);
        final RecyclerView picker = (RecyclerView) ((android.support.v4.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PickChestPositionDialog")).getView().findViewById(R.id.rvPickChestPositionList);
        // The target row must be laid out before it can be tapped, and layout happens on the
        // looper, hence the wait.
        picker.scrollToPosition(10);
        TestHelper.waitFor(() -> picker.findViewHolderForAdapterPosition(10) != null);
        picker.findViewHolderForAdapterPosition(10).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Picking a row dismisses the picker.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PickChestPositionDialog"));
        // The row's adapter index becomes the stored position directly, so row 10 is shown as
        // "11".
        assertEquals(10, AppGlobal.getCurrentChestPosition(activity));
        assertEquals("11", text(activity.getWindow().getDecorView(), R.id.tvCurrentChestPosition));
        final RecyclerView rotation = (RecyclerView) activity.findViewById(R.id.rvChestCycleList);
        // The rotation list on another pager page reflects the same pick by highlighting row 10.
        TestHelper.waitFor(() -> rotation.findViewHolderForAdapterPosition(10) != null);
        assertTrue(isHighlighted(rotation, 10));
    }

    @Test
    public void theRotationShowsTheWholeCycleWithTheCurrentPositionInView() {
        // The position is stored before the screen opens, so the activity reads 150 when it is
        // created.
        AppGlobal.setCurrentChestPosition(org.robolectric.RuntimeEnvironment.getApplication(), 150);
        ChestTrackerActivity activity = open();
        ((TabLayout) activity.findViewById(R.id.tabsChestTracker)).getTabAt(2).select();
        assertEquals(2, currentPage(activity));
        final RecyclerView rotation = (RecyclerView) activity.findViewById(R.id.rvChestCycleList);
        assertEquals(240, rotation.getAdapter().getItemCount());
        // The test never scrolls this list, so row 150 becomes bound only if the screen brings the
        // current position into view itself.
        TestHelper.waitFor(() -> rotation.findViewHolderForAdapterPosition(150) != null);
        assertTrue(isHighlighted(rotation, 150));
        assertFalse(isHighlighted(rotation, 151));
        // Row titles are the 1-based position followed by the chest name, so position 150 reads
        // "151. " plus the gold chest name.
        assertEquals("151. " + activity.getString(R.string.chest_gold_name),
                text(rotation.findViewHolderForAdapterPosition(150).itemView, R.id.tvChestTitle));
    }
}
