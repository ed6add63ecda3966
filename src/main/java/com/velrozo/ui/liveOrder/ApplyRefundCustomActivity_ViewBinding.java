/*
 * Binds the refund form's views into ApplyRefundCustomActivity with ButterKnife. The constructor
 * looks up each required view by id in source and assigns it to the matching activity field. It
 * wires five clickable views to the activity's single onViewClicked handler. unbind reverses this
 * by nulling those fields and detaching every listener, and it works only once for each binding
 * instance.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.widget.ItemButtonLayout;

public class ApplyRefundCustomActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so that a second unbind call can be detected.
   */
  private ApplyRefundCustomActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's fields, so that unbind can
   * remove its listener.
   */
  private View viewRefundReasonSelect;

  private View viewUploadVoucherPic;

  private View viewChooseService;

  private View viewGoodsStatusSelect;

  private View viewGotoSubmit;

  @UiThread
  public ApplyRefundCustomActivity_ViewBinding(final ApplyRefundCustomActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or if the view is not of the
    // given class; the quoted description names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    // The view is looked up once and then used both as the activity field and as the click source,
    // so the description names both bindings.
    view = Utils.findRequiredView(source, R.id.order_upload_voucher_pic, "field 'publish_cover_pic' and method 'onViewClicked'");
    target.publish_cover_pic = Utils.castView(view, R.id.order_upload_voucher_pic, "field 'publish_cover_pic'", ImageView.class);
    viewUploadVoucherPic = view;
    // Every listener forwards to the same onViewClicked, which has to tell the views apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.order_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'order_goods_recyclerView'", RecyclerView.class);
    target.order_refund_money = Utils.findRequiredViewAsType(source, R.id.order_refund_money, "field 'order_refund_money'", EditText.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.order_refund_type = Utils.findRequiredView(source, R.id.order_refund_type, "field 'order_refund_type'");
    view = Utils.findRequiredView(source, R.id.order_choose_service, "field 'order_choose_service' and method 'onViewClicked'");
    target.order_choose_service = Utils.castView(view, R.id.order_choose_service, "field 'order_choose_service'", ItemButtonLayout.class);
    viewChooseService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_goods_status_select, "field 'order_goods_status_select' and method 'onViewClicked'");
    target.order_goods_status_select = Utils.castView(view, R.id.order_goods_status_select, "field 'order_goods_status_select'", ItemButtonLayout.class);
    viewGoodsStatusSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_refund_reason_select, "field 'order_refund_reason_select' and method 'onViewClicked'");
    target.order_refund_reason_select = Utils.castView(view, R.id.order_refund_reason_select, "field 'order_refund_reason_select'", ItemButtonLayout.class);
    viewRefundReasonSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_refund_remark = Utils.findRequiredViewAsType(source, R.id.et_refund_remark, "field 'et_refund_remark'", EditText.class);
    target.layout_reject_reason = Utils.findRequiredView(source, R.id.layout_reject_reason, "field 'layout_reject_reason'");
    target.order_reject_reason = Utils.findRequiredViewAsType(source, R.id.order_reject_reason, "field 'order_reject_reason'", TextView.class);
    // Only a click handler is bound here; the activity has no field for this button, so
    // viewGotoSubmit is the only reference to it.
    view = Utils.findRequiredView(source, R.id.goto_submit, "method 'onViewClicked'");
    viewGotoSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundCustomActivity target = this.target;
    // Checked before anything is cleared, so a second unbind throws instead of reaching the
    // already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.titleBar = null;
    target.publish_cover_pic = null;
    target.order_goods_recyclerView = null;
    target.order_refund_money = null;
    target.order_refund_type = null;
    target.order_choose_service = null;
    target.order_goods_status_select = null;
    target.order_refund_reason_select = null;
    target.et_refund_remark = null;
    target.layout_reject_reason = null;
    target.order_reject_reason = null;

    // The anonymous listeners capture target, so clearing them removes the last link from the
    // views back to the activity.
    viewUploadVoucherPic.setOnClickListener(null);
    viewUploadVoucherPic = null;
    viewChooseService.setOnClickListener(null);
    viewChooseService = null;
    viewGoodsStatusSelect.setOnClickListener(null);
    viewGoodsStatusSelect = null;
    viewRefundReasonSelect.setOnClickListener(null);
    viewRefundReasonSelect = null;
    viewGotoSubmit.setOnClickListener(null);
    viewGotoSubmit = null;
  }
}
