/*
 * Binds the shop account page's views and clicks. The constructor looks up each required view in
 * the given root, stores five of them into the activity's fields, and gives twelve of them a click
 * listener that forwards to onViewClicked. The clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners and drop every reference. Construction comes first
 * and unbind may run only once; a second unbind throws. After unbind the activity's bound fields
 * are null, which is what its late network callbacks test before touching the store entrance.
 */
package com.velrozo.ui.customShop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;

public class CustomShopMineActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; clearing it there is what lets a second unbind be detected.
     */
    private CustomShopMineActivity target;

    /**
     * Kept only so unbind can remove the listener later; the store entrance is the one view held
     * both here and in an activity field.
     */
    private View viewCustomShopStore;
    private View viewOrderLookMore;
    private View viewOrderNoPay;
    private View viewOrderNoSend;
    private View viewOrderNoReceived;
    private View viewOrderService;
    private View viewShopManagement;
    private View viewShoppingCart;
    private View viewShopCoupon;
    private View viewManagementCenter;
    private View viewShopOrder;
    private View viewShopAddress;

    @UiThread
    public CustomShopMineActivity_ViewBinding(CustomShopMineActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is absent from the layout
        // or the view has another type, so a layout change surfaces at bind time rather than as a
        // later null.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
        target.user_photo = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'user_photo'", ImageView.class);
        target.user_nickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'user_nickname'", TextView.class);
        // The description names both uses, so a missing store view is reported as needed for the
        // field and for the click method.
        view = Utils.findRequiredView(source, R.id.ib_custom_shop_store, "field 'custom_shop_store' and method 'onViewClicked'");
        target.custom_shop_store = view;
        viewCustomShopStore = view;
        // Butter Knife's debouncing listener filters out rapid repeat taps before calling doClick,
        // which passes the tapped view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining eleven views are click-only: the activity keeps no field for them, and
        // each goes through the same lookup, store and listen steps.
        view = Utils.findRequiredView(source, R.id.order_look_more, "method 'onViewClicked'");
        viewOrderLookMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_order_no_pay, "method 'onViewClicked'");
        viewOrderNoPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_order_no_send, "method 'onViewClicked'");
        viewOrderNoSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_order_no_received, "method 'onViewClicked'");
        viewOrderNoReceived = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_order_service, "method 'onViewClicked'");
        viewOrderService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_custom_shop_management, "method 'onViewClicked'");
        viewShopManagement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_custom_shop_shopping_cart, "method 'onViewClicked'");
        viewShoppingCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_custom_shop_coupon, "method 'onViewClicked'");
        viewShopCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_custom_shop_management_center, "method 'onViewClicked'");
        viewManagementCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_custom_shop_order, "method 'onViewClicked'");
        viewShopOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_custom_shop_address, "method 'onViewClicked'");
        viewShopAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before any other work, so a
        // repeated call finds null and throws.
        CustomShopMineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields is what its callbacks check for: a store config reply
        // arriving after this finds custom_shop_store null and returns.
        target.titleBar = null;
        target.refreshLayout = null;
        target.user_photo = null;
        target.user_nickname = null;
        target.custom_shop_store = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that reach the activity.
        viewCustomShopStore.setOnClickListener(null);
        viewCustomShopStore = null;
        viewOrderLookMore.setOnClickListener(null);
        viewOrderLookMore = null;
        viewOrderNoPay.setOnClickListener(null);
        viewOrderNoPay = null;
        viewOrderNoSend.setOnClickListener(null);
        viewOrderNoSend = null;
        viewOrderNoReceived.setOnClickListener(null);
        viewOrderNoReceived = null;
        viewOrderService.setOnClickListener(null);
        viewOrderService = null;
        viewShopManagement.setOnClickListener(null);
        viewShopManagement = null;
        viewShoppingCart.setOnClickListener(null);
        viewShoppingCart = null;
        viewShopCoupon.setOnClickListener(null);
        viewShopCoupon = null;
        viewManagementCenter.setOnClickListener(null);
        viewManagementCenter = null;
        viewShopOrder.setOnClickListener(null);
        viewShopOrder = null;
        viewShopAddress.setOnClickListener(null);
        viewShopAddress = null;
    }
}
