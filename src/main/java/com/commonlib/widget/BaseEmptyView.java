package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The base of the views a list shows in place of its rows: a reload listener that a failed load
 * offers.
 */
public class BaseEmptyView extends FrameLayout {
    public interface OnReloadListener {
        void onReload();
    }

    /**
     * Null means a reload click does nothing.
     */
    protected OnReloadListener onReloadListener;

    public BaseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }
}
