/*
 * Connects the refund progress activity to its layout. The constructor finds each required view by
 * id in the source view, stores it in the matching activity field, and attaches debouncing click
 * listeners to the cancel and re-apply buttons that forward to onViewClicked. The two button views
 * are also kept in private fields so unbind can detach their listeners after clearing the activity
 * fields. unbind may run only once.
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

import com.commonlib.widget.TitleBar;
import com.velrozo.R;

/**
 * @des 自定退款进度
 */

public class RefundProgessCustomActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private RefundProgessCustomActivity target;

    @UiThread
    public RefundProgessCustomActivity_ViewBinding(RefundProgessCustomActivity target, View source) {
        this.target = target;
        // Each lookup requires the view to exist; the quoted text names the field in the failure
        // message when the id is missing or, for typed lookups, when the view has the wrong class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.order_No = Utils.findRequiredViewAsType(source, R.id.order_No, "field 'order_No'", TextView.class);
        target.order_refund_state = Utils.findRequiredViewAsType(source, R.id.order_refund_state, "field 'order_refund_state'", TextView.class);
        target.order_refund_details = Utils.findRequiredViewAsType(source, R.id.order_refund_details, "field 'order_refund_details'", TextView.class);
        target.layout_order_refund_details = Utils.findRequiredView(source, R.id.layout_order_refund_details, "field 'layout_order_refund_details'");
        View cancelRefund = Utils.findRequiredView(source, R.id.order_cancle_refund, "field 'order_cancle_refund' and method 'onViewClicked'");
        target.order_cancle_refund = cancelRefund;
        // Kept so unbind can remove the listener after the activity field has been set to null.
        cancelRefundView = cancelRefund;
        // The debouncing listener ignores a repeat tap that arrives before the previous one has
        // been handled, so a quick double tap does not send two cancel requests.
        cancelRefund.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View againRefund = Utils.findRequiredView(source, R.id.order_again_refund, "field 'order_again_refund' and method 'onViewClicked'");
        target.order_again_refund = againRefund;
        againRefundView = againRefund;
        againRefund.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layout_reject_reason = Utils.findRequiredView(source, R.id.layout_reject_reason, "field 'layout_reject_reason'");
        target.order_reject_reason = Utils.findRequiredViewAsType(source, R.id.order_reject_reason, "field 'order_reject_reason'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refund_progress_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layout_button_root = Utils.findRequiredView(source, R.id.layout_button_root, "field 'layout_button_root'");
        target.order_third_in = Utils.findRequiredViewAsType(source, R.id.order_third_in, "field 'order_third_in'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RefundProgessCustomActivity target = this.target;
        // A second call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.order_No = null;
        target.order_refund_state = null;
        target.order_refund_details = null;
        target.layout_order_refund_details = null;
        target.order_cancle_refund = null;
        target.order_again_refund = null;
        target.layout_reject_reason = null;
        target.order_reject_reason = null;
        target.recyclerView = null;
        target.layout_button_root = null;
        target.order_third_in = null;

        // Listeners are removed because they capture the activity, so the views no longer hold a
        // reference back to it.
        cancelRefundView.setOnClickListener(null);
        cancelRefundView = null;
        againRefundView.setOnClickListener(null);
        againRefundView = null;
    }

    /**
     * Button views whose listeners unbind must remove; they are set in the constructor.
     */
    private View cancelRefundView;
    private View againRefundView;
}
