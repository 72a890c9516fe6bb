/*
 * Starts the server on stubs/data and brings MainActivity through its whole lifecycle. When the
 * open property is set, it finds that title on screen, climbs to the first ancestor with a click
 * listener, taps it and builds the activity named in the resulting intent. It then lets network
 * answers land, prints the visible texts depth-first and renders the decor view into a PNG. The
 * server is stopped in finally, even when a step throws.
 */
package com.meltavex.masterclashroyale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavex.masterclashroyale.ui.activities.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the stand-in server, runs the launcher, prints the texts
 * on screen and writes target/screen.png. With -Dopen=TITLE it taps the menu entry with that title
 * and shows the screen it opens instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port is fixed, so a server still bound to it from another run makes this call fail.
        HttpServer server = StandInServer.start(new File("stubs/data"), StandInServer.DEFAULT_PORT);
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            String open = System.getProperty("open");
            // An empty property counts as not given, and the launcher itself is captured.
            if (open != null && !open.isEmpty()) {
                // The tappable entry is the parent that holds the title.
                View entry = TestHelper.findText(activity.getWindow().getDecorView(), open);
                // If no visible TextView shows the title, findText returns null and this loop
                // throws at once.
                while (!entry.hasOnClickListeners()) {
                    entry = (View) entry.getParent();
                }
                entry.performClick();
                Intent intent = shadowOf(activity).getNextStartedActivity();
                // The class named in the intent is loaded by reflection. asSubclass throws if it
                // is not an Activity.
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            }
            // Without this wait, texts and images that arrive over the network would be missing
            // from the print and the picture.
            TestHelper.waitForNetwork();
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(root);
            // The bitmap takes the size the decor view got at layout, which follows the
            // w360dp-h740dp qualifiers.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screen written to target/screen.png");
        } finally {
            server.stop(0);
        }
    }

    /**
     * Skips invisible and gone subtrees whole and prints non-empty texts in pre-order, parent
     * before children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
