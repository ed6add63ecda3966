/*
 * Connects a HotRecommendListActivity to its layout. The constructor finds the title bar, list and
 * refresh layout by id in source and assigns them to the activity's fields, and unbind sets them
 * back to null. No click listeners are attached, and a second unbind throws.
 */
package com.velrozo.ui.homePage.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;

public class HotRecommendListActivity_ViewBinding implements Unbinder {
  private HotRecommendListActivity target;

  @UiThread
  public HotRecommendListActivity_ViewBinding(HotRecommendListActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, with the field name in the message.
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotRecommendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
