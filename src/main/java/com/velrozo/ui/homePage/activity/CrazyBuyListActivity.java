package com.velrozo.ui.homePage.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrozo.R;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.homePage.fragment.CrazyBuyListFragment;

/**
 * Reachable through its router path. The whole page is one CrazyBuyListFragment, created with
 * argument 1 and added into fl_content unless a recreated page restored it there.
 */
@Route(path = "/android/CrazyBuyPage")
public class CrazyBuyListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_crazy_buy_list;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, CrazyBuyListFragment.newInstance(1))
                    .commit();
        }
    }

    @Override
    protected void initData() {

    }

}
