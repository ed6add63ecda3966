/*
 * Shows the signed-in user's shop account page. The avatar and nickname come from the user info
 * held by UserManager, and a network request for the store configuration decides whether the store
 * entrance is shown. initView wires the title bar and a refresh-only pull layout, then calls
 * loadUserInfo, which every pull repeats. loadUserInfo always ends by requesting the store config,
 * so each refresh also re-checks the entrance. Taps on the twelve bound views all arrive at
 * onViewClicked, which opens native order, address or cart pages, or builds a web page address
 * from the host that WebUrlHostUtils returns.
 */
package com.velrozo.ui.customShop.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.entity.BaseEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.UserManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrozo.R;
import com.velrozo.entity.customShop.CustomStoreCfgEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.util.WebUrlHostUtils;

@Route(path = "/android/CustomShopMinePage")
public class CustomShopMineActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;
    @BindView(R.id.user_photo)
    ImageView user_photo;
    @BindView(R.id.user_nickname)
    TextView user_nickname;
    /**
     * Also a click target; its visibility is set only by showStoreEntrance, and unbinding sets
     * this field to null, which that method checks before touching it.
     */
    @BindView(R.id.ib_custom_shop_store)
    View custom_shop_store;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_shop_mine;
    }

    @Override
    protected void initView() {
        setStatusBar(3);
        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setFinishActivity(this);
        // Only pull-to-refresh is used, so the load-more callback below can stay empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadUserInfo();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        // The first fill happens here, since initData is empty; later fills come from the refresh
        // listener.
        loadUserInfo();
    }

    private void loadUserInfo() {
        String headimg = UserManager.getInstance().getUserInfo().getAvatar();
        String nickname = UserManager.getInstance().getUserInfo().getNickname();
        ImageLoader.loadImage(mContext, user_photo, headimg, R.drawable.icon_user_photo_default);
        // A null nickname must not reach setText, so it is passed through nullToEmpty first.
        user_nickname.setText(StringUtils.nullToEmpty(nickname));
        // The header closes right away, without waiting for the store config reply, because the
        // user fields above are filled synchronously; the config request finishes on its own.
        refreshLayout.closeHeaderOrFooter();
        loadStoreConfig();
    }

    private void loadStoreConfig() {
        // Each call sends a fresh request, so a refresh while one is pending sends another, and
        // each reply sets the entrance when it arrives.
        RequestManager.customStoreCfg(new SimpleHttpCallback(mContext) {
            @Override
            public void success(BaseEntity entity) {
                // The cast relies on the request layer delivering a CustomStoreCfgEntity for this
                // call.
                showStoreEntrance((CustomStoreCfgEntity) entity);
            }

            public void showStoreEntrance(CustomStoreCfgEntity entity) {
                super.success(entity);
                // A reply after the page is gone (its views unbound) changes nothing.
                if (custom_shop_store == null) {
                    return;
                }
                // The entrance shows only when both checks pass: boutique_status 2 with
                // agent_level 1 shows it, boutique_status 2 with agent_level 0 hides it, and any
                // other boutique_status hides it whatever the level.
                int boutique_status = entity.getBoutique_status();
                int agent_level = UserManager.getInstance().getUserInfo().getAgent_level();
                boolean isShow = boutique_status == 2 && agent_level != 0;
                if (isShow) {
                    custom_shop_store.setVisibility(View.VISIBLE);
                } else {
                    custom_shop_store.setVisibility(View.GONE);
                }
            }

            @Override
            public void dataJson(String json) {
                super.dataJson(json);
                Log.e("kkkkkss", json + "=======");
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
            }
        });
    }

    /**
     * Every view that the binding class wires to a click listener has a case here. The first
     * argument to openOrderListPage is 0 for the five order-row entries and 1 for the shop order
     * entry, and the second runs from 0 to 4 across the order rows.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_look_more://查看全部订单
                PageManager.openOrderListPage(mContext, 0, 0);
                break;
            case R.id.ll_my_order_no_pay://待付款
                PageManager.openOrderListPage(mContext, 0, 1);
                break;
            case R.id.ll_my_order_no_send://待发货
                PageManager.openOrderListPage(mContext, 0, 2);
                break;
            case R.id.ll_my_order_no_received://待收货
                PageManager.openOrderListPage(mContext, 0, 3);
                break;
            case R.id.ll_my_order_service://售后
                PageManager.openOrderListPage(mContext, 0, 4);
                break;
            case R.id.ib_custom_shop_address:
                PageManager.openAddressListPage(mContext, false);
                break;
            case R.id.ib_custom_shop_management://店铺管理
                // The host arrives through a listener, and an empty host opens nothing. The route
                // is appended straight after the host with no separator added, so with host H and
                // id X the page is H + "myshop/index.html?xid=" + X + "#/center/?from=native".
                WebUrlHostUtils.getH5Host(mContext, new WebUrlHostUtils.GetH5HostListener() {
                    @Override
                    public void onHostResult(String h5_host, String xyId) {
                        if (TextUtils.isEmpty(h5_host)) return;
                        StringBuilder builder = new StringBuilder(h5_host).append("myshop/index.html?xid=")
                                .append(xyId)
                                .append("#/center/?from=native");
                        PageManager.openWebPage(mContext, builder.toString(), "管理中心");
                    }
                });

                break;
            case R.id.ib_custom_shop_shopping_cart://购物车
                PageManager.openShoppingCartPage(mContext);
                break;
            case R.id.ib_custom_shop_coupon://优惠券
                // Same address pattern as shop management, differing only in the route after the
                // hash; the page title is the same.
                WebUrlHostUtils.getH5Host(mContext, new WebUrlHostUtils.GetH5HostListener() {
                    @Override
                    public void onHostResult(String h5_host, String xyId) {
                        if (TextUtils.isEmpty(h5_host)) return;
                        StringBuilder builder = new StringBuilder(h5_host).append("myshop/index.html?xid=")
                                .append(xyId)
                                .append("#/store/coupon/?from=native");
                        PageManager.openWebPage(mContext, builder.toString(), "管理中心");
                    }
                });

                break;
            case R.id.ib_custom_shop_management_center:
                // Same pattern again, ending in the coupon-list route.
                WebUrlHostUtils.getH5Host(mContext, new WebUrlHostUtils.GetH5HostListener() {
                    @Override
                    public void onHostResult(String h5_host, String xyId) {
                        if (TextUtils.isEmpty(h5_host)) return;
                        StringBuilder builder = new StringBuilder(h5_host).append("myshop/index.html?xid=")
                                .append(xyId)
                                .append("#/couponList/?from=native");
                        PageManager.openWebPage(mContext, builder.toString(), "管理中心");
                    }
                });
                break;
            case R.id.ib_custom_shop_order://订单信息
                PageManager.openOrderListPage(mContext, 1, 0);
                break;
            case R.id.ib_custom_shop_store://我的小店
                // Same pattern, ending in the store's personal route, with its own page title.
                WebUrlHostUtils.getH5Host(mContext, new WebUrlHostUtils.GetH5HostListener() {
                    @Override
                    public void onHostResult(String h5_host, String xyId) {
                        if (TextUtils.isEmpty(h5_host)) return;
                        StringBuilder builder = new StringBuilder(h5_host).append("myshop/index.html?xid=")
                                .append(xyId)
                                .append("#/store/personal/?from=native");
                        PageManager.openWebPage(mContext, builder.toString(), "我的小店");
                    }
                });
                break;
            default:
                break;
        }
    }
}
