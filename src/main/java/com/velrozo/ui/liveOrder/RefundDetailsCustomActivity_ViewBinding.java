/*
 * Connects RefundDetailsCustomActivity's annotated fields and its click handler to views under a
 * source view, and undoes that on unbind. The constructor looks up each id, casts the view to the
 * field's type and stores it on the target. For the five click ids it also attaches a listener
 * that forwards to onViewClicked, and keeps the view so that unbind can later detach the listener.
 * unbind nulls every field it set, removes those listeners and clears the target, so a second call
 * throws.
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

public class RefundDetailsCustomActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null target marks the binding as already released.
   */
  private RefundDetailsCustomActivity target;

  /**
   * This field and the four below are kept only so that unbind can remove each click listener. The
   * activity's own fields are nulled separately.
   */
  private View viewFillLogistics;

  private View viewLookRefundProgress;

  private View viewCancelRefund;

  private View viewSubmitApplyAgain;

  /**
   * The customer-service view has no field on the activity, so this is the only reference to it.
   */
  private View viewKefuService;

  /**
   * Must run on the UI thread, as the annotation states. A missing id or a view of the wrong type
   * makes the lookup throw, with the description string naming the field in the message.
   */
  @UiThread
  public RefundDetailsCustomActivity_ViewBinding(final RefundDetailsCustomActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    target.order_refund_state = Utils.findRequiredViewAsType(source, R.id.order_state_des, "field 'order_refund_state'", TextView.class);
    target.order_state_tip = Utils.findRequiredViewAsType(source, R.id.order_state_tip, "field 'order_state_tip'", TimeCountDownButton2.class);
    // layout_seller_address is kept as a plain View, so findRequiredView is used with no cast.
    // layout_bottom_bt further down is handled the same way.
    target.layout_seller_address = Utils.findRequiredView(source, R.id.layout_seller_address, "field 'layout_seller_address'");
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    target.order_refund_agreement = Utils.findRequiredViewAsType(source, R.id.order_refund_agreement, "field 'order_refund_agreement'", TextView.class);
    target.order_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'order_goods_recyclerView'", RecyclerView.class);
    target.order_refund_reason = Utils.findRequiredViewAsType(source, R.id.order_refund_reason, "field 'order_refund_reason'", TextView.class);
    target.order_refund_apply_time = Utils.findRequiredViewAsType(source, R.id.order_refund_apply_time, "field 'order_refund_apply_time'", TextView.class);
    target.order_refund_money = Utils.findRequiredViewAsType(source, R.id.order_refund_money, "field 'order_refund_money'", TextView.class);
    target.order_refund_No = Utils.findRequiredViewAsType(source, R.id.order_refund_No, "field 'order_refund_No'", TextView.class);
    target.order_refund_goods_num = Utils.findRequiredViewAsType(source, R.id.order_refund_goods_num, "field 'order_refund_goods_num'", TextView.class);
    // Each clickable view is looked up once, then cast for the field and reused for the listener.
    // The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.goto_fill_logistics, "field 'goto_fill_logistics' and method 'onViewClicked'");
    target.goto_fill_logistics = Utils.castView(view, R.id.goto_fill_logistics, "field 'goto_fill_logistics'", TextView.class);
    viewFillLogistics = view;
    // DebouncingOnClickListener drops clicks that arrive before clicking is re-enabled after the
    // previous one, across all such listeners. A rapid double tap therefore runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_look_refund_progess, "field 'goto_look_refund_progess' and method 'onViewClicked'");
    target.goto_look_refund_progess = Utils.castView(view, R.id.goto_look_refund_progess, "field 'goto_look_refund_progess'", TextView.class);
    viewLookRefundProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_cancel_refund, "field 'goto_cancel_refund' and method 'onViewClicked'");
    target.goto_cancel_refund = Utils.castView(view, R.id.goto_cancel_refund, "field 'goto_cancel_refund'", TextView.class);
    viewCancelRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_submit_apply_again, "field 'goto_submit_apply_again' and method 'onViewClicked'");
    target.goto_submit_apply_again = Utils.castView(view, R.id.goto_submit_apply_again, "field 'goto_submit_apply_again'", TextView.class);
    viewSubmitApplyAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // goto_request_service gets no listener here. The activity sets one itself, and only at status
    // -1.
    target.goto_request_service = Utils.findRequiredViewAsType(source, R.id.goto_request_service, "field 'goto_request_service'", TextView.class);
    target.layout_bottom_bt = Utils.findRequiredView(source, R.id.layout_bottom_bt, "field 'layout_bottom_bt'");
    // Only a click handler is bound for this id, so the view is stored without a cast and never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.goto_kefu_service, "method 'onViewClicked'");
    viewKefuService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailsCustomActivity target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeated call fails the check above even
    // if the lines below throw.
    this.target = null;

    // Nulling the fields lets the activity's null check on refreshLayout detect a released binding
    // when a late response arrives.
    target.titleBar = null;
    target.refreshLayout = null;
    target.order_refund_state = null;
    target.order_state_tip = null;
    target.layout_seller_address = null;
    target.address_name = null;
    target.address_phone = null;
    target.address_info = null;
    target.order_refund_agreement = null;
    target.order_goods_recyclerView = null;
    target.order_refund_reason = null;
    target.order_refund_apply_time = null;
    target.order_refund_money = null;
    target.order_refund_No = null;
    target.order_refund_goods_num = null;
    target.goto_fill_logistics = null;
    target.goto_look_refund_progess = null;
    target.goto_cancel_refund = null;
    target.goto_submit_apply_again = null;
    target.goto_request_service = null;
    target.layout_bottom_bt = null;

    // Listeners are removed so these views no longer refer back to the activity through the
    // forwarding listeners.
    viewFillLogistics.setOnClickListener(null);
    viewFillLogistics = null;
    viewLookRefundProgress.setOnClickListener(null);
    viewLookRefundProgress = null;
    viewCancelRefund.setOnClickListener(null);
    viewCancelRefund = null;
    viewSubmitApplyAgain.setOnClickListener(null);
    viewSubmitApplyAgain = null;
    viewKefuService.setOnClickListener(null);
    viewKefuService = null;
  }
}
