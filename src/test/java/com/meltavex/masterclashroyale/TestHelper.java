package com.meltavex.masterclashroyale;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavex.masterclashroyale.ui.activities.MainActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main looper in real time so that answers of the stand-in server, which arrive on
 * OkHttp's threads and are posted to the main thread, and Picasso's batched images get delivered.
 */
public class TestHelper {

    /**
     * Re-checks the condition between idles and throws after 10 seconds of real time, so the
     * condition must be one the looper or other threads move forward.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            idle();
        }
    }

    /** Lets the requests under way land, about a second and a half of real time. */
    public static void waitForNetwork() {
        long end = System.currentTimeMillis() + 1500;
        // Each round sleeps 10 ms but moves the looper clock 50 ms, so at most about 150 rounds
        // run and the looper clock gains up to about 7.5 seconds.
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    private static void idle() {
        // idleFor moves the paused looper's clock 50 ms ahead and runs what is due by then; the
        // sleep gives OkHttp's threads real time to post their answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher, taps the menu entry and starts the screen that it asks for. */
    public static <T extends Activity> T openFromMenu(int menuItemId, Class<T> expected) {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(menuItemId).performClick();
        // Throws if the tap started no activity or another one.
        return startNext(menu, expected);
    }

    /** Brings the row into view and taps it. */
    public static void tapRow(final RecyclerView list, final int position) {
        // A scrolled-to row is laid out only on a later frame, so its holder is waited for.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Starts the activity that the given one asked for, as Android would. */
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity also removes the intent it returns, so each started screen is
        // taken once; null means nothing was started since.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("Expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The first visible TextView showing exactly this text, or null. */
    public static TextView findText(View view, String text) {
        // Subtrees that are not VISIBLE are not searched; the first match in depth-first order
        // wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly, case included.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** AppGlobal's caches live as long as the JVM; each test starts the app anew without them. */
    public static void resetAppGlobal() throws Exception {
        AppGlobal.arenas = new HashMap<>();
        AppGlobal.cards = new HashMap<>();
        AppGlobal.decks = new HashMap<>();
        AppGlobal.cardsRarity = new HashMap<>();
        AppGlobal.thereIsSomeErrorToLog = false;
        // These statics are cleared by field name through reflection; renaming one in AppGlobal
        // makes this throw NoSuchFieldException.
        for (String name : new String[]{"mCurrentChestPosition", "filterByArena", "filterByCards", "filterByCardsLevel", "filterByCard"}) {
            setStatic(AppGlobal.class, name, null);
        }
        setStatic(AppGlobal.class, "userTrophies", 0);
        // The snackbar queue outlives the test's looper: a snackbar left "showing" would hold back
        // every later one.
        setStatic(Class.forName("android.support.design.widget.SnackbarManager"), "sSnackbarManager", null);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        // Needed to write a field that is not public.
        field.setAccessible(true);
        field.set(null, value);
    }
}
