/*
 * Keeps one GradientDrawable as its background and changes its colours in place, so a colour set
 * after construction shows without setting the background again. Strings that are not colours give
 * black.
 */
package com.commonlib.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.commonlib.util.ColorUtils;

/**
 * A text on a round-ended background of one colour or a left-to-right gradient.
 */
public class RoundGradientTextView2 extends TextView {
    private final GradientDrawable background = new GradientDrawable();

    public RoundGradientTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 100dp radius is capped at half the view's smaller side, so any height up to 200dp gets
        // fully round ends.
        background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        setBackground(background);
    }

    /**
     * Fills with this single colour in place of any gradient set before.
     */
    public void setGradientColor(int color) {
        background.setColor(color);
    }

    public void setGradientColors(String startColor, String endColor) {
        background.setColors(new int[]{ColorUtils.parseColor(startColor), ColorUtils.parseColor(endColor)});
    }
}
