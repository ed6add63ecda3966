/*
 * Routes every register, unregister and post made through its one eagerly built instance to
 * EventBus's default bus.
 */
package com.velrozo.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events, on EventBus's default bus.
 */
public class EventBusManager {
    private static final EventBusManager instance = new EventBusManager();

    public static EventBusManager getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        // The check makes a repeated register a no-op; EventBus throws for a subscriber registered
        // twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
