/*
 * Binds the views of an order-details layout to fields of OrderDetailsCustomActivity using Butter
 * Knife, and sends clicks on fourteen of those views to the activity's single onViewClicked
 * method. The constructor looks up each view by id inside the source view, assigns it to the
 * target, and keeps its own reference to every clickable view so its listener can be removed
 * later. unbind reverses this: it nulls every target field the constructor set and detaches every
 * listener it attached. It may be called only once per binding.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TimeCountDownButton2;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;

/**
 * Implements Butter Knife's Unbinder, so the owner holds this object after binding and calls
 * unbind when the views are no longer in use.
 */
public class OrderDetailsCustomActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released, and unbind uses that to reject a second call.
   */
  private OrderDetailsCustomActivity target;

  /**
   * Each of these private View fields holds one clickable view so unbind can detach its listener.
   * Two of them (copyOrderNumberView and kefuServiceView) have no matching field on the target, so
   * these references are the only way to reach those views again.
   */
  private View orderStoreNameView;

  private View orderLogisticsLayoutView;

  private View orderThirdInView;

  private View gotoPayView;

  private View cancleOrderView;

  private View delOrderView;

  private View buyAgainView;

  private View lookLogisticsView;

  private View sureReceivingView;

  private View gotoRefundView;

  private View orderAfterSaleView;

  private View orderRefundStateView;

  private View copyOrderNumberView;

  private View kefuServiceView;

  /**
   * Must run on the UI thread. Every lookup here is a required one, so the layout under source
   * must contain every id used below, or construction stops with an exception at the first missing
   * view.
   */
  @UiThread
  public OrderDetailsCustomActivity_ViewBinding(final OrderDetailsCustomActivity target,
      View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, so that the listener can be attached and the
    // view stored in its private field.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class. The quoted field name is only used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    target.order_state_des = Utils.findRequiredViewAsType(source, R.id.order_state_des, "field 'order_state_des'", TextView.class);
    target.order_state_tip = Utils.findRequiredViewAsType(source, R.id.order_state_tip, "field 'order_state_tip'", TimeCountDownButton2.class);
    // Clickable views take two steps: find the raw View, then cast it for the target field. The
    // uncast view is what gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.order_store_name, "field 'order_store_name' and method 'onViewClicked'");
    target.order_store_name = Utils.castView(view, R.id.order_store_name, "field 'order_store_name'", TextView.class);
    orderStoreNameView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so a double
    // tap does not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same onViewClicked, so that method has to tell the
        // sources apart by the clicked view, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.order_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'order_goods_recyclerView'", RecyclerView.class);
    target.order_goods_total_money = Utils.findRequiredViewAsType(source, R.id.order_goods_total_money, "field 'order_goods_total_money'", TextView.class);
    target.order_freight = Utils.findRequiredViewAsType(source, R.id.order_freight, "field 'order_freight'", TextView.class);
    target.order_total_money = Utils.findRequiredViewAsType(source, R.id.order_total_money, "field 'order_total_money'", TextView.class);
    target.order_need_pay_money = Utils.findRequiredViewAsType(source, R.id.order_need_pay_money, "field 'order_need_pay_money'", TextView.class);
    target.order_need_pay_money_title = Utils.findRequiredViewAsType(source, R.id.order_need_pay_money_title, "field 'order_need_pay_money_title'", TextView.class);
    target.order_use_balance_money = Utils.findRequiredViewAsType(source, R.id.order_use_balance_money, "field 'order_use_balance_money'", TextView.class);
    target.order_use_coupon_money = Utils.findRequiredViewAsType(source, R.id.order_use_coupon_money, "field 'order_use_coupon_money'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_logistics_layout, "field 'order_logistics_layout' and method 'onViewClicked'");
    // Stored as a plain View with no cast, so any view type is accepted for this id.
    target.order_logistics_layout = view;
    orderLogisticsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.logistics_node = Utils.findRequiredViewAsType(source, R.id.logistics_node, "field 'logistics_node'", TextView.class);
    target.logistics_time = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'logistics_time'", TextView.class);
    target.order_remark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'order_remark'", TextView.class);
    target.order_No = Utils.findRequiredViewAsType(source, R.id.order_No, "field 'order_No'", TextView.class);
    target.order_deal_No = Utils.findRequiredViewAsType(source, R.id.order_deal_No, "field 'order_deal_No'", TextView.class);
    target.order_create_time = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'order_create_time'", TextView.class);
    // The layout_ fields are kept as plain View containers, which the activity can use to show or
    // hide a whole row such as the pay-time row.
    target.layout_order_pay_time = Utils.findRequiredView(source, R.id.layout_order_pay_time, "field 'layout_order_pay_time'");
    target.order_pay_time = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'order_pay_time'", TextView.class);
    target.layout_order_shipments_time = Utils.findRequiredView(source, R.id.layout_order_shipments_time, "field 'layout_order_shipments_time'");
    target.order_shipments_time = Utils.findRequiredViewAsType(source, R.id.order_shipments_time, "field 'order_shipments_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_third_in, "field 'order_third_in' and method 'onViewClicked'");
    target.order_third_in = Utils.castView(view, R.id.order_third_in, "field 'order_third_in'", TextView.class);
    orderThirdInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id (order_goto_pay) and the field (goto_pay) have different names. Error messages quote
    // the field name, so look up the id here when a missing-view error names goto_pay.
    view = Utils.findRequiredView(source, R.id.order_goto_pay, "field 'goto_pay' and method 'onViewClicked'");
    target.goto_pay = Utils.castView(view, R.id.order_goto_pay, "field 'goto_pay'", TextView.class);
    gotoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_cancle_order, "field 'cancle_order' and method 'onViewClicked'");
    target.cancle_order = Utils.castView(view, R.id.order_cancle_order, "field 'cancle_order'", TextView.class);
    cancleOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_del_order, "field 'del_order' and method 'onViewClicked'");
    target.del_order = Utils.castView(view, R.id.order_del_order, "field 'del_order'", TextView.class);
    delOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_buy_again, "field 'buy_again' and method 'onViewClicked'");
    target.buy_again = Utils.castView(view, R.id.order_buy_again, "field 'buy_again'", TextView.class);
    buyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_look_logistics, "field 'look_logistics' and method 'onViewClicked'");
    target.look_logistics = Utils.castView(view, R.id.order_look_logistics, "field 'look_logistics'", TextView.class);
    lookLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_sure_receiving, "field 'sure_receiving' and method 'onViewClicked'");
    target.sure_receiving = Utils.castView(view, R.id.order_sure_receiving, "field 'sure_receiving'", TextView.class);
    sureReceivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up but given no listener; it is only stored for the activity to use.
    target.order_button_layout = Utils.findRequiredView(source, R.id.order_button_layout, "field 'order_button_layout'");
    view = Utils.findRequiredView(source, R.id.order_goto_refund, "field 'goto_refund' and method 'onViewClicked'");
    target.goto_refund = Utils.castView(view, R.id.order_goto_refund, "field 'goto_refund'", TextView.class);
    gotoRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_afterSale, "field 'order_afterSale' and method 'onViewClicked'");
    target.order_afterSale = Utils.castView(view, R.id.order_afterSale, "field 'order_afterSale'", TextView.class);
    orderAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_refund_state, "field 'order_refund_state' and method 'onViewClicked'");
    target.order_refund_state = Utils.castView(view, R.id.order_refund_state, "field 'order_refund_state'", TextView.class);
    orderRefundStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_button_root = Utils.findRequiredView(source, R.id.layout_button_root, "field 'layout_button_root'");
    // Bound only for its click and not stored on the target, so the activity reaches this view
    // only through the v passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_copy_order_number, "method 'onViewClicked'");
    copyOrderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the copy-order-number view: listener only, no target field.
    view = Utils.findRequiredView(source, R.id.goto_kefu_service, "method 'onViewClicked'");
    kefuServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Annotated CallSuper, so a subclass that overrides unbind must call this version or the fields
   * and listeners below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsCustomActivity target = this.target;
    // A second call, or a call after the target was cleared, fails here instead of hitting null
    // references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, any further call to unbind is
    // rejected by the check above.
    this.target = null;

    // Nulling every field the constructor set releases the view references held by the activity,
    // so they no longer point into a layout that has been discarded.
    target.titleBar = null;
    target.refreshLayout = null;
    target.order_state_des = null;
    target.order_state_tip = null;
    target.order_store_name = null;
    target.order_goods_recyclerView = null;
    target.order_goods_total_money = null;
    target.order_freight = null;
    target.order_total_money = null;
    target.order_need_pay_money = null;
    target.order_need_pay_money_title = null;
    target.order_use_balance_money = null;
    target.order_use_coupon_money = null;
    target.address_name = null;
    target.address_phone = null;
    target.address_info = null;
    target.order_logistics_layout = null;
    target.logistics_node = null;
    target.logistics_time = null;
    target.order_remark = null;
    target.order_No = null;
    target.order_deal_No = null;
    target.order_create_time = null;
    target.layout_order_pay_time = null;
    target.order_pay_time = null;
    target.layout_order_shipments_time = null;
    target.order_shipments_time = null;
    target.order_third_in = null;
    target.goto_pay = null;
    target.cancle_order = null;
    target.del_order = null;
    target.buy_again = null;
    target.look_logistics = null;
    target.sure_receiving = null;
    target.order_button_layout = null;
    target.goto_refund = null;
    target.order_afterSale = null;
    target.order_refund_state = null;
    target.layout_button_root = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable. Every private reference is non-null here because the constructor sets
    // them all or throws.
    orderStoreNameView.setOnClickListener(null);
    orderStoreNameView = null;
    orderLogisticsLayoutView.setOnClickListener(null);
    orderLogisticsLayoutView = null;
    orderThirdInView.setOnClickListener(null);
    orderThirdInView = null;
    gotoPayView.setOnClickListener(null);
    gotoPayView = null;
    cancleOrderView.setOnClickListener(null);
    cancleOrderView = null;
    delOrderView.setOnClickListener(null);
    delOrderView = null;
    buyAgainView.setOnClickListener(null);
    buyAgainView = null;
    lookLogisticsView.setOnClickListener(null);
    lookLogisticsView = null;
    sureReceivingView.setOnClickListener(null);
    sureReceivingView = null;
    gotoRefundView.setOnClickListener(null);
    gotoRefundView = null;
    orderAfterSaleView.setOnClickListener(null);
    orderAfterSaleView = null;
    orderRefundStateView.setOnClickListener(null);
    orderRefundStateView = null;
    // These two views have no target field, so this is the only place their listeners are removed.
    copyOrderNumberView.setOnClickListener(null);
    copyOrderNumberView = null;
    kefuServiceView.setOnClickListener(null);
    kefuServiceView = null;
  }
}
