package com.unicom.xiaowo.login.manager;

import android.content.Context;

/**
 * Stand-in for China Unicom's sign-in SDK (not served here): initialised with a context, which it
 * hands back until it is initialised with none.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private volatile Context context;

    public static LoginManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
