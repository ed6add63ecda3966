package com.velrozo.manager;

import android.content.Context;
import android.content.Intent;

import com.velrozo.entity.MyShopItemEntity;
import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.liveOrder.CommGoodsInfoBean;
import com.velrozo.ui.customShop.CustomShopActivity;
import com.velrozo.ui.customShop.activity.CustomShopGoodsDetailsActivity;
import com.velrozo.ui.customShop.activity.CustomShopMineActivity;
import com.velrozo.ui.customShop.activity.CustomShopSearchActivity;
import com.velrozo.ui.customShop.activity.CustomShopStoreActivity;
import com.velrozo.ui.homePage.activity.CommodityDetailsActivity;
import com.velrozo.ui.liveOrder.AddressListActivity;
import com.velrozo.ui.liveOrder.LiveOrderListActivity;
import com.velrozo.ui.liveOrder.OrderConfirmActivity;
import com.velrozo.ui.webview.ApiLinkH5Activity;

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

    /** A self-run mall goods' details, bought through an anchor (anchorId, fromType) or not. */
    public static void openCustomGoodsDetails(Context context, String goodsId, String anchorId, int fromType) {
        context.startActivity(new Intent(context, CustomShopGoodsDetailsActivity.class).putExtra("goods_id", goodsId)
                .putExtra("anchor_id", anchorId).putExtra("from_type", fromType));
    }

    /** A self-run mall goods' details, drawn from its list item until they load. */
    public static void openGoodsDetail(Context context, String goodsId, MyShopItemEntity goodsInfo) {
        context.startActivity(new Intent(context, CustomShopGoodsDetailsActivity.class).putExtra("goods_id", goodsId)
                .putExtra("goods_info", goodsInfo));
    }

    public static void goToCustomStore(Context context, String shopId) {
        context.startActivity(new Intent(context, CustomShopStoreActivity.class).putExtra("store_id", shopId));
    }

    /** What I bought: the self-run mall's own page of the user. */
    public static void openMineBuyPage(Context context) {
        context.startActivity(new Intent(context, CustomShopMineActivity.class));
    }

    public static void openMineShopPage(Context context) {
        context.startActivity(new Intent(context, CustomShopActivity.class));
    }

    public static void openSearchPage(Context context) {
        context.startActivity(new Intent(context, CustomShopSearchActivity.class));
    }

    /** The search results page (its own issue's), started by its class name. */
    public static void openSearchResultPage(Context context, String typeName, String typeId, boolean isGoodsSearch, String key) {
        context.startActivity(new Intent().setClassName(context, "com.velrozo.ui.homePage.activity.CommoditySearchResultActivity")
                .putExtra("commodity_type_name", typeName).putExtra("commodity_type_id", typeId)
                .putExtra("is_goods_search", isGoodsSearch).putExtra("goods_search_key", key));
    }

    /** orderType 0: the user's orders, 1: the shop's; tab 0 all, 1 to pay, 2 to send, 3 to receive, 4 after-sale. */
    public static void openOrderListPage(Context context, int orderType, int tab) {
        context.startActivity(new Intent(context, LiveOrderListActivity.class).putExtra("order_type", orderType).putExtra("order_tab", tab));
    }

    public static void openAddressListPage(Context context, boolean isChoose) {
        context.startActivity(new Intent(context, AddressListActivity.class).putExtra("is_choose", isChoose));
    }

    /** Buys one goods now: its order to confirm. */
    public static void goToCheckout(Context context, CommGoodsInfoBean goodsInfo, int fromType) {
        context.startActivity(new Intent(context, OrderConfirmActivity.class).putExtra("goods_info", goodsInfo).putExtra("from_type", fromType));
    }

    /** The cart (its own issue's page), started by its class name. */
    public static void openShoppingCartPage(Context context) {
        context.startActivity(new Intent().setClassName(context, "com.velrozo.ui.liveOrder.ShoppingCartActivity"));
    }

    public static void openWebPage(Context context, String url, String title) {
        context.startActivity(new Intent(context, ApiLinkH5Activity.class).putExtra("url", url).putExtra("title", title));
    }

    /** The web pay page at payUrl (ShoppingCartUtils' pay type 5). */
    public static void openPayPage(Context context, String payUrl, String title) {
        openWebPage(context, payUrl, title);
    }

    /** A store's customer service chat. */
    public static void openCustomerService(Context context, String kefuId) {
        MeiqiaManager.getInstance(context).startChat();
    }

    // ---- cart, order details, payment ----

    // ---- refunds, returns, logistics ----

    // ---- live-video goods ----

    // ---- routed pages ----
}
