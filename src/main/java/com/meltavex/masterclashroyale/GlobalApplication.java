/*
 * Application subclass that exposes itself as a static context and runs global app setup on
 * process start.
 */
package com.meltavex.masterclashroyale;

import android.app.Application;
import android.content.Context;

public class GlobalApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        // Init context
        super.onCreate();
        context = this;
        AppGlobal.initApp(this);
    }

}
