/*
 * A plain AppCompat text view with its code and layout XML constructors; it adds no behaviour of
 * its own.
 */
package com.velrozo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A store's rating.
 */
public class ShopScoreTextView extends AppCompatTextView {
    public ShopScoreTextView(Context context) {
        super(context);
    }

    public ShopScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
