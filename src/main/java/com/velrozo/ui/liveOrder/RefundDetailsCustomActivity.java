/*
 * Shows one order's refund details for the id passed in the "order_id" extra. It queries the
 * refund detail, then fills in the seller address, the goods list, the refund facts and the status
 * text, and picks which action buttons show for the refund status. A load runs in initView, on
 * pull-to-refresh, on an "order_has_change" event, when the countdown ends, and after a successful
 * platform intervention request. Each successful load rebuilds orderInfo, which the logistics and
 * reapply buttons pass on to other pages. Cancelling posts "order_has_change" so that subscribers
 * reload, then closes this screen.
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
import com.commonlib.model.net.callback.SimpleHttpCallback;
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
import com.velrozo.entity.customShop.CustomOrderRefundDetailsEntity;
import com.velrozo.entity.customShop.OrderInfoBean;
import com.velrozo.manager.EventBusManager;
import com.velrozo.manager.MeiqiaManager;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.liveOrder.adapter.OrderDetailsGoodsListAdapter;
import com.velrozo.util.String2SpannableStringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bound fields below are filled by RefundDetailsCustomActivity_ViewBinding from the views of
 * the layout that getLayoutId returns. The activity adds two fields of its own, orderId and
 * orderInfo.
 */
public class RefundDetailsCustomActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;

    @BindView(R.id.order_state_des)
    TextView order_refund_state;
    /**
     * Countdown widget that is visible only while the status is 1 and lasttime is nonzero. Its
     * finish callback reloads the details.
     */
    @BindView(R.id.order_state_tip)
    TimeCountDownButton2 order_state_tip;
    @BindView(R.id.layout_seller_address)
    View layout_seller_address;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phone)
    TextView address_phone;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.order_refund_agreement)
    TextView order_refund_agreement;
    @BindView(R.id.order_goods_recyclerView)
    RecyclerView order_goods_recyclerView;
    @BindView(R.id.order_refund_reason)
    TextView order_refund_reason;
    @BindView(R.id.order_refund_apply_time)
    TextView order_refund_apply_time;
    @BindView(R.id.order_refund_money)
    TextView order_refund_money;
    @BindView(R.id.order_refund_No)
    TextView order_refund_No;
    @BindView(R.id.order_refund_goods_num)
    TextView order_refund_goods_num;
    @BindView(R.id.goto_fill_logistics)
    TextView goto_fill_logistics;
    @BindView(R.id.goto_look_refund_progess)
    TextView goto_look_refund_progess;
    @BindView(R.id.goto_cancel_refund)
    TextView goto_cancel_refund;
    @BindView(R.id.goto_submit_apply_again)
    TextView goto_submit_apply_again;
    @BindView(R.id.goto_request_service)
    TextView goto_request_service;
    @BindView(R.id.layout_bottom_bt)
    View layout_bottom_bt;

    /**
     * Read once in initView, then sent unchanged with the detail, intervention and cancel requests
     * and with the page openers.
     */
    String orderId;
    /**
     * Null until the first successful load, then replaced by a new object on each one.
     * onViewClicked passes its current value to openReturnGoods and openApplyRefund.
     */
    OrderInfoBean orderInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_details_custom;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setStatusBar(3);
        // Registered here and unregistered in onDestroy, so onEventChange only receives events
        // between those two calls.
        EventBusManager.getInstance().register(this);
        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setTitle("退款详情");
        titleBar.setFinishActivity(this);

        // StringUtils.nullToEmpty is used wherever a value may be missing, so a missing extra is
        // taken to give a usable string for the request.
        orderId = StringUtils.nullToEmpty(getIntent().getStringExtra("order_id"));

        // Load-more is turned off below, and its callback onLoadMore is left empty. Only onRefresh
        // reloads.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRefundDetail();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        // First load when the screen opens. Later loads come from refresh, events, the countdown
        // and the intervention request.
        loadRefundDetail();
    }

    /**
     * Dispatches the five ids bound in the view binding. goto_kefu_service has no field and exists
     * here only as a click target.
     */
    @OnClick({R.id.goto_fill_logistics, R.id.goto_look_refund_progess, R.id.goto_cancel_refund,
            R.id.goto_submit_apply_again, R.id.goto_kefu_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_fill_logistics:
                // Passes orderInfo as it stood after the last successful load, or null if no load
                // has succeeded yet.
                PageManager.openReturnGoods(mContext, orderId, orderInfo);
                break;
            case R.id.goto_look_refund_progess:
                PageManager.openRefundProgress(mContext, orderId);
                break;

            case R.id.goto_cancel_refund:
                cancelRefund();
                break;
            case R.id.goto_submit_apply_again:
                PageManager.openApplyRefund(mContext, orderInfo);
                break;
            case R.id.goto_kefu_service:
                MeiqiaManager.getInstance(mContext).openChat();
                break;
        }
    }


    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object o) {
        // The Object parameter makes this method receive every posted event. Only an EventBusBean
        // whose type is "order_has_change" triggers a reload; all others are ignored.
        if (o instanceof EventBusBean) {
            EventBusBean eventBusBean = (EventBusBean) o;
            String type = eventBusBean.getType();
            switch (type) {
                case "order_has_change":
                    loadRefundDetail();
                    break;


            }
        }
    }

    /**
     * 查询退款详情
     */
    private void loadRefundDetail() {
        // Success and error are both passed to SimpleHttpCallback first, which keeps its shared
        // handling. This screen adds the end of a pull-to-refresh and the rendering step.
        RequestManager.customQueryRefundDetail(orderId, new SimpleHttpCallback<CustomOrderRefundDetailsEntity>(mContext) {
            @Override
            public void success(CustomOrderRefundDetailsEntity entity) {
                // The shared callback handling runs before the null check, so it happens even when
                // the views have already been unbound.
                super.success(entity);
                // refreshLayout becomes null once the binding's unbind clears the fields.
                // Returning here keeps a late response from rendering into cleared views.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.closeHeaderOrFooter();
                showRefundDetail(entity);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout != null) {
                    refreshLayout.closeHeaderOrFooter();
                }
            }
        });
    }

    private void showRefundDetail(CustomOrderRefundDetailsEntity entity) {
        // A fresh OrderInfoBean is made on each load, so no goods or amount from an earlier
        // response carries over.
        orderInfo = new OrderInfoBean();
        // Status text, button visibility and the countdown are set from the same entity before the
        // body is filled in.
        updateRefundStatusView(entity);

        CustomOrderRefundDetailsEntity.ShopBean shopBean = entity.getShop();
        // A missing shop block is replaced by a new ShopBean, so the getters below can be called
        // without null checks.
        if (shopBean == null) {
            shopBean = new CustomOrderRefundDetailsEntity.ShopBean();
        }

        // The address section appears only when a contact name is present. Phone and address are
        // shown without emptiness checks of their own.
        if (TextUtils.isEmpty(shopBean.getShop_man())) {
            layout_seller_address.setVisibility(View.GONE);
        } else {
            layout_seller_address.setVisibility(View.VISIBLE);
            address_name.setText(StringUtils.nullToEmpty(shopBean.getShop_man()));
            address_phone.setText(StringUtils.nullToEmpty(shopBean.getShop_tel()));
            // City and street are joined with no separator: a city of "Chengdu" and an address of
            // "5 Hill Rd" give "Chengdu5 Hill Rd".
            address_info.setText(StringUtils.nullToEmpty(shopBean.getShop_city()) + StringUtils.nullToEmpty(shopBean.getShop_address()));
        }


        // The agreement notice is shown for every status, always with the same fixed text.
        order_refund_agreement.setVisibility(View.VISIBLE);
        order_refund_agreement.setText("请填写真是退货物流信息，逾期未填写，退货申请将关闭，关闭后若超出保障期，将无法再次发起售后申请");


        // A new vertical layout manager and a new adapter are set on each load, replacing the
        // previous ones instead of updating them.
        LinearLayoutManager goodsListLayoutManager = new LinearLayoutManager(mContext);
        goodsListLayoutManager.setOrientation(RecyclerView.VERTICAL);
        order_goods_recyclerView.setLayoutManager(goodsListLayoutManager);

        List<CustomOrderDetailsEntity.CustomGoodsBean> list = entity.getGoods();
        // A missing goods list becomes an empty one, so orderInfo, the adapter and the count below
        // all see zero items.
        if (list == null) {
            list = new ArrayList<>();
        }

        orderInfo.setOrderId(orderId);
        orderInfo.setGoodsList(list);
        // orderInfo carries the order's paid amount, while the refund money shown further down
        // comes from the refund block.
        orderInfo.setPayMoney(entity.getOrder_money());

        OrderDetailsGoodsListAdapter goodsListAdapter = new OrderDetailsGoodsListAdapter(mContext, list);
        order_goods_recyclerView.setAdapter(goodsListAdapter);


        CustomOrderRefundDetailsEntity.RefundBean refundBean = entity.getRefund();
        // Same fallback as for the shop block: a new RefundBean stands in when the response has no
        // refund block.
        if (refundBean == null) {
            refundBean = new CustomOrderRefundDetailsEntity.RefundBean();
        }

        order_refund_reason.setText(StringUtils.nullToEmpty(refundBean.getReason_desc()));
        order_refund_apply_time.setText(DateUtils.formatTime(refundBean.getCreatetime()));
        order_refund_money.setText(String2SpannableStringUtil.formatPrice(refundBean.getRefund_money()));

        order_refund_No.setText(StringUtils.nullToEmpty(entity.getOut_trade_no()));
        // The count is the number of goods rows, not a quantity field: three rows show "3".
        order_refund_goods_num.setText(StringUtils.nullToEmpty(list.size() + ""));



    }







    /**
     * A lasttime of 0 hides and stops the countdown. Otherwise it shows, and when it runs out, the
     * details reload so the new status shows.
     */
    private void showOrderStateTip(long lasttime, String hintTxt, String endTxt) {

        // Stopping the countdown, and not only hiding it, ends one left running by an earlier
        // status-1 load. This keeps its finish callback from triggering a reload later.
        if (lasttime == 0) {
            order_state_tip.setVisibility(View.GONE);
            order_state_tip.stop();
        } else {
            order_state_tip.setVisibility(View.VISIBLE);
            order_state_tip.start(lasttime, hintTxt, endTxt);

            // The finish listener is set again on every start. A reload that stays at status 1
            // restarts the countdown from the new lasttime the server sends.
            order_state_tip.setOnPresellFinishListener(new TimeCountDownButton2.OnTimeFinishListener() {
                @Override
                public void onFinish() {
                    //重新加载数据
                    loadRefundDetail();
                }
            });
        }
    }


    /**
     * 申请平台介入
     */
    private void requestPlatformIntervene() {
        // The progress dialog is dismissed in both the success and the error callback.
        showProgressDialog();
        RequestManager.customRefundOrderUp(orderId, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                ToastUtils.show(mContext, "平台已介入");
                // Reloading rebuilds the button with the new third_in value, which changes both
                // its label and its click behaviour.
                loadRefundDetail();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }


    /**
     * 取消退款申请
     */
    private void cancelRefund() {
        showProgressDialog();
        // Only onViewClicked calls this, for goto_cancel_refund. That button is visible at
        // statuses 1, 2 and 3.
        RequestManager.customCancelRefundApply(orderId, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                ToastUtils.show(mContext, "申请已取消");
                //通知订单已变更
                EventBusManager.getInstance().post(new EventBusBean("order_has_change"));
                //关闭退款详情界面
                finish();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }


    /**
     * 更新界面按钮
     */
    private void updateRefundStatusView(CustomOrderRefundDetailsEntity entity) {
        // Handled status values are 0, 1, 2, 3, 4, 5 and -1. Any other value only stops the
        // countdown; the status text and button visibility stay as the previous load set them.
        int status = entity.getRefund_status();
        int thirdIn = entity.getThird_in();

        // Only status 1 starts the countdown; the others end the one an earlier load started.
        if (status != 1) {
            showOrderStateTip(0, "", "");
        }
        // Status 0 hides all five action buttons and leaves the status text unchanged.
        if (status == 0) {
            goto_cancel_refund.setVisibility(View.GONE);
            goto_fill_logistics.setVisibility(View.GONE);
            goto_look_refund_progess.setVisibility(View.GONE);
            goto_request_service.setVisibility(View.GONE);
            goto_submit_apply_again.setVisibility(View.GONE);
        } else if (status == 1) {
            order_refund_state.setText("退款中，等待卖家同意");
            // The hint and end texts frame the remaining time and the auto-confirm end. A lasttime
            // of 0 hides the countdown even at this status.
            showOrderStateTip(entity.getLasttime(), "剩余", "自动确认");
            goto_cancel_refund.setVisibility(View.VISIBLE);
            goto_fill_logistics.setVisibility(View.GONE);
            goto_look_refund_progess.setVisibility(View.VISIBLE);
            goto_request_service.setVisibility(View.GONE);
            goto_submit_apply_again.setVisibility(View.GONE);
        } else if (status == 2) {
            order_refund_state.setText("退款中，等待买家修改");
            goto_cancel_refund.setVisibility(View.VISIBLE);
            goto_fill_logistics.setVisibility(View.GONE);
            goto_look_refund_progess.setVisibility(View.VISIBLE);
            goto_request_service.setVisibility(View.GONE);
            goto_submit_apply_again.setVisibility(View.GONE);
        } else if (status == 3) {
            order_refund_state.setText("退款中，等待买家退货");
            goto_cancel_refund.setVisibility(View.VISIBLE);
            // Status 3 is the only state that shows the logistics button.
            goto_fill_logistics.setVisibility(View.VISIBLE);
            goto_look_refund_progess.setVisibility(View.VISIBLE);
            goto_request_service.setVisibility(View.GONE);
            goto_submit_apply_again.setVisibility(View.GONE);
        } else if (status == 4) {
            order_refund_state.setText("退款中，等待卖家确认收货");
            goto_cancel_refund.setVisibility(View.GONE);
            goto_fill_logistics.setVisibility(View.GONE);
            goto_look_refund_progess.setVisibility(View.VISIBLE);
            goto_request_service.setVisibility(View.GONE);
            goto_submit_apply_again.setVisibility(View.GONE);
        } else if (status == 5) {
            order_refund_state.setText("退款成功");
            goto_cancel_refund.setVisibility(View.GONE);
            goto_fill_logistics.setVisibility(View.GONE);
            goto_look_refund_progess.setVisibility(View.VISIBLE);
            goto_request_service.setVisibility(View.GONE);
            goto_submit_apply_again.setVisibility(View.GONE);
        } else if (status == -1) {
            order_refund_state.setText("退款失败");
            goto_cancel_refund.setVisibility(View.GONE);
            goto_fill_logistics.setVisibility(View.GONE);
            goto_look_refund_progess.setVisibility(View.GONE);
            goto_request_service.setVisibility(View.VISIBLE);
            goto_submit_apply_again.setVisibility(View.VISIBLE);

            // The label tests for 1 and the click below tests for 0. Any other value, such as 2,
            // gets the not-yet label but only shows the waiting toast on click.
            if (thirdIn == 1) {
                goto_request_service.setText("平台已介入");
            } else {
                goto_request_service.setText("平台介入");
            }
            goto_request_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // thirdIn is captured from this load, so only a value of 0 sends the
                    // intervention request.
                    if (thirdIn == 0) {
                        requestPlatformIntervene();
                    } else {
                        ToastUtils.show(mContext, "平台已介入，请耐心等待~");
                    }
                }
            });
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }
}
