/*
 * Gates both touch entry points on one flag, so with swiping off the pager neither takes a drag
 * from its pages nor scrolls itself.
 */
package com.commonlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off (its pages still change through setCurrentItem).
 */
public class ShipViewPager extends ViewPager {
    private boolean scrollable = true;

    public ShipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && skips the parent call when swiping is off, so ViewPager sees none of that
        // gesture's events and child views keep them.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
