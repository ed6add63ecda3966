package com.velrozo.manager;

import android.content.Context;
import android.content.Intent;

import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.home.DDQEntity;
import com.velrozo.ui.homePage.activity.CommodityDetailsActivity;
import com.velrozo.ui.homePage.activity.HotRecommendDetailActivity;
import com.velrozo.ui.homePage.activity.HotRecommendListActivity;
import com.velrozo.ui.homePage.activity.TimeLimitBuyActivity;

import java.util.ArrayList;

/**
 * Opens the app's pages, one method per page, with the extras each page reads.
 */
public class PageManager {

    // ---- goods lists (time-limited buy, crazy buy, brands, search results) ----

    public static void startCommodityDetailsActivity(Context context, String commodityId, CommodityInfoBean commodityInfo, boolean isShare) {
        startCommodityDetailsActivity(context, commodityId, commodityInfo, isShare, false);
    }

    public static void startCommodityDetailsActivity(Context context, String commodityId, CommodityInfoBean commodityInfo, boolean isShare, boolean fromList) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra(CommodityDetailsActivity.COMMODITY_ID, commodityId);
        intent.putExtra(CommodityDetailsActivity.COMMODITY_INFO, commodityInfo);
        intent.putExtra(CommodityDetailsActivity.IS_SHARE, isShare);
        intent.putExtra(CommodityDetailsActivity.FROM_LIST, fromList);
        context.startActivity(intent);
    }

    // ---- home page, crazy buy, hot recommend ----

    /**
     * The time-limited buy page with the day's rounds, on the selected one.
     */
    public static void openTimeLimitBuy(Context context, ArrayList<DDQEntity.RoundsListBean> roundsList, DDQEntity.RoundsListBean selectedRound) {
        Intent intent = new Intent(context, TimeLimitBuyActivity.class);
        intent.putParcelableArrayListExtra("TAB_LIST", roundsList);
        intent.putExtra("TAB_INDEX", selectedRound);
        context.startActivity(intent);
    }

    public static void openHotRecommendList(Context context) {
        context.startActivity(new Intent(context, HotRecommendListActivity.class));
    }

    public static void openHotRecommendDetail(Context context) {
        context.startActivity(new Intent(context, HotRecommendDetailActivity.class));
    }

    // ---- brand pages ----

    // ---- search results ----

    // ---- self-run mall ----

    // ---- cart, order details, payment ----

    // ---- refunds, returns, logistics ----

    // ---- live-video goods ----

    // ---- routed pages ----
}
