package com.velrozo.ui.liveOrder;

import android.text.TextUtils;
import android.widget.TextView;

import com.commonlib.util.StringUtils;
import com.velrozo.R;
import com.velrozo.ui.PlainPageActivity;

/**
 * The pay page, in its plainest form: the title bar and the pay link it is handed.
 */
public class PayActivity extends PlainPageActivity {
    /**
     * The key of the intent extra holding the pay link, which initView writes into tv_title.
     */
    public static final String PAY_URL = "pay_url";
    public static final String TITLE = "title";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText(StringUtils.nullToEmpty(getIntent().getStringExtra(PAY_URL)));
    }

    @Override
    protected String getPageTitle() {
        String title = getIntent().getStringExtra(TITLE);
        // A missing or empty title extra falls back to "支付".
        return TextUtils.isEmpty(title) ? "支付" : title;
    }
}
