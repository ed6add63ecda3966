package com.mobile.auth.config;

/**
 * A switch that a sync task consults; AuthSession and AuthFlag answer it.
 */
public interface SessionBridge {

    /**
     * AuthSession and AuthFlag each give their own answer.
     */
    boolean a();
}
