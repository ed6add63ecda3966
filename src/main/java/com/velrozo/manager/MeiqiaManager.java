/*
 * Keeps one lazily built instance and opens the chat through MQManager with the context that
 * instance holds.
 */
package com.velrozo.manager;

import android.content.Context;

import com.meiqia.core.MQManager;

/**
 * Customer service chat through Meiqia.
 */
public class MeiqiaManager {
    private static MeiqiaManager instance;
    private final Context context;

    private MeiqiaManager(Context context) {
        this.context = context;
    }

    public static synchronized MeiqiaManager getInstance(Context context) {
        if (instance == null) {
            // Holds the application context so the static instance never keeps an Activity alive.
            // Later calls get this first instance whatever context they pass.
            instance = new MeiqiaManager(context.getApplicationContext());
        }
        return instance;
    }

    public void openChat() {
        MQManager.getInstance(context).openChat();
    }
}
