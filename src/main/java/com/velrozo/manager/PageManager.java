package com.velrozo.manager;

import android.content.Context;
import android.content.Intent;

import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.home.BandGoodsEntity;
import com.velrozo.entity.home.BandInfoEntity;
import com.velrozo.entity.home.DDQEntity;
import com.velrozo.entity.live.LiveGoodsTypeListEntity;
import com.velrozo.ui.homePage.activity.BrandInfoActivity;
import com.velrozo.ui.homePage.activity.BrandListActivity;
import com.velrozo.ui.homePage.activity.CommodityDetailsActivity;
import com.velrozo.ui.homePage.activity.CommoditySearchActivity;
import com.velrozo.ui.homePage.activity.HotRecommendDetailActivity;
import com.velrozo.ui.homePage.activity.HotRecommendListActivity;
import com.velrozo.ui.homePage.activity.TimeLimitBuyActivity;
import com.velrozo.ui.live.AnchorCenterActivity;
import com.velrozo.ui.live.LiveGoodsDetailsActivity;
import com.velrozo.ui.webview.ApiLinkH5Activity;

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

    /**
     * The brand list, one tab per category of cateList.
     */
    public static void startBrandListActivity(Context context, ArrayList<BandGoodsEntity.CateListBean> cateList) {
        Intent intent = new Intent(context, BrandListActivity.class);
        intent.putParcelableArrayListExtra("KEY_LIST", cateList);
        context.startActivity(intent);
    }

    public static void startBrandInfoActivity(Context context, BandInfoEntity.ListBean brandInfo) {
        Intent intent = new Intent(context, BrandInfoActivity.class);
        intent.putExtra("BRAND_INFO", brandInfo);
        context.startActivity(intent);
    }

    /**
     * A goods item's shop page on its platform (webType 1 淘宝, 2 天猫); both open as a web page.
     */
    public static void openShopPage(Context context, String url, String title, int webType) {
        Intent intent = new Intent(context, ApiLinkH5Activity.class);
        intent.putExtra(ApiLinkH5Activity.URL, url);
        intent.putExtra(ApiLinkH5Activity.TITLE, title);
        context.startActivity(intent);
    }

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

    /**
     * The page of an anchor (a video's author).
     */
    public static void startAnchorPage(Context context, String anchorId, String nickname) {
        Intent intent = new Intent(context, AnchorCenterActivity.class);
        intent.putExtra("anchor_id", anchorId);
        intent.putExtra("nickname", nickname);
        context.startActivity(intent);
    }

    /**
     * A live goods' details: the anchor who carries it, where it was opened from, its goods type
     * (1: official, 3: the custom shop's) and, when the caller has it, the goods itself.
     */
    public static void openLiveGoodsDetails(Context context, String anchorId, String goodsId, int source, int goodsType, LiveGoodsTypeListEntity.GoodsInfoBean goodsInfo) {
        Intent intent = new Intent(context, LiveGoodsDetailsActivity.class);
        intent.putExtra("anchor_id", anchorId);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("from_type", source);
        intent.putExtra("goods_type", goodsType);
        intent.putExtra("goods_info", goodsInfo);
        context.startActivity(intent);
    }

    // ---- routed pages ----
}
