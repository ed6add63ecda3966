/*
 * Looks up the fragment's recycler view and refresh layout in the inflated view and assigns them
 * to its fields, then clears both on unbind. An unbind may happen only once.
 */
package com.velrozo.ui.homePage.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;

public class TimeLimitBuyFragment_ViewBinding implements Unbinder {
    private TimeLimitBuyFragment target;

    @UiThread
    public TimeLimitBuyFragment_ViewBinding(TimeLimitBuyFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeLimitBuyFragment target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        // A null refreshLayout is the signal that TimeLimitBuyFragment's request callbacks check
        // before drawing.
        target.refreshLayout = null;
    }
}
