/*
 * A SmartRefreshLayout that sets a ShipRefreshHeader as its refresh header during construction,
 * whether built from code or from a layout; a header set later replaces it.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.commonlib.widget.refresh.ShipRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh layout: SmartRefreshLayout with the app's header.
 */
public class ShipRefreshLayout extends SmartRefreshLayout {
    public ShipRefreshLayout(Context context) {
        this(context, null);
    }

    public ShipRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new ShipRefreshHeader(context));
    }
}
