package com.commonlib;

import android.app.Application;
import android.content.Context;

/**
 * The common library's Application: keeps the application context for code that has none at hand.
 */
public class BaseApplication extends Application {
    /**
     * This stays null until onCreate has run, so a caller that runs earlier gets null.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so holding it statically keeps no
        // page alive.
        appContext = getApplicationContext();
    }
}
