/*
 * Shows a titled screen of brand category tabs, one page per category. initView styles the title
 * bar and calls loadBrands, which fetches the category list over the network. On a non-empty
 * result, setupTabs builds one BandGoodsSubFragment per category and wires the pager and the tab
 * strip to the same title array.
 */
package com.velrozo.ui.homePage.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.commonlib.base.BaseFragmentPagerAdapter;
import com.commonlib.base.BasePageFragment;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.velrozo.R;
import com.velrozo.entity.home.BandGoodsEntity;
import com.velrozo.manager.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class BandGoodsFragment extends BasePageFragment {

    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.slide_tab_layout)
    SlidingTabLayout slideTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Read from the "SOURCE" argument in onCreate, and stays 0 when no arguments were set. Only
     * the value 1 changes behaviour, in initView.
     */
    private int source;

    /**
     * Public and empty, as restoring a recreated page needs; callers use newInstance, so the
     * source value travels in the arguments Bundle.
     */
    public BandGoodsFragment() {
    }

    public static BandGoodsFragment newInstance(int source) {
        BandGoodsFragment fragment = new BandGoodsFragment();
        Bundle args = new Bundle();
        args.putInt("SOURCE", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            source = getArguments().getInt("SOURCE");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_band_goods;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        mytitlebar.setTitleWhiteTextStyle(true);
        // Only when source is 1 is the host activity handed to setFinishActivity; 0 or any other
        // value skips it.
        if (source == 1) {
            mytitlebar.setFinishActivity(getActivity());
        }

        mytitlebar.setTitle("品牌精选");

        loadBrands();
    }

    @Override
    protected void lazyInitData() {

    }

    private void loadBrands() {

        // Requests page 1 with the fixed category string "0", and only cate_list of the reply is
        // used. A null or empty list leaves the pager without an adapter, and errors get only the
        // callback's default handling.
        RequestManager.superLargeBrand(1, "0", new SimpleHttpCallback<BandGoodsEntity>(mContext) {
            @Override
            public void success(BandGoodsEntity entity) {
                super.success(entity);

                ArrayList<BandGoodsEntity.CateListBean> cateListBeans = entity.getCate_list();
                if (cateListBeans != null && cateListBeans.size() > 0) {
                    setupTabs(cateListBeans);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });

    }

    private void setupTabs(ArrayList<BandGoodsEntity.CateListBean> cateList) {

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (BandGoodsEntity.CateListBean item : cateList) {
            // Each page gets the whole category list plus its own id, so tab i and page i refer to
            // the same category.
            fragmentList.add(BandGoodsSubFragment.newInstance(cateList, item.getCate_id()));
            titleList.add(StringUtils.nullToEmpty(item.getCate_name()));
        }

        // Drops child views already in the pager before the new adapter is attached.
        viewPager.removeAllViewsInLayout();
        String[] titles = titleList.toArray(new String[titleList.size()]);

        // Pages are held by the child fragment manager, so they belong to this fragment rather
        // than to the activity.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        slideTabLayout.setViewPager(viewPager, titles);
        slideTabLayout.setCurrentTab(0);
    }
}
