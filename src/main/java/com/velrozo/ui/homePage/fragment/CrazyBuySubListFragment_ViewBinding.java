/*
 * Connects CrazyBuySubListFragment's recycler view and refresh layout to its inflated layout, and
 * each lookup fails if its id is missing. unbind nulls both fields and throws if it is called a
 * second time.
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

public class CrazyBuySubListFragment_ViewBinding implements Unbinder {
  private CrazyBuySubListFragment target;

  @UiThread
  public CrazyBuySubListFragment_ViewBinding(CrazyBuySubListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrazyBuySubListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, so a repeat call reaches the
    // throw above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
