/*
 * Shows the goods of an order received through the "order_info" intent extra and offers two refund
 * buttons. Each button opens the apply-refund page with the same order and a different flag, then
 * closes this screen. titleBar and order_goods_recyclerView are set by
 * OrderChooseServiceCustomActivity_ViewBinding. initView reads them, so binding must happen before
 * it.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.entity.customShop.CustomOrderDetailsEntity;
import com.velrozo.entity.customShop.OrderInfoBean;
import com.velrozo.manager.PageManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.liveOrder.adapter.OrderDetailsGoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择服务类型
 */

public class OrderChooseServiceCustomActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.order_goods_recyclerView)
    RecyclerView order_goods_recyclerView;


    private int serviceType = 3;

    OrderInfoBean orderInfo;
    String orderId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_choose_service_custom;
    }

    @Override
    protected void initView() {
        setStatusBar(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("选择服务类型");
        titleBar.setFinishActivity(this);

        // When the extra is absent, orderInfo stays null. orderId and the goods list are then left
        // unset, and the recycler view gets no adapter.
        orderInfo = (OrderInfoBean) getIntent().getSerializableExtra("order_info");
        if(orderInfo != null){
            orderId = orderInfo.getOrderId();
            //商品列表
            showGoodsList(orderInfo.getGoodsList());
        }
    }

    @Override
    protected void initData() {

    }

    //点击事件
    @OnClick({R.id.goto_refund,R.id.goto_refund_with_goods})
    public void onViewClicked(View view) {
        // Both buttons arrive here through the binding's listeners, so the view id is the only way
        // to tell them apart.
        switch (view.getId()){
            case R.id.goto_refund:
                // goto_refund passes true and goto_refund_with_goods passes false; otherwise the
                // two branches are identical. finish() drops this chooser from the back stack, so
                // going back returns past it.
                PageManager.openApplyRefund(mContext,orderInfo,true);
                finish();
                break;
            case R.id.goto_refund_with_goods:
                PageManager.openApplyRefund(mContext,orderInfo,false);
                finish();
                break;
        }
    }


    /**
     * 商品列表
     */
    private void showGoodsList(List<CustomOrderDetailsEntity.CustomGoodsBean> goodsList) {
        // A null list becomes an empty one, so the adapter always receives a list and simply shows
        // no rows.
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }

        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        order_goods_recyclerView.setLayoutManager(layoutManager);

        OrderDetailsGoodsListAdapter orderDetailsGoodsListAdapter = new OrderDetailsGoodsListAdapter(mContext, goodsList);
        order_goods_recyclerView.setAdapter(orderDetailsGoodsListAdapter);
    }
}
