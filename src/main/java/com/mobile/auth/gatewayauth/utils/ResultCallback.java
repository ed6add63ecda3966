package com.mobile.auth.gatewayauth.utils;

import com.mobile.auth.gatewayauth.TokenResultListener;

public class ResultCallback {

    /**
     * One result to hand to the caller's listener.
     */
    public abstract static class Task {
        /**
         * The caller's listener that this result goes to, given when the task is made.
         */
        protected TokenResultListener listener;

        public Task(TokenResultListener listener) {
            this.listener = listener;
        }

        public abstract void a();
    }
}
