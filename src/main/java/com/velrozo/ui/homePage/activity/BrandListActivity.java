/*
 * Shows brand categories as tabs over a ViewPager, with one BrandSubListFragment per category. The
 * categories come from the "KEY_LIST" extra; when that is null or empty, no adapter is set and the
 * tabs stay empty.
 */
package com.velrozo.ui.homePage.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.commonlib.base.BaseFragmentPagerAdapter;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.velrozo.R;
import com.velrozo.entity.home.BandGoodsEntity;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.homePage.fragment.BrandSubListFragment;

import java.util.ArrayList;
import java.util.List;

public class BrandListActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.slide_tab_layout)
    SlidingTabLayout slideTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_list;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        mytitlebar.setTitleWhiteTextStyle(true);
        mytitlebar.setFinishActivity(this);
        mytitlebar.setTitle("品牌列表");
        ArrayList<BandGoodsEntity.CateListBean> cateList = getIntent().getParcelableArrayListExtra("KEY_LIST");
        if (cateList != null && cateList.size() > 0) {
            setupTabs(cateList);
        }
    }

    /**
     * Fragments and titles are built in the same order, so tab i shows category i. A null category
     * name gives an empty tab title. Each fragment gets an empty string and the category's
     * cate_id.
     */
    private void setupTabs(ArrayList<BandGoodsEntity.CateListBean> cateList) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (BandGoodsEntity.CateListBean categories : cateList) {
            fragments.add(BrandSubListFragment.newInstance("", categories.getCate_id()));
            titles.add(StringUtils.nullToEmpty(categories.getCate_name()));
        }
        viewPager.removeAllViewsInLayout();
        // The same title array goes to the pager adapter and the tab layout, so their labels
        // match; the first tab is selected after linking.
        String[] tabArray = titles.toArray(new String[titles.size()]);
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabArray));
        slideTabLayout.setViewPager(viewPager, tabArray);
        slideTabLayout.setCurrentTab(0);
    }

    @Override
    protected void initData() {

    }

}
