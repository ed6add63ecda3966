package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout under a page's coloured top; its background is the layout's.
 */
public class RoundGradientLinearLayout2 extends LinearLayout {

    /**
     * Draws nothing of its own: the background set in the layout is kept.
     */
    public RoundGradientLinearLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
