package com.velrozo.ui.liveOrder;

import android.widget.TextView;

import com.commonlib.util.StringUtils;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.entity.liveOrder.CommGoodsInfoBean;
import com.velrozo.ui.BaseActivity;

/**
 * The order confirm page for one goods bought now, in its plainest form: the title bar and the
 * goods it is handed (goods_info).
 */
public class OrderConfirmActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setFinishActivity(this);
        titleBar.setTitle("确认订单");
        CommGoodsInfoBean goods = (CommGoodsInfoBean) getIntent().getSerializableExtra("goods_info");
        ((TextView) findViewById(R.id.tv_content)).setText(StringUtils.nullToEmpty(goods.getGoods_title()) + " x" + goods.getQuantity());
    }

    @Override
    protected void initData() {
    }
}
