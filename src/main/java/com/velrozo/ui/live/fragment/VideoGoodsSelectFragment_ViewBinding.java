/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup is required, so a layout missing one of these ids fails
 * at bind time with the field name in the message.
 */
package com.velrozo.ui.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.velrozo.R;

public class VideoGoodsSelectFragment_ViewBinding implements Unbinder {
  private VideoGoodsSelectFragment target;

  @UiThread
  public VideoGoodsSelectFragment_ViewBinding(VideoGoodsSelectFragment target, View source) {
    this.target = target;

    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    target.go_back_top = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top'");
    target.recycler_commodity = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'recycler_commodity'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGoodsSelectFragment target = this.target;
    // A second unbind throws. After the first unbind the fields are null, and the fragment's
    // request callbacks check for that before touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageLoading = null;
    target.go_back_top = null;
    target.recycler_commodity = null;
    target.refreshLayout = null;
  }
}
