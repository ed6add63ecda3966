package com.velrozo.ui.liveOrder;

import android.text.TextUtils;
import android.widget.TextView;

import com.commonlib.util.StringUtils;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.ui.BaseActivity;

/**
 * The pay page, in its plainest form: the title bar and the pay link it is handed.
 */
public class PayActivity extends BaseActivity {
    public static final String PAY_URL = "pay_url";
    public static final String TITLE = "title";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        String title = getIntent().getStringExtra(TITLE);
        titleBar.setTitle(TextUtils.isEmpty(title) ? "支付" : title);
        titleBar.setFinishActivity(this);
        ((TextView) findViewById(R.id.tv_title)).setText(StringUtils.nullToEmpty(getIntent().getStringExtra(PAY_URL)));
    }

    @Override
    protected void initData() {

    }
}
