/*
 * Looks up the back button, the title bar, the two-line tab layout and the view pager in the
 * inflated view, assigns them to the fragment's fields and clears all four on unbind. Each lookup
 * is required. After unbind, setupTabs sees a null viewPager and returns without drawing.
 */
package com.velrozo.ui.homePage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.TwoLineSlidingTabLayout;
import com.velrozo.R;

public class TimeLimitBuyListFragment_ViewBinding implements Unbinder {
    private TimeLimitBuyListFragment target;

    @UiThread
    public TimeLimitBuyListFragment_ViewBinding(TimeLimitBuyListFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.two_tab_layout, "field 'tabLayout'", TwoLineSlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeLimitBuyListFragment target = this.target;
        // Unbinding a second time throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlTitleBar = null;
        target.tabLayout = null;
        // With viewPager null, a rounds reply that arrives late is ignored by setupTabs.
        target.viewPager = null;
    }
}
