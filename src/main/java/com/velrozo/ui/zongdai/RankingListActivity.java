/*
 * Shows a titled page whose body is a goods ranking fragment, added into the fl_content frame when
 * the view is set up. The title bar's back control ends the activity, and initData loads nothing.
 */
package com.velrozo.ui.zongdai;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.ui.BaseActivity;

/**
 * The agents' ranking list: its goods ranking.
 */
@Route(path = "/android/RankingListPage")
public class RankingListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setTitle("排行榜");
        titleBar.setFinishActivity(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new AgentGoodsRankListFragment()).commit();
    }

    @Override
    protected void initData() {

    }
}
