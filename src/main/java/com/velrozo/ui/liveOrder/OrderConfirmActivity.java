package com.velrozo.ui.liveOrder;

import android.widget.TextView;

import com.commonlib.util.StringUtils;
import com.velrozo.R;
import com.velrozo.entity.liveOrder.CommGoodsInfoBean;
import com.velrozo.ui.PlainPageActivity;

/**
 * Order confirmation, in its plainest form: the title bar and the goods it is handed (cart ids of
 * one goods type, or the goods of an earlier order).
 */
public class OrderConfirmActivity extends PlainPageActivity {
    /**
     * These are the intent extra keys for this page.
     */
    public static final String CART_IDS = "cart_ids";
    public static final String GOODS_TYPE = "goods_type";
    public static final String GOODS_ID = "goods_id";
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_TYPE = "order_type";
    public static final String GOODS_INFO = "goods_info";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without goods_info, the page shows only its title bar.
        CommGoodsInfoBean info = (CommGoodsInfoBean) getIntent().getSerializableExtra(GOODS_INFO);
        if (info != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(StringUtils.nullToEmpty(info.getGoods_title()));
            ((TextView) findViewById(R.id.tv_price)).setText("x" + info.getQuantity());
        }
    }

    @Override
    protected String getPageTitle() {
        return "确认订单";
    }
}
