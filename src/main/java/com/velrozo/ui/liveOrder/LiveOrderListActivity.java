/*
 * Lists orders from the server, filtered by owner and status tab. The list reloads when the tab
 * changes, when the empty view asks or when another page posts order_has_change. order_type, read
 * once, picks both the page title and the adapter used for each order's nested goods list; the
 * brokerage variant is used only for shop orders (1). The current tab index is sent as the status
 * filter, so the tab order must match the server's filter codes. The activity registers on the
 * event bus in initView and unregisters in onDestroy, and the two must stay paired.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.TitleBar;
import com.commonlib.widget.ViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.customShop.CustomOrderListEntity;
import com.velrozo.manager.EventBusManager;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.liveOrder.Utils.OnOrderGoodsItemClickListener;
import com.velrozo.ui.liveOrder.adapter.OrderListGoodsListAdapter;
import com.velrozo.ui.liveOrder.adapter.OrderListGoodsListBrokerageAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The order list: the user's orders (order_type 0) or the shop's (1, with the shop's brokerage),
 * under the tabs 0 all, 1 to pay, 2 to send, 3 to receive, 4 after-sale, opened on order_tab. A
 * tap on an order's goods opens its details.
 */
public class LiveOrderListActivity extends BaseActivity {
    /**
     * Indexed by order_status + 1, so statuses run from -1 (closed) to 4 (done). For example,
     * status 2 gives index 3, "待收货".
     */
    private static final String[] ORDER_STATES = {"订单已关闭", "待付款", "待发货", "待收货", "已收货", "交易完成"};

    private int orderType;
    private CommonTabLayout tabLayout;
    private EmptyView pageLoading;
    private RecyclerViewBaseAdapter<CustomOrderListEntity.OrderBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_order_list;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        EventBusManager.getInstance().register(this);
        // Defaults to 0, the user's own orders; any value other than 1 is treated the same way.
        orderType = getIntent().getIntExtra("order_type", 0);
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setFinishActivity(this);
        titleBar.setTitle(orderType == 1 ? "店铺订单" : "我的订单");
        pageLoading = findViewById(R.id.pageLoading);
        // Retries with the tab that is still selected.
        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void onReload() {
                loadOrderList();
            }
        });
        // Starts empty; loadOrderList fills it through setDataList.
        adapter = new RecyclerViewBaseAdapter<CustomOrderListEntity.OrderBean>(mContext, R.layout.item_live_order_list, null) {
            @Override
            public void convert(ViewHolder holder, final CustomOrderListEntity.OrderBean order) {
                holder.setText(R.id.order_no, "订单号：" + order.getOrder_no());
                holder.setText(R.id.order_state, ORDER_STATES[order.getOrder_status() + 1]);
                // Any goods row of the order opens the order's details, not the goods', so one
                // listener per order serves all its rows.
                OnOrderGoodsItemClickListener listener = new OnOrderGoodsItemClickListener() {
                    @Override
                    public void onGoodsItemClick() {
                        PageManager.openOrderDetail(mContext, order.getOrder_id());
                    }
                };
                int titleColor = ContextCompat.getColor(mContext, R.color.text_black);
                RecyclerView goodsList = holder.getView(R.id.order_goods_list);
                // Each bind gives the nested list a fresh layout manager and an adapter built from
                // this order's goods, so a recycled row never shows the previous order's goods.
                goodsList.setLayoutManager(new LinearLayoutManager(mContext));
                if (orderType == 1) {
                    OrderListGoodsListBrokerageAdapter goodsAdapter = new OrderListGoodsListBrokerageAdapter(mContext, order.getGoods_list(), titleColor, order.getBrokerage());
                    goodsAdapter.setOnItemClickListener(listener);
                    goodsList.setAdapter(goodsAdapter);
                } else {
                    OrderListGoodsListAdapter goodsAdapter = new OrderListGoodsListAdapter(mContext, order.getGoods_list(), titleColor);
                    goodsAdapter.setOnItemClickListener(listener);
                    goodsList.setAdapter(goodsAdapter);
                }
            }
        };
        RecyclerView orderList = findViewById(R.id.order_list);
        orderList.setLayoutManager(new LinearLayoutManager(mContext));
        orderList.setAdapter(adapter);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : new String[]{"全部", "待付款", "待发货", "待收货", "售后"}) {
            tabs.add(new TabEntity(title, 0, 0));
        }
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabData(tabs);
        // The tab is set before the listener is attached, so the opening tab does not trigger a
        // load of its own; initData makes the first load.
        tabLayout.setCurrentTab(getIntent().getIntExtra("order_tab", 0));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                loadOrderList();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initData() {
        loadOrderList();
    }

    private void loadOrderList() {
        pageLoading.onLoading();
        // Reads the tab at call time, so a reload from the empty view or from an event uses
        // whatever tab is showing.
        RequestManager.customOrderList(orderType, tabLayout.getCurrentTab(), new SimpleHttpCallback<CustomOrderListEntity>(mContext) {
            @Override
            public void success(CustomOrderListEntity entity) {
                super.success(entity);
                adapter.setDataList(entity.getList());
                // An empty result shows the empty state; otherwise the cover is hidden.
                if (entity.getList().isEmpty()) {
                    pageLoading.setErrorCode(EmptyView.CODE_EMPTY, "");
                } else {
                    pageLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                pageLoading.setErrorCode(code, msg);
            }
        });
    }

    /**
     * Runs on the main thread because the reload updates views. The parameter type is Object, so
     * every posted event arrives here and is filtered by type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        // The order details and refund pages post this when an order changes.
        if (event instanceof EventBusBean && "order_has_change".equals(((EventBusBean) event).getType())) {
            loadOrderList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        EventBusManager.getInstance().unregister(this);
    }
}
