package com.commonlib.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text on a rounded background of one colour.
 */
public class RoundGradientTextView2 extends AppCompatTextView {
    public RoundGradientTextView2(Context context) {
        this(context, null);
    }

    public RoundGradientTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(getResources().getDisplayMetrics().density * 4);
        background.setColor(color);
        setBackground(background);
    }
}
