/*
 * Looks up the store page's views in a root view, fills the activity's thirteen bound fields, and
 * wires five click targets, each through a debouncing listener, to the activity's onViewClicked.
 * Clickable views are also kept in this class's own fields so unbind can detach their listeners.
 * unbind nulls every field and listener once; a second call throws.
 */
package com.velrozo.ui.customShop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.velrozo.R;

/**
 * 店铺页面绑定
 */
public class CustomShopStoreActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CustomShopStoreActivity target;

    /**
     * References to every clickable view, kept only for detaching listeners in unbind; go_back_top
     * is also stored on the activity.
     */
    private View mineBuyView;
    private View mineShopView;
    private View goBackTopView;
    private View toolbarOpenBackView;
    private View toolbarCloseBackView;

    @UiThread
    public CustomShopStoreActivity_ViewBinding(final CustomShopStoreActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source, with the quoted field name in the
        // message, so the layout must contain every id listed here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
        target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        // toolbar_open, toolbar_close and later tv_online_service are bound as plain views, so any
        // view type in the layout fits them.
        target.toolbar_open = Utils.findRequiredView(source, R.id.toolbar_open, "field 'toolbar_open'");
        target.toolbar_close = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolbar_close'");
        View view;
        // go_back_top is both a field and a click target, so the one lookup serves both.
        view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
        target.go_back_top = view;
        goBackTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.store_bg = Utils.findRequiredViewAsType(source, R.id.store_bg, "field 'store_bg'", ImageView.class);
        target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
        target.store_photo = Utils.findRequiredViewAsType(source, R.id.store_photo, "field 'store_photo'", ImageView.class);
        target.store_des = Utils.findRequiredViewAsType(source, R.id.store_des, "field 'store_des'", TextView.class);
        target.tv_online_service = Utils.findRequiredView(source, R.id.tv_online_service, "field 'tv_online_service'");
        target.goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recyclerView, "field 'goods_recyclerView'", RecyclerView.class);
        // The mine-buy, mine-shop and both back ids have no field on the activity; they appear
        // here only as click sources.
        view = Utils.findRequiredView(source, R.id.iv_mine_buy, "method 'onViewClicked'");
        mineBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine_shop, "method 'onViewClicked'");
        mineShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_open_back, "method 'onViewClicked'");
        toolbarOpenBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_close_back, "method 'onViewClicked'");
        toolbarCloseBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * After this runs, the activity's view fields are null, which its network callback checks
     * before touching any view.
     */
    @Override
    @CallSuper
    public void unbind() {
        CustomShopStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.pageLoading = null;
        target.toolbar_title = null;
        target.app_bar_layout = null;
        target.toolbar_open = null;
        target.toolbar_close = null;
        target.go_back_top = null;
        target.store_bg = null;
        target.store_name = null;
        target.store_photo = null;
        target.store_des = null;
        target.tv_online_service = null;
        target.goods_recyclerView = null;

        // Listeners are removed from the saved views so those views no longer hold listeners that
        // reference the activity.
        goBackTopView.setOnClickListener(null);
        goBackTopView = null;
        mineBuyView.setOnClickListener(null);
        mineBuyView = null;
        mineShopView.setOnClickListener(null);
        mineShopView = null;
        toolbarOpenBackView.setOnClickListener(null);
        toolbarOpenBackView = null;
        toolbarCloseBackView.setOnClickListener(null);
        toolbarCloseBackView = null;
    }
}
