package com.cmic.sso.sdk.activity;

import android.app.Activity;

/**
 * Stand-in for China Mobile's sign-in SDK (not served here): its authorisation page.
 */
public class LoginAuthActivity extends Activity {
}
