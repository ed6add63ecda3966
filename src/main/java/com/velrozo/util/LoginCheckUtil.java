package com.velrozo.util;

import android.content.Context;
import android.content.Intent;

import com.commonlib.BaseApplication;
import com.commonlib.manager.UserManager;
import com.velrozo.ui.user.LoginActivity;

/**
 * Lets an action run only for a signed-in user: anyone else is sent to the login page.
 */
public class LoginCheckUtil {

    public interface LoginStateListener {
        void onLoggedIn();
    }

    /**
     * The listener runs at once when the user is signed in. Otherwise only the login page opens,
     * and the listener is never called, not even after a later sign-in.
     */
    public static void needLogin(LoginStateListener listener) {
        if (UserManager.getInstance().isLogin()) {
            listener.onLoggedIn();
            return;
        }
        Context context = BaseApplication.getAppContext();
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context
        // rather than an activity.
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
