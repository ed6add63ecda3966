/*
 * Shows a message as a short toast; a null context, or a null or empty message, shows nothing.
 */
package com.commonlib.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows short messages.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

}
