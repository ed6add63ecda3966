package com.velrozo;

import android.content.Intent;

import com.velrozo.ui.AdTencentActivity;
import com.velrozo.ui.BaseActivity;

/**
 * The launcher: the home page. At launch it opens the splash ad page over itself.
 */
public class HomeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            startActivity(new Intent(this, AdTencentActivity.class));
        }
    }

    @Override
    protected void initData() {

    }
}
