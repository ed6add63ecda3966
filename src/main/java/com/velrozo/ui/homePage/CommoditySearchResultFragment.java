/*
 * Shows keyword search results for one shopping platform, chosen by the platformType passed to
 * newInstance, with sort, coupon filter, list/grid and paging controls. A sort or filter change,
 * or the first lazy load, goes through refreshSortState, which restyles the controls and calls
 * requestSearch for page 1; pull-to-refresh and load-more call requestSearch directly.
 * requestSearch turns the shared sortType and couponFilter into the chosen platform's request
 * codes and sends one RequestManager call. Its callback drops stale replies by comparing
 * searchSerial, converts each item to a CommodityInfoBean and hands the list to renderCommodities.
 * renderCommodities replaces or appends the adapter data depending on pageIndex and advances
 * pageIndex past each non-empty page.
 */
package com.velrozo.ui.homePage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.AppConstants;
import com.commonlib.base.BasePageFragment;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrozo.R;
import com.velrozo.entity.SearchSuningCommodityListEntity;
import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.commodity.SearchJDCommodityListEntity;
import com.velrozo.entity.commodity.SearchPDDCommodityListEntity;
import com.velrozo.entity.commodity.SearchTBCommodityListEntity;
import com.velrozo.entity.commodity.SearchVipshipCommodityListEntity;
import com.velrozo.manager.RequestManager;
import com.velrozo.manager.TencentAdManager;
import com.velrozo.ui.homePage.adapter.SearchResultCommodityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the getLayoutResId, initView, lazyInitData and initData hooks of BasePageFragment;
 * mContext and isFirstLoad used below are not declared here and so come from that base class.
 */
public class CommoditySearchResultFragment extends BasePageFragment {

    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;

    @BindView(R.id.lv_search_result)
    RecyclerView myRecyclerView;

    @BindView(R.id.filter_item_zonghe)
    TextView filter_item_zonghe;

    @BindView(R.id.filter_item_sales)
    TextView filter_item_sales;

    @BindView(R.id.cddv_item_sales)
    ImageView cddvItemSales;

    @BindView(R.id.filter_item_price)
    TextView filter_item_price;

    @BindView(R.id.cddv_item_price)
    ImageView cddvItemPrice;

    @BindView(R.id.ll_all_sort)
    LinearLayout llAllSort;


    @BindView(R.id.tv_sort_all)
    TextView tvSortAll;


    @BindView(R.id.checkbox_change_viewStyle)
    CheckBox checkbox_change_viewStyle;


    @BindView(R.id.iv_sort_zh)
    ImageView iv_sort_zh;


    @BindView(R.id.iv_filter_coupon)
    ImageView iv_filter_coupon;

    @BindView(R.id.tv_filter_coupon)
    TextView tv_filter_coupon;

    @BindView(R.id.ll_filter_coupon)
    LinearLayout ll_filter_coupon;

    @BindView(R.id.ll_anim_sort)
    View ll_anim_sort;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_sort_commission_per_high)
    TextView tvSortCommissionPerHigh;
    @BindView(R.id.tv_sort_commission_per_low)
    TextView tvSortCommissionPerLow;



    /**
     * Handed to the adapter's constructor. The callbacks in requestSearch declare a local list
     * with the same name that shadows this field, and their results reach the adapter through
     * setNewData or addData, not through this list.
     */
    private List<CommodityInfoBean> commodityList = new ArrayList<>();

    private SearchResultCommodityAdapter adapter;


    /**
     * Bundle keys under which newInstance stores its arguments and onCreate reads them back.
     */
    private static final String PLATFORM_TYPE = "param1";
    private static final String KEYWORD = "param2";


    /**
     * Selects the request in requestSearch and several visibility choices in initView. Only 1, 3,
     * 4, 9 and 12 send a search; any other value makes requestSearch send nothing.
     */
    private int platformType;
    /**
     * Current search text. requestSearch overwrites it with every key it is given, including an
     * empty one.
     */
    private String keyword;
    /**
     * Page the next load-more asks for. requestSearch sets it to the requested page and
     * renderCommodities adds one after each non-empty page, so once pages 1 and 2 have arrived
     * with items it holds 3.
     */
    private int pageIndex = 1;
    /**
     * Counts the searches sent; a reply to any but the latest is dropped, so a search that a new
     * sort, filter or keyword replaced neither renders nor moves pageIndex.
     */
    private int searchSerial;
    /**
     * Sort code shared by the controls and requestSearch: 0 default, 2 and 3 sales, 4 and 5 price,
     * 6 and 7 commission. requestSearch maps it to each platform's own code, and any other value
     * leaves every platform code at 0.
     */
    private int sortType;

    //0 全部 1 有券
    private int couponFilter = 0;

    /**
     * When false, initView does not make the coupon filter visible for any platform. This happens
     * for search mode 2 and for any mode other than 0, 1 or 2.
     */
    boolean couponFilterEnabled;

    /**
     * Set by showSkeleton on each page-1 load that shows a placeholder. hideSkeleton hides
     * whichever screen was stored last.
     */
    private RecyclerViewSkeletonScreen skeletonScreen;


    @BindView(R.id.ll_commodity_filter)
    LinearLayout llCommodityFilter;

    @BindView(R.id.ll_filter_item_sales)
    LinearLayout llFilterItemSales;

    @BindView(R.id.ll_filter_item_price)
    LinearLayout llFilterItemPrice;

    @BindView(R.id.filter_item_change_viewStyle)
    LinearLayout filterItemChangeViewStyle;
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;

    /**
     * This flag is set on every requestSearch and is never cleared in this class. After the first
     * search, lazyInitData therefore no longer restarts from page 1.
     */
    private boolean loading = false;

    /**
     * Pixel distance the sort panel's children slide when they appear or disappear. initView sets
     * it before setupLayoutTransition reads it.
     */
    private int sortAnimOffset;

    /**
     * Stores both values as fragment arguments, which Android keeps when it re-creates the
     * fragment, instead of in fields or a constructor.
     */
    public static CommoditySearchResultFragment newInstance(int platformType, String keyword) {
        CommoditySearchResultFragment fragment = new CommoditySearchResultFragment();
        Bundle args = new Bundle();
        args.putInt(PLATFORM_TYPE, platformType);
        args.putString(KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, platformType stays 0, which matches no search case, and keyword stays
        // null.
        if (getArguments() != null) {
            platformType = getArguments().getInt(PLATFORM_TYPE);
            keyword = getArguments().getString(KEYWORD);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_commodity_search_result;
    }

    @Override
    protected void initView(View view) {
        // The app-wide search mode sets the coupon filter's start state. Mode 0 starts with coupon
        // filtering on, mode 1 shows the filter unchecked, and mode 2 hides it. Any other value
        // changes no visibility here and leaves couponFilter at 0 and couponFilterEnabled false.
        switch (AppConfigManager.getInstance().getAppConfig().getTaobao_search_mode()) {
            case 0:
                couponFilter = 1;
                ll_filter_coupon.setVisibility(View.VISIBLE);
                setCouponChecked(true);
                couponFilterEnabled = true;
                break;
            case 1:
                couponFilter = 0;
                ll_filter_coupon.setVisibility(View.VISIBLE);
                setCouponChecked(false);
                couponFilterEnabled = true;

                break;

            case 2:
                couponFilter = 0;
                ll_filter_coupon.setVisibility(View.GONE);
                setCouponChecked(false);
                couponFilterEnabled = false;
                break;
        }


        // The same GridLayoutManager is given to both the RecyclerView and the adapter.
        adapter = new SearchResultCommodityAdapter(mContext, commodityList);
        adapter.setType(18);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);

        myRecyclerView.setLayoutManager(gridLayoutManager);
        adapter.setGridLayoutManager(gridLayoutManager);
        myRecyclerView.setAdapter(adapter);


        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);

        // Load-more asks for pageIndex as it stands, which renderCommodities has already moved to
        // the next unseen page. Refresh starts again at page 1, so its reply replaces the list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestSearch(pageIndex, keyword);
            }


            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestSearch(pageIndex, keyword);
            }
        });


        // 3 京东, 4 拼多多, 12 苏宁
        if (platformType == 3 ||
                platformType == 4 ||
                platformType == 12) {
            // Platforms 3, 4 and 12 reach this branch. They show the extra low-commission option,
            // so the slide distance grows to three 35dp steps; the other platforms hide the option
            // and use two steps.
            tvSortCommissionPerLow.setVisibility(View.VISIBLE);
            sortAnimOffset = ScreenUtils.dpToPx(mContext, 35) * 3;
        } else {
            tvSortCommissionPerLow.setVisibility(View.GONE);
            sortAnimOffset = ScreenUtils.dpToPx(mContext, 35) * 2;
        }


        //唯品会没有优惠券筛选
        if (platformType == 9) {
            // Platform 9 hides the coupon filter whatever the search mode, and its request in
            // requestSearch carries no coupon value. For the other platforms the filter is shown
            // again when the mode enabled it.
            ll_filter_coupon.setVisibility(View.GONE);
        } else if (couponFilterEnabled) {
            this.ll_filter_coupon.setVisibility(View.VISIBLE);
        }

        if (platformType == 12) {
            // On platform 12 the sales arrow is INVISIBLE rather than GONE, so it keeps its space
            // in the row while the sales row still takes clicks.
            cddvItemSales.setVisibility(View.INVISIBLE);
        } else {
            cddvItemSales.setVisibility(View.VISIBLE);
        }

        // Must run after sortAnimOffset is set above, because the animators copy the offset when
        // they are built.
        setupLayoutTransition();

    }


    @Override
    protected void lazyInitData() {
        if (!loading) {
            pageIndex = 1;
            // refreshSortState both restyles the controls and sends the page-1 search, so no
            // separate request is made here.
            refreshSortState();
        }
    }


    private void setupLayoutTransition() {
        // The animators are created with a null target; LayoutTransition sets each child as the
        // target when it runs them.
        LayoutTransition layoutTransition = new LayoutTransition();
        llAllSort.setLayoutTransition(layoutTransition);
        // Appearing children slide down from -sortAnimOffset to their place, and disappearing ones
        // slide back up by the same amount. The 200 ms set on the next line replaces the default
        // duration read from the transition.
        ObjectAnimator appearAnimator = ObjectAnimator.ofFloat(null, "translationY", -sortAnimOffset, 0f)
                .setDuration(layoutTransition.getDuration(LayoutTransition.APPEARING));
        appearAnimator.setDuration(200);
        layoutTransition.setAnimator(LayoutTransition.APPEARING, appearAnimator);

        ObjectAnimator disAppearAnimator = ObjectAnimator.ofFloat(null, "translationY", 0f, -sortAnimOffset)
                .setDuration(layoutTransition.getDuration(LayoutTransition.DISAPPEARING));
        disAppearAnimator.setDuration(200);
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, disAppearAnimator);
    }

    @Override
    protected void initData() {

    }

    /**
     * Sends one search for the given page with the current sort and coupon state and routes the
     * reply to renderCommodities. searchSerial is raised before anything else, so replies from
     * every earlier call are ignored, even when this call stops at an empty key.
     */
    public void requestSearch(int page, String key) {

        loading = true;
        final int serial = ++searchSerial;
        // keyword is replaced before the empty check, so later onLoadMore and onRefresh calls use
        // the latest key, even an empty one.
        keyword = StringUtils.nullToEmpty(key);
        // An empty key shows the toast and leaves pageIndex unchanged. renderCommodities is then
        // called with an empty list, which shows the empty view when pageIndex is 1 and appends
        // nothing otherwise.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(mContext, "搜索内容不能为空哦");
            hideSkeleton();
            renderCommodities(new ArrayList<>());
            return;
        }
        this.pageIndex = page;
        // The skeleton appears only for page 1 and only while isFirstLoad is set. refreshSortState
        // sets it before each of its calls; pull-to-refresh does not.
        if (this.pageIndex == 1 && isFirstLoad) {
            showSkeleton();
            isFirstLoad = false;
        }

        // Used only for platform 3: couponFilter 1 becomes 1, and 0 or any other value becomes 2.
        int jdCouponFilter;
        if (this.couponFilter == 0) {
            jdCouponFilter = 2;

        } else if (this.couponFilter == 1) {
            jdCouponFilter = 1;

        } else {
            jdCouponFilter = 2;
        }

        // Each platform numbers its sort orders differently, so one sortType becomes five codes,
        // and only the one that matches platformType is sent: tbSort to 1, pddSort to 4, jdSort to
        // 3, dtkSort to 9 and mgjSort to 12. For example, sortType 5 sends 3 to platform 3, 4 to
        // platforms 1, 4 and 9, and 3 to platform 12.
        int pddSort = 0, tbSort = 0, jdSort = 0, dtkSort = 0, mgjSort = 0;
        // For the default order every code is 0 except platform 12's, which is 1.
        if (sortType == 0) {
            jdSort = 0;
            tbSort = 0;
            pddSort = 0;
            mgjSort = 1;
            dtkSort = 0;

        } else if (sortType == 7) {
            // sortType 7 leaves platforms 1 and 9 at code 0, the same code they get for the
            // default order.
            jdSort = 5;
            tbSort = 0;
            pddSort = 14;
            mgjSort = 6;
            dtkSort = 0;

        } else if (sortType == 2) {
            // The two sales directions give different codes on every platform except 12, which
            // gets 2 for both.
            jdSort = 7;
            tbSort = 2;
            pddSort = 6;
            mgjSort = 2;
            dtkSort = 2;
        } else if (sortType == 3) {
            jdSort = 8;
            tbSort = 3;
            pddSort = 5;
            mgjSort = 2;
            dtkSort = 3;
        } else if (sortType == 5) {
            //价格从高到底
            jdSort = 3;
            tbSort = 4;
            pddSort = 4;
            mgjSort = 3;
            dtkSort = 4;
        } else if (sortType == 4) {
            //价格从低到高
            jdSort = 4;
            tbSort = 5;
            pddSort = 3;
            mgjSort = 4;
            dtkSort = 5;



        } else if(sortType==6){
            // sortType 6 is the only commission order that gives platforms 1 and 9 a code other
            // than 0.
            jdSort = 1;
            tbSort = 6;
            pddSort = 2;
            mgjSort = 5;
            dtkSort = 6;


        }


        // Platform values other than 1, 3, 4, 9 and 12 match no case, so no request is sent and no
        // callback runs.
        switch (platformType) {
            case 1:

                // Platform 1 sends the raw couponFilter value (0 or 1) together with the fixed
                // client string "Android".
                RequestManager.searchTB(keyword, tbSort, "Android", pageIndex, this.couponFilter, 0,
                        new SimpleHttpCallback<SearchTBCommodityListEntity>(mContext) {
                            @Override
                            public void success(SearchTBCommodityListEntity entity) {
                                super.success(entity);
                                // super.success is called before the serial check, so it runs even
                                // for replies that are then dropped.
                                if (serial != searchSerial) {
                                    return;
                                }

                                // Here the skeleton is hidden before the view check and the
                                // progress dialog is closed after it; the other platforms close
                                // the dialog first. hideSkeleton must run before
                                // renderCommodities, because renderCommodities advances pageIndex
                                // and hideSkeleton acts only while pageIndex is 1.
                                hideSkeleton();

                                // A null refreshLayout means the view is no longer bound, so the
                                // reply is not rendered.
                                if (refreshLayout == null) {
                                    return;
                                }

                                dismissProgressDialog();
                                refreshLayout.closeHeaderOrFooter();

                                // A missing list is treated as an empty page, which on page 1
                                // shows the empty view.
                                List<SearchTBCommodityListEntity.CommodityInfo> commodityList = entity.getList();
                                if (commodityList == null) {
                                    commodityList = new ArrayList<>();
                                }

                                List<CommodityInfoBean> bases = new ArrayList<>();


                                // Copies each result into the shared CommodityInfoBean shape:
                                // origin_id becomes the commodity id, quan_price the coupon,
                                // coupon_price the real price, and is_collect == 1 the collected
                                // flag.
                                for (int i = 0, length = commodityList.size(); i < length; i++) {
                                    CommodityInfoBean newBean = new CommodityInfoBean();
                                    newBean.setCommodityId(commodityList.get(i).getOrigin_id());
                                    newBean.setName(commodityList.get(i).getTitle());
                                    newBean.setSubTitle(commodityList.get(i).getSub_title());
                                    newBean.setIntroduce(commodityList.get(i).getIntroduce());
                                    newBean.setPicUrl(commodityList.get(i).getImage());
                                    newBean.setBrokerage(commodityList.get(i).getFan_price());
                                    newBean.setCoupon(commodityList.get(i).getQuan_price());
                                    newBean.setOriginalPrice(commodityList.get(i).getOrigin_price());
                                    newBean.setRealPrice(commodityList.get(i).getCoupon_price());
                                    newBean.setSalesNum(commodityList.get(i).getSales_num());
                                    newBean.setWebType(commodityList.get(i).getType());
                                    newBean.setCollect(commodityList.get(i).getIs_collect() == 1);
                                    newBean.setStoreName(commodityList.get(i).getShop_title());
                                    newBean.setStoreId(commodityList.get(i).getShop_id());
                                    newBean.setCouponUrl(commodityList.get(i).getQuan_link());
                                    newBean.setCouponStartTime(commodityList.get(i).getCoupon_start_time());
                                    newBean.setCouponEndTime(commodityList.get(i).getCoupon_end_time());
                                    // Only platform 1 fills activityId, which it takes from
                                    // quan_id.
                                    newBean.setActivityId(commodityList.get(i).getQuan_id());
                                    newBean.setSearch_id(commodityList.get(i).getSearch_id());
                                    newBean.setIs_custom(commodityList.get(i).getIs_custom());


                                    // The upgrade message is optional; without it, the upgrade
                                    // fields keep the bean's defaults. Only platform 1 also copies
                                    // native_url from it.
                                    SearchTBCommodityListEntity.CommodityInfo.UpgradeEarnMsgBean upgradeEarnMsgBeans = commodityList.get(i).getUpgrade_earn_msg();

                                    if (upgradeEarnMsgBeans != null) {
                                        newBean.setUpgrade_go(upgradeEarnMsgBeans.getGo());
                                        newBean.setUpgrade_money(upgradeEarnMsgBeans.getMoney());
                                        newBean.setUpgrade_msg(upgradeEarnMsgBeans.getMsg());
                                        newBean.setNative_url(upgradeEarnMsgBeans.getNative_url());
                                    }

                                    bases.add(newBean);
                                }

                                renderCommodities(bases);

                            }

                            @Override
                            public void error(int code, String message) {
                                super.error(code, message);
                                if (serial != searchSerial) {
                                    return;
                                }
                                dismissProgressDialog();
                                hideSkeleton();
                                if (refreshLayout == null) {
                                    return;
                                }
                                refreshLayout.closeHeaderOrFooter();
                                // Only error code 0 renders an empty result; any other code keeps
                                // the rows already shown. The header or footer is closed in both
                                // cases.
                                if (code == 0) {
                                    renderCommodities(new ArrayList<CommodityInfoBean>());
                                }
                            }
                        });
                break;


            case 4:
                // Platform 4 sends the raw couponFilter like platform 1 does, but without the
                // client string.
                RequestManager.searchPdd(keyword, pddSort, pageIndex, this.couponFilter, 0,
                        new SimpleHttpCallback<SearchPDDCommodityListEntity>(mContext) {
                            @Override
                            public void success(SearchPDDCommodityListEntity entity) {
                                super.success(entity);
                                if (serial != searchSerial) {
                                    return;
                                }
                                dismissProgressDialog();
                                hideSkeleton();

                                if (refreshLayout == null) {
                                    return;
                                }
                                refreshLayout.closeHeaderOrFooter();

                                List<SearchPDDCommodityListEntity.CommodityInfo> commodityList = entity.getList();
                                if (commodityList == null) {
                                    commodityList = new ArrayList<>();
                                }

                                List<CommodityInfoBean> bases = new ArrayList<>();


                                for (int i = 0, length = commodityList.size(); i < length; i++) {
                                    CommodityInfoBean newBean = new CommodityInfoBean();
                                    newBean.setCommodityId(commodityList.get(i).getOrigin_id());
                                    newBean.setName(commodityList.get(i).getTitle());
                                    newBean.setSubTitle(commodityList.get(i).getSub_title());
                                    newBean.setPicUrl(commodityList.get(i).getImage());
                                    newBean.setIntroduce(commodityList.get(i).getIntroduce());
                                    newBean.setBrokerage(commodityList.get(i).getFan_price());
                                    newBean.setCoupon(commodityList.get(i).getQuan_price());
                                    newBean.setOriginalPrice(commodityList.get(i).getOrigin_price());
                                    newBean.setRealPrice(commodityList.get(i).getCoupon_price());
                                    newBean.setSalesNum(commodityList.get(i).getSales_num());
                                    newBean.setWebType(commodityList.get(i).getType());
                                    newBean.setCollect(commodityList.get(i).getIs_collect() == 1);
                                    newBean.setStoreName(commodityList.get(i).getShop_title());
                                    newBean.setStoreId(commodityList.get(i).getShop_id());
                                    newBean.setCouponUrl(commodityList.get(i).getQuan_link());
                                    newBean.setCouponStartTime(commodityList.get(i).getCoupon_start_time());
                                    newBean.setCouponEndTime(commodityList.get(i).getCoupon_end_time());
                                    newBean.setSearch_id(commodityList.get(i).getSearch_id());
                                    newBean.setIs_custom(commodityList.get(i).getIs_custom());


                                    SearchPDDCommodityListEntity.CommodityInfo.UpgradeEarnMsgBean upgradeEarnMsgBeans = commodityList.get(i).getUpgrade_earn_msg();

                                    if (upgradeEarnMsgBeans != null) {
                                        newBean.setUpgrade_go(upgradeEarnMsgBeans.getGo());
                                        newBean.setUpgrade_money(upgradeEarnMsgBeans.getMoney());
                                        newBean.setUpgrade_msg(upgradeEarnMsgBeans.getMsg());
                                    }

                                    bases.add(newBean);
                                }


                                renderCommodities(bases);

                            }

                            @Override
                            public void error(int code, String message) {
                                super.error(code, message);
                                if (serial != searchSerial) {
                                    return;
                                }
                                dismissProgressDialog();
                                hideSkeleton();
                                if (refreshLayout == null) {
                                    return;
                                }
                                refreshLayout.closeHeaderOrFooter();

                                if (code == 0) {
                                    renderCommodities(new ArrayList<CommodityInfoBean>());
                                }
                            }
                        });
                break;

            case 3:
                // This is the only platform that receives the mapped jdCouponFilter (2 or 1)
                // instead of the raw field.
                RequestManager.searchJD(keyword, jdSort, pageIndex, jdCouponFilter, 0, 0, new SimpleHttpCallback<SearchJDCommodityListEntity>(mContext) {
                    @Override
                    public void success(SearchJDCommodityListEntity entity) {
                        super.success(entity);
                        if (serial != searchSerial) {
                            return;
                        }
                        dismissProgressDialog();
                        hideSkeleton();

                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.closeHeaderOrFooter();

                        List<SearchJDCommodityListEntity.CommodityInfo> commodityList = entity.getList();
                        if (commodityList == null) {
                            commodityList = new ArrayList<>();
                        }

                        List<CommodityInfoBean> bases = new ArrayList<>();


                        // Copies the same fields that platform 4 copies.
                        for (int i = 0, length = commodityList.size(); i < length; i++) {
                            CommodityInfoBean newBean = new CommodityInfoBean();
                            newBean.setCommodityId(commodityList.get(i).getOrigin_id());
                            newBean.setName(commodityList.get(i).getTitle());
                            newBean.setSubTitle(commodityList.get(i).getSub_title());
                            newBean.setPicUrl(commodityList.get(i).getImage());
                            newBean.setIntroduce(commodityList.get(i).getIntroduce());
                            newBean.setBrokerage(commodityList.get(i).getFan_price());
                            newBean.setCoupon(commodityList.get(i).getQuan_price());
                            newBean.setOriginalPrice(commodityList.get(i).getOrigin_price());
                            newBean.setRealPrice(commodityList.get(i).getCoupon_price());
                            newBean.setSalesNum(commodityList.get(i).getSales_num());
                            newBean.setWebType(commodityList.get(i).getType());
                            newBean.setCollect(commodityList.get(i).getIs_collect() == 1);
                            newBean.setStoreName(commodityList.get(i).getShop_title());
                            newBean.setStoreId(commodityList.get(i).getShop_id());
                            newBean.setCouponUrl(commodityList.get(i).getQuan_link());
                            newBean.setCouponStartTime(commodityList.get(i).getCoupon_start_time());
                            newBean.setCouponEndTime(commodityList.get(i).getCoupon_end_time());
                            newBean.setSearch_id(commodityList.get(i).getSearch_id());
                            newBean.setIs_custom(commodityList.get(i).getIs_custom());


                            SearchJDCommodityListEntity.CommodityInfo.UpgradeEarnMsgBean upgradeEarnMsgBeans = commodityList.get(i).getUpgrade_earn_msg();

                            if (upgradeEarnMsgBeans != null) {
                                newBean.setUpgrade_go(upgradeEarnMsgBeans.getGo());
                                newBean.setUpgrade_money(upgradeEarnMsgBeans.getMoney());
                                newBean.setUpgrade_msg(upgradeEarnMsgBeans.getMsg());
                            }

                            bases.add(newBean);
                        }

                        renderCommodities(bases);

                    }

                    @Override
                    public void error(int code, String message) {
                        super.error(code, message);
                        if (serial != searchSerial) {
                            return;
                        }
                        dismissProgressDialog();
                        hideSkeleton();

                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.closeHeaderOrFooter();
                        if (code == 0) {

                            renderCommodities(new ArrayList<CommodityInfoBean>());
                        }

                    }
                });
                break;
            case 9:
                // Platform 9 sends only the keyword, the sort code and the page; the coupon state
                // is not part of this request.
                RequestManager.searchVipship(keyword, dtkSort, pageIndex, new SimpleHttpCallback<SearchVipshipCommodityListEntity>(mContext) {
                    @Override
                    public void success(SearchVipshipCommodityListEntity entity) {
                        super.success(entity);
                        if (serial != searchSerial) {
                            return;
                        }
                        dismissProgressDialog();
                        hideSkeleton();

                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.closeHeaderOrFooter();

                        List<SearchVipshipCommodityListEntity.CommodityInfo> commodityList = entity.getList();
                        if (commodityList == null) {
                            commodityList = new ArrayList<>();
                        }

                        List<CommodityInfoBean> bases = new ArrayList<>();


                        // Apart from adding discount and the brokerage description, and having no
                        // is_custom or upgrade message, this copies the same fields as platform 4.
                        for (int i = 0, length = commodityList.size(); i < length; i++) {
                            CommodityInfoBean newBean = new CommodityInfoBean();
                            newBean.setCommodityId(commodityList.get(i).getOrigin_id());
                            newBean.setName(commodityList.get(i).getTitle());
                            newBean.setSubTitle(commodityList.get(i).getSub_title());
                            newBean.setPicUrl(commodityList.get(i).getImage());
                            newBean.setIntroduce(commodityList.get(i).getIntroduce());
                            newBean.setBrokerage(commodityList.get(i).getFan_price());
                            newBean.setCoupon(commodityList.get(i).getQuan_price());
                            newBean.setOriginalPrice(commodityList.get(i).getOrigin_price());
                            newBean.setRealPrice(commodityList.get(i).getCoupon_price());
                            newBean.setSalesNum(commodityList.get(i).getSales_num());
                            newBean.setWebType(commodityList.get(i).getType());
                            newBean.setCollect(commodityList.get(i).getIs_collect() == 1);
                            newBean.setStoreName(commodityList.get(i).getShop_title());
                            newBean.setStoreId(commodityList.get(i).getShop_id());
                            newBean.setCouponUrl(commodityList.get(i).getQuan_link());
                            newBean.setCouponStartTime(commodityList.get(i).getCoupon_start_time());
                            newBean.setCouponEndTime(commodityList.get(i).getCoupon_end_time());
                            newBean.setDiscount(commodityList.get(i).getDiscount());
                            newBean.setBrokerageDes(commodityList.get(i).getTkmoney_des());
                            newBean.setSearch_id(commodityList.get(i).getSearch_id());

                            bases.add(newBean);
                        }

                        renderCommodities(bases);

                    }

                    @Override
                    public void error(int code, String message) {
                        super.error(code, message);
                        if (serial != searchSerial) {
                            return;
                        }
                        dismissProgressDialog();
                        hideSkeleton();

                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.closeHeaderOrFooter();
                        if (code == 0) {

                            renderCommodities(new ArrayList<CommodityInfoBean>());
                        }

                    }
                });
                break;

            case 12:
                // Platform 12 sends couponFilter before the page index, the reverse of the order
                // used for platforms 1 and 4.
                RequestManager.searchSuningCommodity(keyword, mgjSort, this.couponFilter, pageIndex, 10,
                        new SimpleHttpCallback<SearchSuningCommodityListEntity>(mContext) {
                            @Override
                            public void success(SearchSuningCommodityListEntity entity) {
                                super.success(entity);
                                if (serial != searchSerial) {
                                    return;
                                }
                                dismissProgressDialog();
                                hideSkeleton();

                                if (refreshLayout == null) {
                                    return;
                                }
                                refreshLayout.closeHeaderOrFooter();

                                List<SearchSuningCommodityListEntity.ListBean> commodityList = entity.getList();
                                if (commodityList == null) {
                                    commodityList = new ArrayList<>();
                                }

                                List<CommodityInfoBean> bases = new ArrayList<>();


                                for (int i = 0, length = commodityList.size(); i < length; i++) {
                                    CommodityInfoBean newBean = new CommodityInfoBean();
                                    // Platform 12 reads different source fields: coupon_price
                                    // becomes the coupon, final_price the real price, month_sales
                                    // the sales count, seller_id the store id and coupon_link the
                                    // coupon URL. No search_id or upgrade message is copied.
                                    newBean.setCommodityId(commodityList.get(i).getOrigin_id());
                                    newBean.setName(commodityList.get(i).getTitle());
                                    newBean.setSubTitle(commodityList.get(i).getSub_title());
                                    newBean.setPicUrl(commodityList.get(i).getImage());
                                    newBean.setIntroduce(commodityList.get(i).getIntroduce());
                                    newBean.setBrokerage(commodityList.get(i).getFan_price());
                                    newBean.setCoupon(commodityList.get(i).getCoupon_price());
                                    newBean.setOriginalPrice(commodityList.get(i).getOrigin_price());
                                    newBean.setRealPrice(commodityList.get(i).getFinal_price());
                                    newBean.setSalesNum(commodityList.get(i).getMonth_sales());
                                    newBean.setWebType(commodityList.get(i).getType());
                                    newBean.setCollect(commodityList.get(i).getIs_collect() == 1);
                                    newBean.setStoreName(commodityList.get(i).getShop_title());
                                    newBean.setStoreId(commodityList.get(i).getSeller_id());
                                    newBean.setCouponUrl(commodityList.get(i).getCoupon_link());
                                    newBean.setCouponStartTime(commodityList.get(i).getCoupon_start_time());
                                    newBean.setCouponEndTime(commodityList.get(i).getCoupon_end_time());
                                    newBean.setIs_custom(commodityList.get(i).getIs_custom());

                                    bases.add(newBean);
                                }

                                renderCommodities(bases);

                            }

                            @Override
                            public void error(int code, String message) {
                                super.error(code, message);
                                if (serial != searchSerial) {
                                    return;
                                }
                                dismissProgressDialog();
                                hideSkeleton();

                                if (refreshLayout == null) {
                                    return;
                                }
                                refreshLayout.closeHeaderOrFooter();
                                if (code == 0) {

                                    renderCommodities(new ArrayList<CommodityInfoBean>());
                                }
                            }
                        });

                break;

        }
    }

    /**
     * Page 1 replaces the adapter data and any later page appends to it. Whether a reply is page 1
     * is read from pageIndex, which requestSearch set to the requested page. The passed list may
     * gain an ad entry before it is handed over.
     */
    private void renderCommodities(List<CommodityInfoBean> bases) {

        if (pageIndex == 1) {
            // An empty first page shows the EmptyView in its empty state instead of rows; a
            // non-empty first page hides it.
            if (bases.size() == 0) {
                pageLoading.setVisibility(View.VISIBLE);
                pageLoading.setErrorCode(EmptyView.CODE_EMPTY, "");
            } else {
                pageLoading.setVisibility(View.GONE);

                //加入广告
                if (bases.size() > 4 && TencentAdManager.isAdEnabled(AppConstants.TencentAd.SEARCH_RESULT_AD_ID)) {

                    // With ads enabled and more than four items, a bean with the ad view type is
                    // inserted at index 4, so it becomes the fifth entry: 10 results become 11
                    // entries. Pages after the first never get an ad.
                    CommodityInfoBean adBean = new CommodityInfoBean();
                    adBean.setViewType(SearchResultCommodityAdapter.TYPE_AD);
                    bases.add(4, adBean);
                }
            }

            // Both ad refresh flags are raised on every page-1 render, empty or not, before the
            // new data is set.
            AppConstants.TencentAd.listAdNeedRefresh = true;
            AppConstants.TencentAd.gridAdNeedRefresh = true;
            adapter.setNewData(bases);
        } else {
            adapter.addData(bases);
        }

        // An empty later page leaves pageIndex unchanged, so the next load-more asks for the same
        // page again. On page 1 the count includes the ad entry, which exists only when there were
        // items.
        if (bases.size() > 0) {
            pageIndex++;
        }
    }

    /**
     * One handler serves every control. Each sort or coupon change ends in refreshSortState, which
     * restarts the search at page 1; the view-style and panel controls send no request.
     */
    @OnClick({R.id.tv_sort_all, R.id.ll_filter_zh, R.id.ll_all_sort, R.id.ll_filter_item_sales, R.id.ll_filter_item_price, R.id.ll_filter_coupon,
            R.id.filter_item_change_viewStyle,
            R.id.tv_sort_commission_per_high,
            R.id.tv_sort_commission_per_low
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort_all:
                //全部排序
                sortType = 0;
                refreshSortState();
                break;


            // Sales alternates between 2 and 3. From any other order the first tap gives 2, the
            // next gives 3, then 2 again.
            case R.id.ll_filter_item_sales:
                if (sortType == 2) {
                    sortType = 3;
                } else {
                    sortType = 2;
                }
                refreshSortState();
                break;
            // Price alternates the same way, starting at 5: from 5 a tap gives 4, and from any
            // other order it gives 5.
            case R.id.ll_filter_item_price:
                if (sortType == 5) {
                    sortType = 4;
                } else {
                    sortType = 5;
                }
                refreshSortState();
                break;
            // Only changes the adapter's layout; the loaded rows are kept and nothing is
            // requested.
            case R.id.filter_item_change_viewStyle:
                toggleViewStyle();
                break;
            case R.id.tv_sort_commission_per_low:
                //佣金比从低到高
                sortType = 7;
                refreshSortState();
                break;
            case R.id.tv_sort_commission_per_high:
                //佣金比从高到低
                sortType = 6;
                refreshSortState();
                break;
            // Opens or closes the sort panel depending on its current visibility. When opening,
            // the panel is made visible first and ll_anim_sort afterwards; when closing,
            // ll_anim_sort is hidden first and then the panel fades out.
            case R.id.ll_filter_zh:

                if (llAllSort.getVisibility() == View.VISIBLE) {
                    ll_anim_sort.setVisibility(View.GONE);
                    animateSortPanel(true);
                } else {
                    animateSortPanel(false);
                    ll_anim_sort.setVisibility(View.VISIBLE);
                }
                break;
            // A tap on the panel closes it the same way the ll_filter_zh toggle does.
            case R.id.ll_all_sort:

                ll_anim_sort.setVisibility(View.GONE);
                animateSortPanel(true);

                break;

            // Toggles between 0 and 1 and restarts the search. For platform 3, requestSearch maps
            // the value again before sending it.
            case R.id.ll_filter_coupon:
                if (couponFilter == 1) {
                    //取消
                    couponFilter = 0;
                    setCouponChecked(false);
                } else {
                    //选择
                    couponFilter = 1;
                    setCouponChecked(true);
                }
                refreshSortState();
                break;


        }
    }

    /**
     * Fades the panel's black background between alpha 0 and 0x80 over 200 ms. When hiding, the
     * panel stays visible until the fade ends and is then set GONE; when showing, it is made
     * visible at once so the fade can be seen.
     */
    private void animateSortPanel(boolean shouldHide) {

        // The early return and the null checks inside the listeners cover a panel that is not
        // bound.
        if (llAllSort == null) {
            return;
        }

        ValueAnimator colorAnim;
        if (shouldHide) {
            colorAnim = ValueAnimator.ofInt(80, 0);
        } else {
            llAllSort.setVisibility(View.VISIBLE);
            colorAnim = ValueAnimator.ofInt(0, 80);
        }
        colorAnim.setDuration(200);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                String alpha;
                // The decimal animated value is written as the two hex alpha digits of an
                // #AARRGGBB color, padded to two places. 5 gives "#05000000", 45 gives "#45000000"
                // (alpha 0x45), and the end value 80 gives alpha 0x80. Without the padding, 5
                // would give only seven hex digits.
                if (value < 10) {
                    alpha = "0" + value;
                } else {
                    alpha = value + "";
                }
                if (llAllSort != null) {
                    llAllSort.setBackgroundColor(ColorUtils.parseColor("#" + alpha + "000000"));
                }
            }
        });
        colorAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only a hide animation sets the panel GONE, and only after the fade has ended.
                if (shouldHide && llAllSort != null) {
                    llAllSort.setVisibility(View.GONE);
                }
            }
        });
        colorAnim.start();
    }

    /**
     * Resets every sort control to its unselected look, closes the panel, starts a fresh page-1
     * search and then highlights the controls for the current sortType. requestSearch reads only
     * sortType, couponFilter and keyword, so restyling after the call does not change what is
     * sent.
     */
    private void refreshSortState() {

        setSelectedStyle(filter_item_zonghe, false);
        setSelectedStyle(filter_item_sales, false);
        setSelectedStyle(filter_item_price, false);

        setSortTextStyle(tvSortAll, false);
        setSortTextStyle(tvSortCommissionPerHigh, false);
        setSortTextStyle(tvSortCommissionPerLow, false);

        setSortIcon(iv_sort_zh, false);
        setSortIconByState(cddvItemSales, 0);
        setSortIconByState(cddvItemPrice, 0);

        // Closing here runs the hide fade even when the panel is already hidden, and leaves the
        // panel GONE.
        ll_anim_sort.setVisibility(View.GONE);
        animateSortPanel(true);

        // Setting isFirstLoad makes requestSearch show the skeleton for this page-1 load.
        isFirstLoad = true;
        requestSearch(1, keyword);


        // Icon state 2 draws the down arrow and 1 the up arrow: sales 2 and price 5 get the down
        // arrow, sales 3 and price 4 get the up arrow. Orders 6 and 7 highlight filter_item_zonghe
        // together with their commission option. Any other sortType leaves every control
        // unselected.
        switch (sortType) {
            case 0:
                setSelectedStyle(filter_item_zonghe, true);
                setSortIcon(iv_sort_zh, true);
                setSortTextStyle(tvSortAll, true);
                break;
            case 2:
                setSelectedStyle(filter_item_sales, true);
                setSortIconByState(cddvItemSales, 2);

                break;
            case 3:
                setSelectedStyle(filter_item_sales, true);
                setSortIconByState(cddvItemSales, 1);
                break;
            case 4:
                setSelectedStyle(filter_item_price, true);
                setSortIconByState(cddvItemPrice, 1);
                break;
            case 5:
                setSelectedStyle(filter_item_price, true);
                setSortIconByState(cddvItemPrice, 2);
                break;
            case 6:
                setSortIcon(iv_sort_zh, true);
                setSelectedStyle(filter_item_zonghe, true);
                setSortTextStyle(tvSortCommissionPerHigh, true);
                break;
            case 7:
                setSortIcon(iv_sort_zh, true);
                setSelectedStyle(filter_item_zonghe, true);
                setSortTextStyle(tvSortCommissionPerLow, true);
                break;
        }

    }

    /**
     * A selected control gets ic_search_sort_down and an unselected one its black variant; a null
     * view is ignored.
     */
    private void setSortIcon(ImageView iv, boolean isSelected) {
        if (iv == null) {
            return;
        }
        iv.setImageResource(isSelected ? R.drawable.ic_search_sort_down : R.drawable.ic_search_sort_down_black);
    }

    /**
     * State 0 gives the default icon, 1 the up icon, and any other value the down icon.
     */
    private void setSortIconByState(ImageView iv, int state) {
        if (iv == null) {
            return;
        }
        iv.setImageResource(state == 0 ? R.drawable.ic_search_sort_default : (state == 1 ? R.drawable.ic_search_sort_up : R.drawable.ic_search_sort_down));
    }

    /**
     * Changes only the coupon control's look; callers set couponFilter themselves.
     */
    private void setCouponChecked(boolean checked) {
        iv_filter_coupon.setSelected(checked);
        setSelectedStyle(tv_filter_coupon, checked);
    }

    /**
     * Selected text is fake-bold in #333333; unselected text is regular weight in #333334.
     */
    private void setSelectedStyle(TextView tv, boolean on) {
        if (tv == null) {
            return;
        }
        tv.setTextColor(ColorUtils.parseColor(on ? "#333333" : "#333334"));
        tv.getPaint().setFakeBoldText(on);
    }

    /**
     * Works like setSelectedStyle, and when selected also puts a half-size ic_search_sort_right
     * drawable to the left of the text. setBounds is required because setCompoundDrawables draws
     * with the bounds the drawable already has; an icon of 48 by 48 is drawn at 24 by 24.
     */
    private void setSortTextStyle(TextView tv, boolean on) {
        if (tv == null) {
            return;
        }
        tv.setTextColor(ColorUtils.parseColor(on ? "#333333" : "#333334"));
        tv.getPaint().setFakeBoldText(on);
        if (on) {
            Drawable drawable = this.getResources().getDrawable(R.drawable.ic_search_sort_right);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
            tv.setCompoundDrawables(drawable, null, null, null);
        } else {
            tv.setCompoundDrawables(null, null, null, null);
        }
    }


    private void toggleViewStyle() {

        // The CheckBox holds the layout mode. It is flipped here from the row's click handler, and
        // showSkeleton reads it to choose the grid or list placeholder.
        boolean nextIsColumn = !checkbox_change_viewStyle.isChecked();
        checkbox_change_viewStyle.setChecked(nextIsColumn);
        if (adapter != null) {
            adapter.setGridMode(nextIsColumn);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page stops being visible, the sort panel and its content are hidden at once,
        // without the fade. The null check is needed because this hint can arrive before the views
        // exist.
        if (!isVisibleToUser && llAllSort != null) {
            this.ll_anim_sort.setVisibility(View.GONE);
            llAllSort.setVisibility(View.GONE);
        }
    }

    private void showSkeleton() {

        int resId;
        // Uses the grid placeholder layout when the view-style checkbox is checked and the list
        // layout otherwise, and stores the screen so hideSkeleton can remove it.
        if (checkbox_change_viewStyle.isChecked()) {
            resId = R.layout.skeleton_item_commondity_result_grid;
        } else {
            resId = R.layout.skeleton_item_commondity_result;
        }

        skeletonScreen = Skeleton.bind(myRecyclerView)
                .adapter(adapter)
                .color(R.color.skeleton_shimmer_color)
                .load(resId)
                .show();

    }

    private void hideSkeleton() {
        // Hides only while pageIndex is 1, the only page that shows a skeleton. Callers must
        // therefore call it before renderCommodities moves pageIndex on.
        if (skeletonScreen != null && pageIndex == 1) {
            skeletonScreen.hide();
        }

    }
}
