/*
 * Shows one store's header and a paged two-column grid of its goods, chosen by the store_id intent
 * extra. loadStoreData requests the current page; a non-empty reply binds the store header and
 * replaces the grid when page is 1, otherwise appends, and then advances page. Pull-to-refresh
 * resets page to 1 before loading, load-more reuses the advanced value, and empty or failed
 * replies go through the callback's error path. Scrolling the app bar past half its range swaps
 * the expanded toolbar for the collapsed one and shows the back-to-top button.
 */
package com.velrozo.ui.customShop.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.entity.BaseEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrozo.R;
import com.velrozo.entity.MyShopItemEntity;
import com.velrozo.entity.customShop.CustomShopStoreInfoEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.customShop.adapter.CustomShopTypeGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义商城 店铺页
 */
@Route(path = "/android/CustomShopStorePage")
public class CustomShopStoreActivity extends BaseActivity {
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_online_service)
    View tv_online_service;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.toolbar_open)
    View toolbar_open;
    @BindView(R.id.toolbar_close)
    View toolbar_close;
    @BindView(R.id.go_back_top)
    View go_back_top;
    @BindView(R.id.store_bg)
    ImageView store_bg;
    @BindView(R.id.store_photo)
    ImageView store_photo;
    @BindView(R.id.store_des)
    TextView store_des;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.goods_recyclerView)
    RecyclerView goods_recyclerView;
    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;

    /**
     * Empty string, not null, when the intent carries no store_id, and it is sent as is with every
     * request.
     */
    String storeId;

    CustomShopTypeGoodsAdapter goodsAdapter;

    /**
     * Handed to the adapter at construction; later changes go through the adapter's setDataList,
     * addData and clearData.
     */
    List<MyShopItemEntity> shopItems = new ArrayList<>();

    /**
     * Page number for the next request: starts at 1, goes up by one after each non-empty reply,
     * and is set back to 1 on refresh.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_shop_store;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setStatusBar(3);

        storeId = StringUtils.nullToEmpty(getIntent().getStringExtra("store_id"));


        refreshLayout.setEnableLoadMore(true);

        // Load-more reuses page as left by the last non-empty reply, so an empty or failed page is
        // requested again on the next load-more.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadStoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadStoreData();
            }
        });

        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // 垂直方向偏移量超过滑动范围的1/2时展示收起状态的标题栏和回到顶部按钮
                if (Math.abs(verticalOffset) <= appBarLayout.getTotalScrollRange() / 2) {
                    toolbar_open.setVisibility(View.VISIBLE);
                    toolbar_close.setVisibility(View.GONE);
                    go_back_top.setVisibility(View.GONE);
                } else {
                    toolbar_open.setVisibility(View.GONE);
                    toolbar_close.setVisibility(View.VISIBLE);
                    go_back_top.setVisibility(View.VISIBLE);
                }
            }
        });


        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        goods_recyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new CustomShopTypeGoodsAdapter(mContext, shopItems);
        goodsAdapter.setLayoutMode(true);
        goods_recyclerView.setAdapter(goodsAdapter);
        // The first load runs with page still 1, so it binds the store header and fills the grid.
        loadStoreData();
    }

    private void loadStoreData() {

        RequestManager.customShopStoreInfo(storeId, "", page, new SimpleHttpCallback(mContext) {
            @Override
            public void success(BaseEntity entity) {

                // The reply is cast to the store entity and handed to handleStoreInfo, which also
                // runs the base success.
                handleStoreInfo((CustomShopStoreInfoEntity) entity);

            }

            public void handleStoreInfo(CustomShopStoreInfoEntity baseEntity) {
                super.success(baseEntity);

                // Views are nulled by unbind, so a reply that arrives after the activity is gone
                // changes nothing.
                if (refreshLayout == null || pageLoading == null) {
                    return;
                }
                // Both the refresh or load-more animation and the loading view are cleared before
                // the list is examined, so this happens even when the reply turns out empty.
                refreshLayout.closeHeaderOrFooter();
                pageLoading.setVisibility(View.GONE);

                List<MyShopItemEntity> goodsList = baseEntity.getList();
                // A missing list is treated like an empty one and so ends up in error with code 0.
                if (goodsList == null) {
                    goodsList = new ArrayList<>();
                }

                if (goodsList.size() > 0) {
                    if (page == 1) {
                        // The store header is bound only from first-page replies, so a refresh
                        // rebinds it and later pages leave it as is.
                        bindStoreInfo(baseEntity.getShop());
                        goodsAdapter.setDataList(goodsList);
                    } else {
                        goodsAdapter.addData(goodsList);
                    }
                    // Example: after the first page loads, page becomes 2, so the next load-more
                    // asks for page 2.
                    page++;
                } else {
                    // Code 0 marks an empty reply here, which error handles apart from other
                    // codes.
                    error(0, baseEntity.getRsp_msg());
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);

                // On pages after the first, neither branch touches the empty view, so goods
                // already shown stay visible; on the first, both clear the list.
                if (refreshLayout != null && pageLoading != null) {
                    // Code 0 comes only from the empty-list branch above: on page 1 the grid is
                    // cleared and the empty view shows the reply message, then load-more is
                    // finished with false.
                    if (code == 0) {
                        // 数据为空
                        if (page == 1) {
                            goodsAdapter.clearData();
                            pageLoading.setErrorCode(EmptyView.CODE_EMPTY, msg);
                        }
                        refreshLayout.finishLoadMore(false);
                    } else {
                        // 接口报错
                        if (page == 1) {
                            goodsAdapter.clearData();
                            pageLoading.setErrorCode(code, msg);
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                }
            }
        });
    }

    private void bindStoreInfo(CustomShopStoreInfoEntity.ShopBean info) {
        // 店铺信息
        if (info == null) {
            // A null shop is replaced by a new bean so the getters below run on an object instead
            // of a null reference.
            info = new CustomShopStoreInfoEntity.ShopBean();
        }

        // The same null-safe name fills both the toolbar title and the header name.
        String shopName = StringUtils.nullToEmpty(info.getShop_name());
        toolbar_title.setText(shopName);
        final String kefuUrl = info.getKefu_bdsq();
        // The service button is shown and wired only for a non-empty link; otherwise it is hidden,
        // so a refresh without a link removes it.
        if (!TextUtils.isEmpty(kefuUrl)) {
            tv_online_service.setVisibility(View.VISIBLE);
            tv_online_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any link containing the text http opens as a web page; anything else goes to
                    // the customer service page unchanged.
                    if (kefuUrl.contains("http")) {
                        PageManager.openWebPage(mContext, kefuUrl, "");
                    } else {
                        PageManager.openCustomerService(mContext, kefuUrl);
                    }
                }
            });
        } else {
            tv_online_service.setVisibility(View.GONE);
        }

        // 店铺背景图
        ImageLoader.loadImage(mContext, store_bg, info.getShop_banner_images(), R.drawable.ic_pic_default);
        // 店铺logo
        ImageLoader.loadAvatar(mContext, store_photo, info.getShop_logo(), R.drawable.icon_user_photo_default);
        // 店铺描述
        store_des.setText(StringUtils.nullToEmpty(info.getShop_desc()));
        // 店铺名称
        store_name.setText(shopName);
    }

    @OnClick({R.id.iv_mine_shop, R.id.iv_mine_buy,R.id.toolbar_open_back,R.id.toolbar_close_back,R.id.go_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Expands the app bar and scrolls the grid to its first item; the offset listener
            // shows the button again once the bar is scrolled past half its range.
            case R.id.go_back_top:
                app_bar_layout.setExpanded(true);
                goods_recyclerView.scrollToPosition(0);
                go_back_top.setVisibility(View.GONE);
                break;
            case R.id.iv_mine_shop:
                // 我的小店
                PageManager.openMineShopPage(mContext);
                break;
            case R.id.iv_mine_buy:
                // 我买的
                PageManager.openMineBuyPage(mContext);
                break;
            // Both back buttons, on the expanded and the collapsed toolbar, close the activity.
            case R.id.toolbar_close_back:
            case R.id.toolbar_open_back:
                finish();
                break;
        }
    }
}
