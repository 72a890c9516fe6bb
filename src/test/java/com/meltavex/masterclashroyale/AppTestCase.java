package com.meltavex.masterclashroyale;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import standin.StandInServer;

/**
 * Runs each test on a freshly started app with the stand-in server up and the app's start-up data
 * load finished.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * One server per test class at a time; serve and restartServer replace it.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        serve(new File("stubs/data"));
    }

    /** Serves another data folder in place of the sample data. */
    protected static void serve(File dataFolder) throws IOException {
        // The old server is stopped first, because the new one binds the same DEFAULT_PORT.
        stopServerNow();
        server = StandInServer.start(dataFolder, StandInServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        stopServerNow();
    }

    protected static void stopServerNow() {
        if (server != null) {
            // A delay of 0 stops at once, without waiting for exchanges under way.
            server.stop(0);
            server = null;
        }
    }

    /**
     * Serves the sample data again after a test stopped the server or served other data.
     */
    protected static void restartServer() throws IOException {
        stopServerNow();
        startServer();
    }

    @Before
    public void waitForStartUpLoad() {
        // Decks are the last step of the chain AppGlobal.initApp starts.
        TestHelper.waitFor(() -> AppGlobal.decks.size() > 0);
    }

    @After
    public void resetApp() throws Exception {
        TestHelper.resetAppGlobal();
    }
}
