/*
 * Fills the goods name and price from the CommodityInfoBean passed in the intent under
 * COMMODITY_INFO, on top of the title bar that the parent's initView sets up.
 */
package com.velrozo.ui.homePage.activity;

import android.widget.TextView;

import com.commonlib.util.StringUtils;
import com.velrozo.R;
import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.ui.PlainPageActivity;

/**
 * The goods details page, in its plainest form: the title bar and the goods it is handed.
 */
public class CommodityDetailsActivity extends PlainPageActivity {
    public static final String COMMODITY_ID = "commodity_id";
    public static final String COMMODITY_INFO = "commodity_info";
    public static final String IS_SHARE = "is_share";
    public static final String FROM_LIST = "from_list";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected void initView() {
        // Runs first so the status bar and title bar are set before the goods fields are filled.
        super.initView();
        CommodityInfoBean info = (CommodityInfoBean) getIntent().getSerializableExtra(COMMODITY_INFO);
        // Without the extra, both views keep the layout's own text; a null name shows empty, and a
        // null price shows just "￥".
        if (info != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(StringUtils.nullToEmpty(info.getName()));
            ((TextView) findViewById(R.id.tv_price)).setText("￥" + StringUtils.nullToEmpty(info.getRealPrice()));
        }
    }

    @Override
    protected String getPageTitle() {
        return "商品详情";
    }
}
