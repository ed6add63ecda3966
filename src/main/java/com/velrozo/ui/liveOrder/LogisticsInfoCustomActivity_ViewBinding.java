/*
 * Binds the seven views of LogisticsInfoCustomActivity by id with ButterKnife and clears them
 * again in unbind. No click listeners are wired, so the fields are the only thing to release.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;

public class LogisticsInfoCustomActivity_ViewBinding implements Unbinder {
  private LogisticsInfoCustomActivity target;

  @UiThread
  public LogisticsInfoCustomActivity_ViewBinding(LogisticsInfoCustomActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the message names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refund_progress_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
    target.logistics_name = Utils.findRequiredViewAsType(source, R.id.logistics_name, "field 'logistics_name'", TextView.class);
    target.logistics_status = Utils.findRequiredViewAsType(source, R.id.logistics_status, "field 'logistics_status'", TextView.class);
    target.logistics_No = Utils.findRequiredViewAsType(source, R.id.logistics_No, "field 'logistics_No'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsInfoCustomActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any callback in the activity that still runs sees null views.
    target.titleBar = null;
    target.recyclerView = null;
    target.pageLoading = null;
    target.goods_pic = null;
    target.logistics_name = null;
    target.logistics_status = null;
    target.logistics_No = null;
  }
}
