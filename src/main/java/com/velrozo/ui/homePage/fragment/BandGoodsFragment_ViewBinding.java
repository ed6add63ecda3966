/*
 * Connects the views of BandGoodsFragment to its fields. The constructor looks up the title bar,
 * tab strip and pager by id in the given root view, requiring each to exist with the right type,
 * and unbind sets them back to null.
 */
package com.velrozo.ui.homePage.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.velrozo.R;

public class BandGoodsFragment_ViewBinding implements Unbinder {
  private BandGoodsFragment target;

  @UiThread
  public BandGoodsFragment_ViewBinding(BandGoodsFragment target, View source) {
    this.target = target;

    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.slideTabLayout = Utils.findRequiredViewAsType(source, R.id.slide_tab_layout, "field 'slideTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandGoodsFragment target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.slideTabLayout = null;
    target.viewPager = null;
  }
}
