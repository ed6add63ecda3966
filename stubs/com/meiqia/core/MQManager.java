package com.meiqia.core;

import android.content.Context;

/**
 * Stand-in for Meiqia's customer chat SDK: the chat service can't be reached here, so no chat
 * opens.
 */
public class MQManager {
    private static final MQManager instance = new MQManager();

    public static MQManager getInstance(Context context) {
        return instance;
    }

    public void openChat() {
    }
}
