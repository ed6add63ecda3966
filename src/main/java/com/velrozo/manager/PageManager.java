package com.velrozo.manager;

import android.content.Context;
import android.content.Intent;

import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.ui.homePage.activity.CommodityDetailsActivity;
import com.velrozo.ui.homePage.activity.CommoditySearchActivity;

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

    // ---- brand pages ----

    // ---- search results ----

    /**
     * The search results of keyword, each platform's under its tab. The page reads the keyword
     * alone; the other values its callers hand it are not used by it.
     */
    public static void openSearchResultPage(Context context, String platformType, String title, boolean isCustomShop, String keyword) {
        Intent intent = new Intent(context, CommoditySearchActivity.class);
        intent.putExtra(CommoditySearchActivity.KEYWORD, keyword);
        context.startActivity(intent);
    }

    // ---- self-run mall ----

    // ---- cart, order details, payment ----

    // ---- refunds, returns, logistics ----

    // ---- live-video goods ----

    // ---- routed pages ----
}
