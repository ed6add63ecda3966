package com.velrozo.manager;

import android.content.Context;
import android.content.Intent;

import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.live.LiveGoodsTypeListEntity;
import com.velrozo.ui.homePage.activity.CommodityDetailsActivity;
import com.velrozo.ui.live.AnchorCenterActivity;
import com.velrozo.ui.live.LiveGoodsDetailsActivity;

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
