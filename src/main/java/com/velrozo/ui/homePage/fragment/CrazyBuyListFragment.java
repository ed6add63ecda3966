/*
 * Shows a ranking screen whose category pages come from a classification entity, which is read
 * first from a local cache and otherwise fetched and then cached. initView starts the first load
 * with rank type 1 and sets up three segment tabs. Choosing a segment reloads the classification
 * with rank type equal to the tab position plus one, then rebuilds the view pager. The pager holds
 * one CrazyBuySubListFragment per category, behind a leading "全部" page with id "0". The last
 * loaded entity is kept in classifyEntity for the category popup, and a pick in the popup moves
 * the sliding tab bar to the same index.
 */
package com.velrozo.ui.homePage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseApplication;
import com.commonlib.base.BaseFragmentPagerAdapter;
import com.commonlib.base.BasePageFragment;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.DataCacheUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velrozo.R;
import com.velrozo.entity.classify.CommodityClassifyEntity;
import com.velrozo.manager.PopWindowManager;
import com.velrozo.manager.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class CrazyBuyListFragment extends BasePageFragment {

    @BindView(R.id.ll_tab_content)
    LinearLayout llTabContent;
    @BindView(R.id.segment_tab_layout)
    CommonTabLayout segmentTabLayout;
    @BindView(R.id.slide_tab_layout)
    SlidingTabLayout slideTabLayout;
    @BindView(R.id.view_top_bg)
    View viewTopBg;
    @BindView(R.id.view_top_bg2)
    View viewTopBg2;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_pager)
    ShipViewPager viewPager;
    @BindView(R.id.view_title_bar)
    View viewTitleBar;
    @BindView(R.id.fl_classic)
    View flClassic;
    @BindView(R.id.ic_back)
    ImageView icBack;

    /**
     * Last classification loaded by loadClassify. It is null until the first cache hit or network
     * reply, and while it is null the category popup does not open.
     */
    private CommodityClassifyEntity classifyEntity;
    /**
     * Kept so that a second tap on the category button dismisses the open popup instead of opening
     * another.
     */
    private PopupWindow classifyPopup;
    /**
     * Read from the arguments in onCreate. It stays 0 when no arguments are set, and 0 hides the
     * back icon.
     */
    private int sourceType;
    private static final String ARG_PARAM_SOURCE = "ARG_PARAM_SOURCE";

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_crazy_buy_list;
    }

    /**
     * Puts the source type in the fragment's arguments, so the value survives when the fragment is
     * recreated from those arguments.
     */
    public static CrazyBuyListFragment newInstance(int type) {
        CrazyBuyListFragment crazyBuyListFragment = new CrazyBuyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PARAM_SOURCE, type);
        crazyBuyListFragment.setArguments(bundle);
        return crazyBuyListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            sourceType = getArguments().getInt(ARG_PARAM_SOURCE);
        }
    }

    @Override
    protected void initView(View view) {
        if (sourceType == 0) {
            // INVISIBLE rather than GONE keeps the icon's space, so the title row does not shift.
            icBack.setVisibility(View.INVISIBLE);
        }

        // The collapsed toolbar keeps room for the status bar plus a 44dp title row. For example,
        // a 72px status bar plus 44dp at density 3 (132px) gives a 204px minimum height.
        collapsingToolbarLayout.setMinimumHeight(ScreenUtils.getStatusBarHeight(mContext) + ScreenUtils.dpToPx(mContext, 44));
        // Padding by the status bar height pushes the content of both backgrounds and the title
        // bar below the status bar area.
        viewTopBg.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        viewTopBg2.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        viewTitleBar.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);

        //默认使用实时榜
        loadClassify(1, true);
    }


    /**
     * Toggles the category popup: a tap while it is showing dismisses it, and otherwise the popup
     * opens with the current tab marked. Nothing opens before a classification has loaded, or when
     * its list is null or empty.
     */
    private void showClassifyPopup(int position) {

        if (classifyPopup != null && classifyPopup.isShowing()) {
            classifyPopup.dismiss();
        } else {
            if (classifyEntity == null) {
                return;
            }
            List<CommodityClassifyEntity.BigCommodityInfo> bigCommodityInfoList = classifyEntity.getList();
            if (bigCommodityInfoList == null || bigCommodityInfoList.size() == 0) {
                return;
            }

            // "全部" with id "0" goes first, as in populateViewPager, so popup row n matches tab n.
            // With three categories the popup has four rows, and row 2 is the second category.
            List<CommodityClassifyEntity.BigCommodityInfo> bigCommodityInfoList_copy = new ArrayList<>();
            CommodityClassifyEntity.BigCommodityInfo allClassify = new CommodityClassifyEntity.BigCommodityInfo("0", "全部");
            bigCommodityInfoList_copy.add(allClassify);
            bigCommodityInfoList_copy.addAll(bigCommodityInfoList);


            classifyPopup = PopWindowManager.getInstance(mContext).showClassicPopWindow(flClassic, bigCommodityInfoList_copy, position, new PopWindowManager.ClassicPopWindowOnClickListener() {
                @Override
                public void onDismiss() {
                }

                @Override
                public void onItemClick(int realPosition, CommodityClassifyEntity.BigCommodityInfo entity) {
                    slideTabLayout.setCurrentTab(realPosition);
                }
            });
        }
    }

    /**
     * Rebuilds the pager with one sub list fragment per category, each asking for rankType within
     * its category id. Five categories give six pages. For rank type 3 only the "全部" page is built
     * and swiping is turned off.
     */
    private void populateViewPager(CommodityClassifyEntity classifyEntity, int rankType) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> fragmentTitles = new ArrayList<>();

        List<CommodityClassifyEntity.BigCommodityInfo> bigCommodityInfoList = classifyEntity.getList();
        List<CommodityClassifyEntity.BigCommodityInfo> list_copy = new ArrayList<>();

        CommodityClassifyEntity.BigCommodityInfo allClassify = new CommodityClassifyEntity.BigCommodityInfo("0", "全部");
        list_copy.add(allClassify);

        if (rankType != 3) {
            list_copy.addAll(bigCommodityInfoList);
            viewPager.setScrollable(true);
        } else {
            viewPager.setScrollable(false);//热推榜关闭滑动翻页
        }

        for (CommodityClassifyEntity.BigCommodityInfo bigCommodityInfo : list_copy) {
            fragments.add(CrazyBuySubListFragment.newInstance(rankType, bigCommodityInfo.getId()));
            fragmentTitles.add(StringUtils.nullToEmpty(bigCommodityInfo.getTitle()));
        }

        // This method runs again on every segment change, so the old page views are cleared before
        // the new adapter is set.
        viewPager.removeAllViewsInLayout();
        String[] titleArray = fragmentTitles.toArray(new String[fragmentTitles.size()]);

        viewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titleArray));

        // The tab bar takes the same titles as the adapter and is reset to the first tab. The old
        // selection can exceed the new page count, for example when going from six pages to one.
        slideTabLayout.setViewPager(viewPager, titleArray);
        slideTabLayout.setCurrentTab(0);
        slideTabLayout.setTextBold(1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }

    @OnClick({R.id.fl_classic, R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                getActivity().finish();
                break;
            case R.id.fl_classic:
                showClassifyPopup(slideTabLayout.getCurrentTab());
                break;
        }
    }


    /**
     * When the cache holds a classification, the first one is used and no request is sent. Only
     * with an empty cache does it ask the server; it then applies the reply and stores it as a
     * one-item cache list, so later calls, including segment switches, read the cache. If the
     * request fails, nothing here runs and the current pages stay.
     */
    private void loadClassify(final int rankType, final boolean needInit) {
        List<CommodityClassifyEntity> cacheList = DataCacheUtils.readCacheList(BaseApplication.getAppContext(), CommodityClassifyEntity.class);
        if (cacheList != null && !cacheList.isEmpty()) {
            classifyEntity = cacheList.get(0);
            applyClassify(classifyEntity, rankType, needInit);
            return;
        }
        RequestManager.commodityClassify("", new SimpleHttpCallback<CommodityClassifyEntity>(mContext) {
            @Override
            public void success(CommodityClassifyEntity commodityClassifyEntity) {
                super.success(commodityClassifyEntity);

                classifyEntity = commodityClassifyEntity;
                applyClassify(classifyEntity, rankType, needInit);
                ArrayList<CommodityClassifyEntity> cacheList = new ArrayList<>();
                cacheList.add(classifyEntity);
                DataCacheUtils.saveCacheList(BaseApplication.getAppContext(), cacheList);
            }
        });
    }

    /**
     * needInit is true only for the first load from initView. Segment switches pass false, so the
     * segment tabs and their listener are set up once.
     */
    private void applyClassify(CommodityClassifyEntity classify, int rankType, boolean needInit) {
        if (needInit) {
            initSegmentTabs();
        }
        populateViewPager(classify, rankType);
    }

    private void initSegmentTabs() {
        final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("实时榜", 0, 0));
        mTabEntities.add(new TabEntity("全天榜", 0, 0));
        mTabEntities.add(new TabEntity("热推榜", 0, 0));

        segmentTabLayout.setTabData(mTabEntities);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                int rankType = position + 1;//实时榜:1,全天榜:2,热推榜:3
                // The category bar is hidden for rank type 3, which has only the "全部" page.
                if (rankType != 3) {
                    llTabContent.setVisibility(View.VISIBLE);
                } else {
                    llTabContent.setVisibility(View.GONE);
                }
                loadClassify(rankType, false);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
