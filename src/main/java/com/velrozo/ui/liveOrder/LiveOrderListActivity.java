package com.velrozo.ui.liveOrder;

import android.widget.TextView;

import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.ui.BaseActivity;

/**
 * The order list, in its plainest form: the title bar and the tab it was opened on (order_tab: 0
 * all, 1 to pay, 2 to send, 3 to receive, 4 after-sale), of the user's orders (order_type 0) or
 * the shop's (1).
 */
public class LiveOrderListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setFinishActivity(this);
        titleBar.setTitle(getIntent().getIntExtra("order_type", 0) == 1 ? "店铺订单" : "我的订单");
        String[] tabs = {"全部", "待付款", "待发货", "待收货", "售后"};
        ((TextView) findViewById(R.id.tv_content)).setText(tabs[getIntent().getIntExtra("order_tab", 0)]);
    }

    @Override
    protected void initData() {
    }
}
