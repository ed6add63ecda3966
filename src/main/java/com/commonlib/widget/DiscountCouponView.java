package com.commonlib.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.commonlib.util.ColorUtils;

/**
 * A coupon's tag: its content on a left-to-right gradient with rounded corners. Colours and
 * corners take effect on refreshStyle().
 */
public class DiscountCouponView extends LinearLayout {
    private String startColor = "#FFFF4C39";
    private String endColor = "#FFFF4C39";
    /** 0: every corner rounded by 2dp; 1: each corner as setCornerRadius gave it. */
    private int radiusState;
    /**
     * Top left, top right, bottom right, bottom left, in dp; used only when radiusState is 1.
     */
    private final float[] cornerRadius = new float[4];

    public DiscountCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Draws with the defaults. Later setters change nothing until refreshStyle runs again.
        refreshStyle();
    }

    public void setGradientColors(String startColor, String endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public void setRadiuState(int radiusState) {
        this.radiusState = radiusState;
    }

    /**
     * In dp: top left, top right, bottom right, bottom left.
     */
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornerRadius[0] = topLeft;
        cornerRadius[1] = topRight;
        cornerRadius[2] = bottomRight;
        cornerRadius[3] = bottomLeft;
    }

    public void refreshStyle() {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ColorUtils.parseColor(startColor), ColorUtils.parseColor(endColor)});
        // Any value other than 1 rounds every corner by 2dp.
        if (radiusState == 1) {
            float[] radii = new float[8];
            for (int i = 0; i < 8; i++) {
                // Each corner takes an x and a y radius, so i / 2 maps the 8 slots to the 4
                // corners: slots 2 and 3 are top right. 4dp at density 3 gives 12px.
                radii[i] = cornerRadius[i / 2] * density;
            }
            background.setCornerRadii(radii);
        } else {
            background.setCornerRadius(2 * density);
        }
        setBackground(background);
    }
}
