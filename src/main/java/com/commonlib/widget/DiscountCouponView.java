package com.commonlib.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.commonlib.util.ColorUtils;

/**
 * A goods row's coupon badge: its children (the coupon amount) on a rounded background in a
 * gradient of two colours.
 */
public class DiscountCouponView extends LinearLayout {
    private String startColor = "#FFFF7B45";
    private String endColor = "#FFFF3734";

    public DiscountCouponView(Context context) {
        this(context, null);
    }

    public DiscountCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshStyle();
    }

    public void setGradientColors(String startColor, String endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * Draws the background in the colours set last.
     */
    public void refreshStyle() {
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ColorUtils.parseColor(startColor), ColorUtils.parseColor(endColor)});
        background.setCornerRadius(2 * getResources().getDisplayMetrics().density);
        setBackground(background);
    }
}
