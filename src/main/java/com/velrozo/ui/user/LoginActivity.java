package com.velrozo.ui.user;

import com.velrozo.ui.PlainPageActivity;

/**
 * The login page, in its plainest form: sign-in itself is not in this code.
 */
public class LoginActivity extends PlainPageActivity {
    /**
     * Always titled "登录". LoginCheckUtil opens this page for anyone not signed in.
     */
    @Override
    protected String getPageTitle() {
        return "登录";
    }
}
