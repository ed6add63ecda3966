/*
 * Shows the soft keyboard by setting an Activity window's input mode, and hides it through the
 * input method service using a window token; for a context that is not an Activity, both Context
 * versions do nothing.
 */
package com.commonlib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtils {

    /** Opens the keyboard when the page shows. */
    public static void showSoftInput(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The decor view carries the Activity window's token, so the keyboard goes away whichever view
     * in that window has focus.
     */
    public static void hideSoftInput(Context context) {
        if (context instanceof Activity) {
            hideSoftInput(((Activity) context).getWindow().getDecorView());
        }
    }
}
