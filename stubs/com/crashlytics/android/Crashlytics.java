package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for Crashlytics, the crash report service (not served): what the app reports goes to
 * the log.
 */
public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.w(TAG, msg);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Reported exception", throwable);
    }
}
