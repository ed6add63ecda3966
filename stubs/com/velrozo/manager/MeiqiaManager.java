package com.velrozo.manager;

import android.content.Context;

/**
 * Stand-in for the Meiqia customer-service chat, which can't be had here: it opens no chat.
 */
public class MeiqiaManager {
    private static final MeiqiaManager instance = new MeiqiaManager();

    public static MeiqiaManager getInstance(Context context) {
        return instance;
    }

    public void openChat() {
    }
}
