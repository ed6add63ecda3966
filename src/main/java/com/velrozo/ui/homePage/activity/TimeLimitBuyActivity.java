/*
 * Hosts a single TimeLimitBuyListFragment in fl_content. The fragment is built from the round list
 * and the selected round passed as intent extras. The page is reached through the router path in
 * its annotation.
 */
package com.velrozo.ui.homePage.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrozo.R;
import com.velrozo.entity.home.DDQEntity;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.homePage.fragment.TimeLimitBuyListFragment;

import java.util.ArrayList;

@Route(path = "/android/TimeLimitBuyPage")
public class TimeLimitBuyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_limit_buy;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        // Either extra can be absent, in which case the intent returns null and null is passed on
        // to the fragment factory.
        ArrayList<DDQEntity.RoundsListBean> roundsList = getIntent().getParcelableArrayListExtra("TAB_LIST");
        DDQEntity.RoundsListBean beanSelect = getIntent().getParcelableExtra("TAB_INDEX");
        // A recreated page keeps the fragment it restored; only a new page adds one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, TimeLimitBuyListFragment.newInstanceWithTabs(roundsList, beanSelect, 1)).commit();
        }
    }

    @Override
    protected void initData() {

    }
}
