package com.commonlib.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The app's refresh header: a line of text shown while a pull refreshes.
 */
public class ShipRefreshHeader extends TextView {
    public ShipRefreshHeader(Context context) {
        // The default text colour is grey, given as an ARGB int.
        this(context, Color.parseColor("#999999"));
    }

    public ShipRefreshHeader(Context context, int textColor) {
        super(context);
        setText("正在刷新...");
        setTextColor(textColor);
        setGravity(Gravity.CENTER);
        // The padding is in pixels, not dp, so the header's height changes with screen density.
        setPadding(0, 24, 0, 24);
    }
}
