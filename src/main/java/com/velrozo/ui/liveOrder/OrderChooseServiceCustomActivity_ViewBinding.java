/*
 * Links the activity's two view fields and its two refund buttons to views found under source, and
 * undoes these links in unbind. Both buttons share one click path into onViewClicked, which
 * branches on the clicked view's id.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.velrozo.R;

public class OrderChooseServiceCustomActivity_ViewBinding implements Unbinder {
  private OrderChooseServiceCustomActivity target;

  /**
   * The button views are kept only so unbind can remove their listeners later.
   */
  private View viewGotoRefund;

  private View viewGotoRefundWithGoods;

  @UiThread
  public OrderChooseServiceCustomActivity_ViewBinding(final OrderChooseServiceCustomActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type. The
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.order_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'order_goods_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goto_refund, "method 'onViewClicked'");
    viewGotoRefund = view;
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_refund_with_goods, "method 'onViewClicked'");
    viewGotoRefundWithGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChooseServiceCustomActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of failing on the nulled
    // fields.
    if (target == null) {
    	throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.order_goods_recyclerView = null;

    // Removing the listeners also drops their captured reference to the activity.
    viewGotoRefund.setOnClickListener(null);
    viewGotoRefund = null;
    viewGotoRefundWithGoods.setOnClickListener(null);
    viewGotoRefundWithGoods = null;
  }
}
