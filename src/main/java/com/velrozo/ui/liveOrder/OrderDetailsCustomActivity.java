/*
 * Shows one order's detail screen: it reads the order id from the launching intent, then sends two
 * separate requests, one for the order detail and one for its logistics, and fills the views from
 * each reply. Each detail reply is stored and passed to refreshOrderViews, which copies the order,
 * refund and intervention statuses into fields. Those fields decide which buttons are visible and
 * where onViewClicked sends a tap. Actions that change the order reload the detail when they
 * succeed, while pull-to-refresh and two event-bus event types reload both parts. The screen joins
 * the event bus in initView and leaves it in onDestroy, or earlier when the order is deleted.
 */
package com.velrozo.ui.liveOrder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.entity.BaseEntity;
import com.commonlib.manager.DialogManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.DateUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TimeCountDownButton2;
import com.commonlib.widget.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.customShop.CustomOrderDetailsEntity;
import com.velrozo.entity.customShop.OrderInfoBean;
import com.velrozo.entity.liveOrder.CustomLogisticsInfoEntity;
import com.velrozo.manager.EventBusManager;
import com.velrozo.manager.MeiqiaManager;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.liveOrder.Utils.ShoppingCartUtils;
import com.velrozo.ui.liveOrder.adapter.OrderDetailsGoodsListAdapter;
import com.velrozo.util.String2SpannableStringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsCustomActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.sl_refresh_layout)
    ShipRefreshLayout refreshLayout;
    @BindView(R.id.order_state_des)
    TextView order_state_des;
    /**
     * Countdown widget that setPresellCountdown starts, stops and hides, according to the order
     * status.
     */
    @BindView(R.id.order_state_tip)
    TimeCountDownButton2 order_state_tip;
    /**
     * Shown only when the latest logistics reply has at least one entry; hidden when the list is
     * null or empty.
     */
    @BindView(R.id.ll_logistics_root)
    View order_logistics_layout;
    @BindView(R.id.logistics_node)
    TextView logistics_node;
    @BindView(R.id.logistics_time)
    TextView logistics_time;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phone)
    TextView address_phone;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.order_store_name)
    TextView order_store_name;
    @BindView(R.id.order_goods_recyclerView)
    RecyclerView order_goods_recyclerView;
    @BindView(R.id.order_goods_total_money)
    TextView order_goods_total_money;
    @BindView(R.id.order_freight)
    TextView order_freight;
    @BindView(R.id.order_total_money)
    TextView order_total_money;
    @BindView(R.id.order_need_pay_money_title)
    TextView order_need_pay_money_title;
    @BindView(R.id.order_need_pay_money)
    TextView order_need_pay_money;
    @BindView(R.id.order_use_coupon_money)
    TextView order_use_coupon_money;
    @BindView(R.id.order_use_balance_money)
    TextView order_use_balance_money;
    @BindView(R.id.order_remark)
    TextView order_remark;
    @BindView(R.id.order_No)
    TextView order_No;
    @BindView(R.id.order_deal_No)
    TextView order_deal_No;
    @BindView(R.id.order_create_time)
    TextView order_create_time;
    @BindView(R.id.order_pay_time)
    TextView order_pay_time;
    @BindView(R.id.order_shipments_time)
    TextView order_shipments_time;
    @BindView(R.id.order_refund_state)
    TextView order_refund_state;
    /**
     * Its text follows refundStatus. A tap on it, or on order_refund_state, is routed by
     * refundStatus and orderStatus in onViewClicked.
     */
    @BindView(R.id.goto_refund)
    TextView goto_refund;
    @BindView(R.id.order_afterSale)
    TextView order_afterSale;
    @BindView(R.id.cancle_order)
    TextView cancle_order;
    @BindView(R.id.goto_pay)
    TextView goto_pay;
    @BindView(R.id.look_logistics)
    TextView look_logistics;
    @BindView(R.id.sure_receiving)
    TextView sure_receiving;
    @BindView(R.id.del_order)
    TextView del_order;
    @BindView(R.id.buy_again)
    TextView buy_again;
    /**
     * Hidden whenever the formatted pay time comes back empty.
     */
    @BindView(R.id.ll_order_pay_time_root)
    View layout_order_pay_time;
    /**
     * Hidden whenever the formatted delivery time comes back empty.
     */
    @BindView(R.id.ll_order_shipments_time_root)
    View layout_order_shipments_time;
    /**
     * Its visibility is set by the refund block of refreshOrderViews, after the order-status block
     * has run.
     */
    @BindView(R.id.ll_button_root)
    View layout_button_root;
    @BindView(R.id.order_button_layout)
    View order_button_layout;
    /**
     * Visible only when refundStatus is -1 and thirdInStatus is not 2. Its text shows whether
     * intervention has already been requested.
     */
    @BindView(R.id.order_third_in)
    TextView order_third_in;

    /**
     * Set once in initView from the "order_id" intent extra. Every request and page launch in this
     * screen then uses it.
     */
    String orderId;//外部传过来的订单号
    String buyAgainId;//再次购买的商品的id
    /**
     * Copied from each detail reply by refreshOrderViews. It stays 0 until the first reply
     * arrives, so a tap made before then is routed as if the order were status 0.
     */
    int orderStatus;////0:未付款；1：待发货；2：已发货；3：已收货（待评价）；4：交易完成；-1：订单关闭
    /**
     * refreshOrderViews also handles the value 2, which hides the intervention button completely.
     */
    int thirdInStatus;//0未介入1 已介入
    /**
     * Besides the listed values, the code handles -1 as refund failed. That is the only value that
     * can show the intervention button.
     */
    int refundStatus;//0:未退款;1:待联系客服( 买家未申请退款前退款中);2:待修改(不同意退款);3:待客户发货(客服同意退款);4:待客服确认收货(客户已经发货);5:完成
    int buyAgainType;//再次购买的商品类型
    /**
     * Taken from the latest detail reply. A tap on the store name does nothing while this is null
     * or empty.
     */
    String shopId;
    /**
     * A new instance is built on every detail load, holding the pay money, the order id and the
     * goods list. It is null until the first reply arrives.
     */
    OrderInfoBean orderInfo;//退款操作时候需要传的参数实体类
    /**
     * The latest detail reply. refreshOrderViews reads all three statuses and both countdown
     * values from it.
     */
    CustomOrderDetailsEntity orderDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_custom;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setStatusBar(3);
        //标题栏
        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setTitle("订单详情");
        titleBar.setFinishActivity(this);
        // The registration lets onEventChange reload this screen on order events. onDestroy, or a
        // successful delete, removes it.
        EventBusManager.getInstance().register(this);

        //刷新设置
        refreshLayout.setEnableLoadMore(false);
        // Only pull-to-refresh is used; loading more is turned off, so onLoadMore is never
        // reached.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header is closed only by the detail reply, on success or on error.
                // The logistics reply does not affect it.
                loadOrderDetail();
                loadLogistics();
            }
        });

        // orderId has to be read before the first loads below, because both requests send it.
        orderId = getIntent().getStringExtra("order_id");

        // The two requests are independent, so their replies can arrive in either order.
        loadOrderDetail();
        loadLogistics();

    }

    /**
     * Each id listed here has its own case in the switch below. The routing cases read the status
     * fields from the last detail load.
     */
    @OnClick({R.id.order_buy_again, R.id.order_cancle_order, R.id.order_goto_pay, R.id.order_goto_refund,
            R.id.order_refund_state, R.id.order_afterSale, R.id.order_look_logistics, R.id.order_logistics_layout,
            R.id.order_sure_receiving, R.id.order_del_order, R.id.order_copy_order_number, R.id.order_store_name,
            R.id.order_third_in, R.id.goto_kefu_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_cancle_order://取消订单
                // The detail is reloaded only after the cancel succeeds.
                ShoppingCartUtils.cancelOrder(mContext, orderId, 3, new ShoppingCartUtils.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        loadOrderDetail();
                    }
                });
                break;
            case R.id.order_goto_pay://付款
                showPayDialog();
                break;
            case R.id.order_sure_receiving://确认收货
                confirmReceipt();
                break;
            case R.id.order_look_logistics://查看物流
            case R.id.order_logistics_layout:
                // The logistics button and the logistics summary row open the same page.
                PageManager.openLogistics(mContext, orderId, 3);
                break;
            case R.id.order_afterSale://售后
                // Passes the orderInfo built by the last detail load.
                PageManager.openApplyRefund(mContext, orderInfo);
                break;
            case R.id.order_del_order://删除订单
                deleteOrder();
                break;

            case R.id.order_refund_state:
            case R.id.order_goto_refund:
                // Worked routes: refund 0 with order 1 opens the apply page with the extra true
                // flag. Refund 0 with order 2 opens it without the flag. Refund 2 opens the modify
                // page whatever the order status is. Refund 3 opens the return-goods page. Any
                // refund value not listed here does nothing.
                switch (refundStatus) {
                    case -1:
                    case 1:
                    case 4:
                    case 5:
                        // For refund states -1, 1, 4 and 5, an order still waiting for shipment
                        // (status 1) opens the progress page. Any other order status opens the
                        // detail page.
                        if (orderStatus == 1) {
                            PageManager.openRefundProgress(mContext, orderId);
                        } else {
                            PageManager.openRefundDetail(mContext, orderId, 3);
                        }
                        break;
                    case 3:
                        PageManager.openReturnGoods(mContext, orderId, orderInfo);
                        break;
                    case 0:
                    case 2:
                        if (orderStatus == 1) {
                            if (refundStatus == 2) {
                                PageManager.openModifyRefund(mContext, orderId, true);
                            } else {
                                PageManager.openApplyRefund(mContext, orderInfo, true);
                            }
                        } else {
                            if (refundStatus == 2) {
                                PageManager.openModifyRefund(mContext, orderId, true);
                            } else {
                                PageManager.openApplyRefund(mContext, orderInfo);
                            }
                        }
                        break;
                }
                break;

            case R.id.order_buy_again://再次购买
                PageManager.openBuyAgain(mContext, buyAgainId, orderId, buyAgainType, 3, null);
                break;
            case R.id.order_copy_order_number:
                // Copies whatever text the order number view is showing now, which is the value
                // set by the last detail load.
                String orderNo = order_No.getText().toString().trim();
                ClipBoardUtil.copy(mContext, orderNo);
                ToastUtils.show(mContext, "复制成功");
                break;
            case R.id.order_store_name:
                if (!TextUtils.isEmpty(shopId))
                    PageManager.goToCustomStore(mContext, shopId);
                break;
            case R.id.order_third_in://平台介入
                // Only thirdInStatus 0 sends the request. Any other value just shows a toast
                // saying intervention is already in progress.
                if (thirdInStatus == 0) {
                    requestThirdIn();
                } else {
                    ToastUtils.show(mContext, "平台已介入，请耐心等待~");
                }
                break;
            case R.id.goto_kefu_service:
                MeiqiaManager.getInstance(mContext).openChat();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView.
        EventBusManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        if (object instanceof EventBusBean) {
            switch (((EventBusBean) object).getType()) {
                case "order_has_change":
                case "order_has_pay_result":
                    loadOrderDetail();
                    loadLogistics();
                    break;
            }
        }
    }

    private void showPayDialog() {
        DialogManager.getInstance(mContext).showPayDialog(new DialogManager.PayDialogListener() {
            @Override
            public void onSelected(int item) {
                // The dialog item is mapped to a pay type: item 1 gives 2, item 2 gives 1, and any
                // other item keeps the default of 2. payOrder is then called for every selection.
                int payType = 2;
                switch (item) {
                    case 1:
                        payType = 2;
                        break;
                    case 2:
                        payType = 1;
                        break;
                }
                payOrder(payType);
            }

        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // On success it leaves the bus and posts the change event before finishing, so this screen
        // does not reload itself.
        ShoppingCartUtils.deleteOrder(mContext, orderId, 3, new ShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                // The change event is posted before finishing so other screens listening for
                // order_has_change can reload. This screen is closing, so it leaves the bus first
                // and does not reload itself.
                EventBusManager.getInstance().unregister(OrderDetailsCustomActivity.this);
                EventBusManager.getInstance().post(new EventBusBean("order_has_change"));
                finish();
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmReceipt() {
        // The detail is reloaded after success, so the order status view moves past the shipped
        // state.
        ShoppingCartUtils.confirmReceipt(mContext, orderId, 3, new ShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                loadOrderDetail();
            }
        });
    }

    /**
     * 付款
     *
     * @param payType
     */
    private void payOrder(int payType) {
        // The detail is reloaded after success. An "order_has_pay_result" event also reloads both
        // the detail and the logistics.
        ShoppingCartUtils.payOrder(mContext, payType, orderId, 3, new ShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                loadOrderDetail();
            }
        });
    }

    /**
     * 倒计时
     *
     * @param diffStart
     */
    private void setPresellCountdown(long diffStart, String beforeText, String afterText) {
        // A zero remaining time hides and stops the countdown. Any other value, including a
        // negative one, shows and starts it. When it finishes, the detail is reloaded so the view
        // picks up the state the server moved the order to (auto close or auto confirm).
        if (diffStart == 0) {
            order_state_tip.setVisibility(View.GONE);
            order_state_tip.stop();
        } else {
            order_state_tip.setVisibility(View.VISIBLE);
            order_state_tip.start(diffStart, beforeText, afterText);
            order_state_tip.setOnPresellFinishListener(new TimeCountDownButton2.OnTimeFinishListener() {
                @Override
                public void onFinish() {
                    loadOrderDetail();
                }
            });
        }
    }

    private void refreshOrderViews() {
        // orderDetail must already hold the new reply. showOrderDetail assigns it just before
        // calling this method. The order-status block runs first, and the refund block after it
        // can override the visibilities the first block set.
        orderStatus = orderDetail.getOrder_status();
        refundStatus = orderDetail.getRefund_status();
        thirdInStatus = orderDetail.getThird_in();
        //标题 需付款和实付款
        if (orderStatus == 0 || orderStatus == -1) {
            order_need_pay_money_title.setText("需付款");
        } else {
            order_need_pay_money_title.setText(("实付款"));
        }
        //订单状态及按钮显示
        String orderDes = "";
        // Only order statuses 0 and 2 start a countdown. Other statuses end the one an earlier
        // load started.
        if (orderStatus != 0 && orderStatus != 2) {
            setPresellCountdown(0, "", "");
        }
        // A status outside 0 to 4 and -1 leaves the earlier button visibilities untouched, and the
        // state text becomes empty.
        if (orderStatus == 0) {
            setPresellCountdown(orderDetail.getPayTimeout(), "剩余", "自动关闭");
            order_button_layout.setVisibility(View.GONE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.VISIBLE);
            goto_pay.setVisibility(View.VISIBLE);

            look_logistics.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);

            orderDes = "等待买家付款";
        } else if (orderStatus == 1) {
            order_button_layout.setVisibility(View.VISIBLE);
            goto_refund.setVisibility(View.VISIBLE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);

            look_logistics.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);

            orderDes = "待发货";
        } else if (orderStatus == 2) {
            // The time left until auto-confirm comes from the receive timeout in the reply.
            setPresellCountdown(orderDetail.getReceiveTimeOut(), "剩余", "自动确认收货");
            order_button_layout.setVisibility(View.VISIBLE);
            goto_refund.setVisibility(View.VISIBLE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);

            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.VISIBLE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);

            orderDes = "卖家已发货";
        } else if (orderStatus == 3) {
            order_button_layout.setVisibility(View.GONE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);

            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            buy_again.setVisibility(View.GONE);

            orderDes = "已收货";
        } else if (orderStatus == 4) {
            order_button_layout.setVisibility(View.GONE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);

            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            buy_again.setVisibility(View.VISIBLE);

            orderDes = "交易完成";
        } else if (orderStatus == -1) {
            order_button_layout.setVisibility(View.GONE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);

            look_logistics.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            buy_again.setVisibility(View.GONE);

            orderDes = "订单已关闭";
        }
        order_state_des.setText(orderDes);


        // Worked case: order 0 with refund 1 first hides order_button_layout in the status block.
        // This block then makes it visible and hides layout_button_root. With order -1,
        // layout_button_root is shown again even while a refund is in progress.
        if (refundStatus == 0 || refundStatus == -1) {
            layout_button_root.setVisibility(View.VISIBLE);
        } else {
            layout_button_root.setVisibility(View.GONE);
            order_button_layout.setVisibility(View.VISIBLE);
            order_afterSale.setVisibility(View.GONE);
            if (orderStatus == -1) {
                layout_button_root.setVisibility(View.VISIBLE);
            }
        }

        //售后状态；只有退款失败时显示平台介入
        boolean isRefund = false;
        if (refundStatus == 0) {//未售后
            order_refund_state.setVisibility(View.GONE);
            goto_refund.setText("申请退款");
        } else if (refundStatus == 1) {//退款中 待联系客服( 买家未申请退款前退款中)
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中");
            goto_refund.setText("待同意");
        } else if (refundStatus == 2) {//待修改(不同意退款)
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中");
            goto_refund.setText("待修改");
        } else if (refundStatus == 3) {//待客户发货(客服同意退款)
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中");
            goto_refund.setText("待退货");
        } else if (refundStatus == 4) {//待客服确认收货(客户已经发货)
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中");
            goto_refund.setText("待确认");
        } else if (refundStatus == 5) {//完成
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款成功");
            goto_refund.setText("退款成功");
        } else if (refundStatus == -1) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款失败");
            goto_refund.setText("退款失败");
            isRefund = true;
        }
        // First shown only for refund -1. Then thirdInStatus 2 hides it in all cases, while 1 and
        // other values keep that visibility and change only the text.
        order_third_in.setVisibility(isRefund ? View.VISIBLE : View.GONE);
        if (thirdInStatus == 2) {
            order_third_in.setVisibility(View.GONE);
        } else if (thirdInStatus == 1) {
            order_third_in.setText("平台已介入");
        } else {
            order_third_in.setText("平台介入");
        }
    }


    //订单物流信息
    private void loadLogistics() {
        // Only the first logistics entry is shown, as a summary row. Tapping the row opens the
        // full logistics page.
        RequestManager.customLogisticsInfo(orderId, 0, new SimpleHttpCallback<CustomLogisticsInfoEntity>(mContext) {
            @Override
            public void success(CustomLogisticsInfoEntity entity) {
                showLogistics(entity);
            }

            private void showLogistics(CustomLogisticsInfoEntity logisticEntity) {
                // Because the base success runs from this helper, it happens before any view is
                // updated.
                super.success(logisticEntity);
                // View updates are skipped when the bound field is null.
                if (order_logistics_layout == null) {
                    return;
                }
                List<CustomLogisticsInfoEntity.LogisticsInfoBean> list = logisticEntity.getList();
                if (list != null && list.size() > 0) {
                    CustomLogisticsInfoEntity.LogisticsInfoBean logisticsInfoBean = list.get(0);
                    order_logistics_layout.setVisibility(View.VISIBLE);
                    logistics_node.setText(StringUtils.nullToEmpty(logisticsInfoBean.getContent()));
                    logistics_time.setText(StringUtils.nullToEmpty(logisticsInfoBean.getTime()));
                } else {
                    order_logistics_layout.setVisibility(View.GONE);
                }
            }

            // An error leaves the logistics row as the previous reply left it.
            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }


    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        // Each reply replaces orderDetail and orderInfo, rebuilds the goods list and refreshes
        // every view, including the status-driven buttons and the countdown.
        RequestManager.customOrderDetail(orderId, new SimpleHttpCallback<CustomOrderDetailsEntity>(mContext) {
            @Override
            public void success(CustomOrderDetailsEntity entity) {
                showOrderDetail(entity);
            }

            private void showOrderDetail(CustomOrderDetailsEntity customOrderDetailsEntity) {
                super.success(customOrderDetailsEntity);
                if (refreshLayout == null) {
                    return;
                }
                // Ends the pull-to-refresh animation, if one is running, before the views are
                // filled.
                refreshLayout.closeHeaderOrFooter();
                orderInfo = new OrderInfoBean();
                orderDetail = customOrderDetailsEntity;
                // Has to come after orderDetail is assigned, because refreshOrderViews reads only
                // that field.
                refreshOrderViews();
                address_name.setText(StringUtils.nullToEmpty(customOrderDetailsEntity.getReceiver_name()));
                address_phone.setText(StringUtils.nullToEmpty(customOrderDetailsEntity.getReceiver_mobile()));
                // The address parts are joined without separators, in province, city, district,
                // street order; a missing part is left out.
                address_info.setText(StringUtils.nullToEmpty(customOrderDetailsEntity.getReceiver_pro()) + StringUtils.nullToEmpty(customOrderDetailsEntity.getReceiver_city()) +
                        StringUtils.nullToEmpty(customOrderDetailsEntity.getReceiver_district()) + StringUtils.nullToEmpty(customOrderDetailsEntity.getReceiver_address()));

                shopId = customOrderDetailsEntity.getShop_id();
                order_store_name.setText(StringUtils.nullToEmpty(customOrderDetailsEntity.getShop_name()));
                // A new layout manager and adapter are created on every load, so a refresh
                // replaces the goods list as a whole.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                order_goods_recyclerView.setLayoutManager(layoutManager);

                List<CustomOrderDetailsEntity.CustomGoodsBean> orderDetailsGoodsBeanList = customOrderDetailsEntity.getInfo();
                // A null goods list is replaced with an empty one, so the adapter and orderInfo
                // are never given null.
                if (orderDetailsGoodsBeanList == null) {
                    orderDetailsGoodsBeanList = new ArrayList<>();
                }
                // The refund pages are given the order money, not the pay money shown on this
                // screen.
                orderInfo.setPayMoney(customOrderDetailsEntity.getOrder_money());
                orderInfo.setOrderId(orderId);
                orderInfo.setGoodsList(orderDetailsGoodsBeanList);
                OrderDetailsGoodsListAdapter orderDetailsGoodsListAdapter = new OrderDetailsGoodsListAdapter(mContext, orderDetailsGoodsBeanList);
                order_goods_recyclerView.setAdapter(orderDetailsGoodsListAdapter);

                order_goods_total_money.setText(String2SpannableStringUtil.formatPrice(customOrderDetailsEntity.getGoods_money()));
                order_freight.setText(String2SpannableStringUtil.formatPrice(customOrderDetailsEntity.getShipping_money()));
                order_total_money.setText(String2SpannableStringUtil.formatPrice(customOrderDetailsEntity.getOrder_money()));
                order_need_pay_money.setText(String2SpannableStringUtil.formatPrice(customOrderDetailsEntity.getPay_money()));
                order_use_coupon_money.setText(String2SpannableStringUtil.formatDeductPrice(customOrderDetailsEntity.getShop_coupon_money()));
                order_use_balance_money.setText(String2SpannableStringUtil.formatDeductPrice(customOrderDetailsEntity.getShop_credit_money()));
                order_remark.setText(StringUtils.nullToEmpty(customOrderDetailsEntity.getRemarks()));
                order_No.setText(StringUtils.nullToEmpty(customOrderDetailsEntity.getOrder_no()));
                order_deal_No.setText(StringUtils.nullToEmpty(customOrderDetailsEntity.getOut_trade_no()));
                order_create_time.setText(StringUtils.nullToEmpty(customOrderDetailsEntity.getCreate_time()));
                // An empty formatted time hides the whole pay-time row instead of showing a blank
                // value.
                String payTime = DateUtils.formatTime(customOrderDetailsEntity.getPayTime());
                if(TextUtils.isEmpty(payTime)){
                    layout_order_pay_time.setVisibility(View.GONE);
                }else {
                    layout_order_pay_time.setVisibility(View.VISIBLE);
                    order_pay_time.setText(payTime);
                }

                String deliverTime = DateUtils.formatTime(customOrderDetailsEntity.getDeliverTime());
                if(TextUtils.isEmpty(deliverTime)){
                    layout_order_shipments_time.setVisibility(View.GONE);
                }else {
                    layout_order_shipments_time.setVisibility(View.VISIBLE);
                    order_shipments_time.setText(deliverTime);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // On error the refresh header is closed and the server message is shown. The
                // existing views keep their previous content.
                if (refreshLayout != null) {
                    refreshLayout.closeHeaderOrFooter();
                }
                ToastUtils.show(mContext, msg);
            }
        });
    }
    /**
     * 请求平台介入
     */
    private void requestThirdIn() {
        // The progress dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        showProgressDialog();
        RequestManager.customRefundOrderUp(orderId, new SimpleHttpCallback<BaseEntity>(mContext) {

            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                ToastUtils.show(mContext, "平台已介入");
                // The reload picks up the new thirdInStatus, which updates the button text or
                // hides the button.
                loadOrderDetail();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);

            }
        });
    }
}
