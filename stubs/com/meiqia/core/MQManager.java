package com.meiqia.core;

import android.content.Context;

/**
 * Stand-in for Meiqia's customer chat SDK: the chat service can't be reached here, so no chat
 * opens; it counts the chats asked for.
 */
public class MQManager {
    private static final MQManager instance = new MQManager();
    private int chatsAsked;

    public static MQManager getInstance(Context context) {
        return instance;
    }

    public void openChat() {
        chatsAsked++;
    }

    public int getChatsAsked() {
        return chatsAsked;
    }
}
