/*
 * Shows a live goods' subject and sale price on the shared commodity details layout, read from the
 * serializable goods_info extra. Without that extra, only the titled bar shows.
 */
package com.velrozo.ui.live;

import android.widget.TextView;

import com.commonlib.util.StringUtils;
import com.velrozo.R;
import com.velrozo.entity.live.LiveGoodsTypeListEntity;
import com.velrozo.ui.PlainPageActivity;

/**
 * A live goods' details page, in its plainest form: the title bar and the goods it is handed.
 */
public class LiveGoodsDetailsActivity extends PlainPageActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected void initView() {
        // Runs the base setup first, so the title bar exists before the goods fields are filled.
        super.initView();
        LiveGoodsTypeListEntity.GoodsInfoBean info = (LiveGoodsTypeListEntity.GoodsInfoBean) getIntent().getSerializableExtra("goods_info");
        if (info != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(StringUtils.nullToEmpty(info.getSubject()));
            ((TextView) findViewById(R.id.tv_price)).setText("￥" + StringUtils.nullToEmpty(info.getSalePrice()));
        }
    }

    @Override
    protected String getPageTitle() {
        return "商品详情";
    }
}
