/*
 * Connects CrazyBuyListFragment's view fields to the views of its inflated layout, and sends
 * clicks on the category button and the back icon to onViewClicked. The constructor fills the
 * fields; unbind clears them along with the two click listeners, and may run only once per
 * binding.
 */
package com.velrozo.ui.homePage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velrozo.R;

public class CrazyBuyListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CrazyBuyListFragment target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners.
   */
  private View flClassicView;

  private View icBackView;

  @UiThread
  public CrazyBuyListFragment_ViewBinding(final CrazyBuyListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids fails here instead of leaving
    // a null field.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'segmentTabLayout'", CommonTabLayout.class);
    target.slideTabLayout = Utils.findRequiredViewAsType(source, R.id.slide_tab_layout, "field 'slideTabLayout'", SlidingTabLayout.class);
    target.viewTopBg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'viewTopBg'");
    target.viewTopBg2 = Utils.findRequiredView(source, R.id.view_top_bg2, "field 'viewTopBg2'");
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ShipViewPager.class);
    target.viewTitleBar = Utils.findRequiredView(source, R.id.view_title_bar, "field 'viewTitleBar'");
    view = Utils.findRequiredView(source, R.id.fl_classic, "field 'flClassic' and method 'onViewClicked'");
    target.flClassic = view;
    flClassicView = view;
    // The debouncing listener ignores rapid repeat taps and passes the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    // The back icon is found as a plain View, kept as that View for unbind, and cast to ImageView
    // only for the field.
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTabContent = Utils.findRequiredViewAsType(source, R.id.ll_tab_content, "field 'llTabContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrazyBuyListFragment target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.slideTabLayout = null;
    target.viewTopBg = null;
    target.viewTopBg2 = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.viewTitleBar = null;
    target.flClassic = null;
    target.icBack = null;
    target.llTabContent = null;

    // Removing the listeners drops their references to the fragment, so these views no longer call
    // into it.
    flClassicView.setOnClickListener(null);
    flClassicView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
