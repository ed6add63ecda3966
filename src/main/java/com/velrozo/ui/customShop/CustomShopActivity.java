package com.velrozo.ui.customShop;

import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.ui.BaseActivity;

/**
 * The user's own shop, in its plainest form: the title bar.
 */
public class CustomShopActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setFinishActivity(this);
        titleBar.setTitle("我的小店");
    }

    @Override
    protected void initData() {
    }
}
