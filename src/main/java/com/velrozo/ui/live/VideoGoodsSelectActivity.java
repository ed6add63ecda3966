/*
 * Shows two goods lists in swipeable pages under tabs: the fragment for goods type 1 under "官方"
 * and the fragment for type 3 under "自定义". The fragment list and the title array are matched by
 * index, so their orders must stay in step.
 */
package com.velrozo.ui.live;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.base.BaseFragmentPagerAdapter;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.velrozo.R;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.live.fragment.VideoGoodsSelectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the goods for a video: one list per goods type, the official goods (1) and the custom
 * shop's (3).
 */
public class VideoGoodsSelectActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_goods_select;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setTitle("选择商品");
        titleBar.setFinishActivity(this);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new VideoGoodsSelectFragment(1));
        fragments.add(new VideoGoodsSelectFragment(3));
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The tab layout builds its tabs from this adapter's titles, so the adapter must be set
        // before the pager is handed to the tab layout.
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"官方", "自定义"}));
        ((SlidingTabLayout) findViewById(R.id.tab_layout)).setViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }
}
