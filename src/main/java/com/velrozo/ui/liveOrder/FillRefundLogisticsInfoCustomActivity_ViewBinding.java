/*
 * Binds the return-shipment form's views into FillRefundLogisticsInfoCustomActivity with
 * ButterKnife. The constructor fills the activity's fields by id and routes clicks on the carrier
 * row, the voucher image and the submit button to the activity's single onViewClicked. unbind
 * nulls those fields and detaches the three listeners, and it may run only once.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.widget.ItemButtonLayout;

public class FillRefundLogisticsInfoCustomActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which lets a second call be detected.
   */
  private FillRefundLogisticsInfoCustomActivity target;

  /**
   * Kept for each view that gets a click listener, so unbind can remove it later.
   */
  private View viewUploadVoucherPic;

  private View viewLogisticsCompany;

  /**
   * The submit button has no activity field, so this is the only reference through which its
   * listener can be cleared.
   */
  private View viewGotoSubmit;

  @UiThread
  public FillRefundLogisticsInfoCustomActivity_ViewBinding(
      final FillRefundLogisticsInfoCustomActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and the AsType form also
    // checks the class; the quoted description names the binding in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.order_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'order_goods_recyclerView'", RecyclerView.class);
    target.refund_logistics_Mo = Utils.findRequiredViewAsType(source, R.id.refund_logistics_Mo, "field 'refund_logistics_Mo'", ItemButtonLayout.class);
    // Looked up once and used both as the activity field and as the click source.
    view = Utils.findRequiredView(source, R.id.refund_logistics_company, "field 'refund_logistics_company' and method 'onViewClicked'");
    target.refund_logistics_company = Utils.castView(view, R.id.refund_logistics_company, "field 'refund_logistics_company'", ItemButtonLayout.class);
    viewLogisticsCompany = view;
    // All three listeners call the same onViewClicked, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refund_logistics_sender_phone = Utils.findRequiredViewAsType(source, R.id.refund_logistics_sender_phone, "field 'refund_logistics_sender_phone'", ItemButtonLayout.class);
    target.refund_logistics_sender_remark = Utils.findRequiredViewAsType(source, R.id.refund_logistics_sender_remark, "field 'refund_logistics_sender_remark'", ItemButtonLayout.class);
    view = Utils.findRequiredView(source, R.id.order_upload_voucher_pic, "field 'publish_cover_pic' and method 'onViewClicked'");
    target.publish_cover_pic = Utils.castView(view, R.id.order_upload_voucher_pic, "field 'publish_cover_pic'", ImageView.class);
    viewUploadVoucherPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    FillRefundLogisticsInfoCustomActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its hold on the view tree.
    target.titleBar = null;
    target.order_goods_recyclerView = null;
    target.refund_logistics_Mo = null;
    target.refund_logistics_company = null;
    target.refund_logistics_sender_phone = null;
    target.refund_logistics_sender_remark = null;
    target.publish_cover_pic = null;

    // The anonymous listeners capture target, so detaching them drops the views' references to the
    // activity.
    viewLogisticsCompany.setOnClickListener(null);
    viewLogisticsCompany = null;
    viewUploadVoucherPic.setOnClickListener(null);
    viewUploadVoucherPic = null;
    viewGotoSubmit.setOnClickListener(null);
    viewGotoSubmit = null;
  }
}
