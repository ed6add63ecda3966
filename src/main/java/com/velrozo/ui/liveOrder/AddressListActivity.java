package com.velrozo.ui.liveOrder;

import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.ui.BaseActivity;

/**
 * The address list, in its plainest form: the title bar; opened to choose an address (is_choose) or to look at them.
 */
public class AddressListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setFinishActivity(this);
        titleBar.setTitle("收货地址");
    }

    @Override
    protected void initData() {
    }
}
