/*
 * Builds the home screen in initView and fills it in initData. Two requests load the time-limited
 * rounds with their goods, and two load ad lists for the carousel and the ad goods list. The round
 * tabs, the round goods and the ad goods each live in a BaseQuickAdapter, and each response
 * replaces that adapter's data wholesale with setNewData. Tapping a tab reloads the rounds for
 * that round's time. Every tap on a goods or an ad goes through openGoods, which packs the item's
 * fields into a CommodityInfoBean and opens the details page.
 */
package com.velrozo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.home.AdListEntity;
import com.velrozo.entity.home.DDQEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.AdTencentActivity;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.homePage.ShipCustomViewPager;
import com.velrozo.ui.homePage.adapter.AdGoodsTopAdapter;
import com.velrozo.ui.homePage.adapter.HomeHotRecommendAdapter;
import com.velrozo.ui.homePage.adapter.HomeLimitTimeAdapter;
import com.velrozo.ui.homePage.adapter.HomeLimitTimeTabListAdapter;
import com.velrozo.util.MockDataUtils;
import com.velrozo.util.PicSizeUtils;

import java.util.ArrayList;

/**
 * The launcher: the home page. At launch it opens the splash ad page over itself. It shows the ad
 * goods carousel, the day's time-limited buy rounds with the selected round's goods, the hot-push
 * row and the ad goods list, and an entry to each page of this app that the route table routes and
 * that opens with nothing handed in, and to the video pages, which have no route path and open by
 * their class.
 */
public class HomeActivity extends BaseActivity {
    /** The ad places of the home page's carousel and of its ad goods list. */
    private static final int AD_PLACE_CAROUSEL = 1;
    private static final int AD_PLACE_GOODS = 2;

    /**
     * Assigned once in initView and filled by the carousel ad response.
     */
    private ShipCustomViewPager adsCycleView;
    /**
     * Holds the day's rounds; its selected position decides which round the more link opens.
     */
    private HomeLimitTimeTabListAdapter limitTimeTabAdapter;
    private HomeLimitTimeAdapter limitTimeAdapter;
    private AdGoodsTopAdapter adGoodsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        // Only a start carrying the launcher category opens the splash ad, so reaching this page
        // through an intent without that category does not show it again.
        if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            startActivity(new Intent(this, AdTencentActivity.class));
        }
        adsCycleView = findViewById(R.id.ads_cycle_view);
        // Every child of the entries container gets the same listener, and the page it opens comes
        // only from the child's tag.
        ViewGroup entries = findViewById(R.id.ll_home_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each child needs a String tag: a missing tag gives null and startsWith
                    // throws, and a tag of another type fails the cast.
                    String tag = (String) v.getTag();
                    // A tag starting with "/" is an ARouter path; any other tag is taken as an
                    // activity class name, which is how the video pages open.
                    if (tag.startsWith("/")) {
                        ARouter.getInstance().build(tag).navigation(mContext);
                    } else {
                        // setClassName uses this app's package, so the tag must be a full class
                        // name inside it.
                        startActivity(new Intent().setClassName(mContext, tag));
                    }
                }
            });
        }

        // Starts empty; loadLimitTime fills it.
        limitTimeTabAdapter = new HomeLimitTimeTabListAdapter(new ArrayList<DDQEntity.RoundsListBean>());
        setUpList(R.id.rv_limit_time_tab, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false), limitTimeTabAdapter);
        limitTimeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tab is marked at once, and the reload passes that round's time, so the
                // response selects the same round again and swaps in its goods.
                limitTimeTabAdapter.setSelectedPosition(position);
                loadLimitTime(limitTimeTabAdapter.getSelectedRound().getDdqTime());
            }
        });
        findViewById(R.id.tv_limit_time_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more link does nothing until the rounds have loaded; the rounds are copied
                // into a new list for the opened page.
                if (!limitTimeTabAdapter.getData().isEmpty()) {
                    PageManager.openTimeLimitBuy(mContext, new ArrayList<>(limitTimeTabAdapter.getData()), limitTimeTabAdapter.getSelectedRound());
                }
            }
        });

        limitTimeAdapter = new HomeLimitTimeAdapter(new ArrayList<DDQEntity.GoodsListBean>());
        // Round goods are laid out three to a row.
        setUpList(R.id.rv_limit_time_goods, new GridLayoutManager(this, 3), limitTimeAdapter);
        limitTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A round's goods hands the same eight fields that an ad does, so both open
                // details the same way.
                DDQEntity.GoodsListBean goods = limitTimeAdapter.getItem(position);
                openGoods(goods.getOrigin_id(), goods.getTitle(), goods.getImage(), goods.getType(), goods.getFinal_price(), goods.getOrigin_price(), goods.getCoupon_price(), goods.getFan_price());
            }
        });

        // This row is filled at once from MockDataUtils rather than from initData's requests, and
        // every item opens the same hot list page whatever its position.
        HomeHotRecommendAdapter hotRecommendAdapter = new HomeHotRecommendAdapter(MockDataUtils.getMockList());
        setUpList(R.id.rv_hot_recommend, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false), hotRecommendAdapter);
        hotRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PageManager.openHotRecommendList(mContext);
            }
        });

        // The anonymous subclass's initializer sets the inherited layout field after the
        // superclass constructor has run. This works because BaseQuickAdapter reads that field
        // only when it creates rows.
        adGoodsAdapter = new AdGoodsTopAdapter() {
            {
                mLayoutResId = R.layout.item_list_goods_detail_top;
            }
        };
        setUpList(R.id.rv_ad_goods, new LinearLayoutManager(this), adGoodsAdapter);
        adGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openAd(adGoodsAdapter.getItem(position));
            }
        });
    }

    /**
     * Wires one list. Nested scrolling is turned off so the list does not scroll on its own inside
     * the page.
     */
    private void setUpList(int id, RecyclerView.LayoutManager layoutManager, BaseQuickAdapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // An empty time asks for the round that is on now; the response names that round's time.
        loadLimitTime("");
        loadAds();
    }

    /**
     * The day's rounds, with the round at time selected (an empty time: the round that is on),
     * and that round's goods.
     */
    private void loadLimitTime(String time) {
        RequestManager.ddq(time, new SimpleHttpCallback<DDQEntity>(mContext) {
            @Override
            public void success(DDQEntity entity) {
                // Rounds replace the tab data. The tab whose time equals the response's time is
                // then selected: for example, rounds at 08:00, 10:00 and 12:00 with ddqTime 10:00
                // select position 1. If no round matches, no selection call is made.
                limitTimeTabAdapter.setNewData(entity.getRoundsList());
                for (int i = 0; i < limitTimeTabAdapter.getData().size(); i++) {
                    if (limitTimeTabAdapter.getData().get(i).getDdqTime().equals(entity.getDdqTime())) {
                        limitTimeTabAdapter.setSelectedPosition(i);
                    }
                }
                limitTimeAdapter.setNewData(entity.getGoodsList());
            }

            @Override
            public void error(int code, String msg) {
                // On failure only the goods list is cleared; the tabs keep what they had.
                limitTimeAdapter.setNewData(null);
            }
        });
    }

    private void loadAds() {
        // The carousel asks for 5 ads of its place and the goods list for 10. The two requests run
        // independently, and neither overrides error here.
        RequestManager.getAdList(AD_PLACE_CAROUSEL, 5, new SimpleHttpCallback<AdListEntity>(mContext) {
            @Override
            public void success(final AdListEntity entity) {
                adsCycleView.setData(entity.getList(), new ShipCustomViewPager.ImageCycleViewListener() {
                    @Override
                    public void onItemClick(int position, View imageView) {
                        // position indexes the same list handed to setData, which is why entity is
                        // final and read here.
                        openAd(entity.getList().get(position));
                    }
                });
            }
        });
        RequestManager.getAdList(AD_PLACE_GOODS, 10, new SimpleHttpCallback<AdListEntity>(mContext) {
            @Override
            public void success(AdListEntity entity) {
                adGoodsAdapter.setNewData(entity.getList());
            }
        });
    }

    /**
     * An ad carries the same goods fields, so it opens through the same path as a round's goods.
     */
    private void openAd(AdListEntity.ListBean ad) {
        openGoods(ad.getOrigin_id(), ad.getTitle(), ad.getImage(), ad.getType(), ad.getFinal_price(), ad.getOrigin_price(), ad.getCoupon_price(), ad.getFan_price());
    }

    /**
     * Only eight fields of the bean are filled; the rest stay null or 0. The image URL goes
     * through PicSizeUtils first. The id is passed both alone and inside the bean.
     */
    private void openGoods(String id, String title, String image, int type, String finalPrice, String originPrice, String couponPrice, String fanPrice) {
        CommodityInfoBean info = new CommodityInfoBean();
        info.setCommodityId(id);
        info.setName(title);
        info.setPicUrl(PicSizeUtils.getPicSizeUrl(image));
        info.setWebType(type);
        info.setRealPrice(finalPrice);
        info.setOriginalPrice(originPrice);
        info.setCoupon(couponPrice);
        info.setBrokerage(fanPrice);
        PageManager.startCommodityDetailsActivity(mContext, id, info, false);
    }
}
