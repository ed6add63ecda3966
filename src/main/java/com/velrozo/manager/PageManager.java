/*
 * Starts the app's screens. Each static method builds an explicit Intent for one Activity, puts
 * the extras that screen reads and calls startActivity on the given Context; nothing is kept
 * between calls. Keys are partly constants of the target Activity and partly string literals, so a
 * literal here has to match the key the target reads. Several methods share one target and differ
 * only in their extras, such as OrderConfirmActivity for a direct buy, the cart and buying again.
 * No method adds FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity context, because Android
 * requires that flag when starting from other contexts.
 */
package com.velrozo.manager;

import android.content.Context;
import android.content.Intent;

import com.velrozo.entity.MyShopItemEntity;
import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.customShop.OrderInfoBean;
import com.velrozo.entity.home.BandGoodsEntity;
import com.velrozo.entity.home.BandInfoEntity;
import com.velrozo.entity.home.DDQEntity;
import com.velrozo.entity.live.LiveGoodsTypeListEntity;
import com.velrozo.entity.liveOrder.CommGoodsInfoBean;
import com.velrozo.ui.customShop.CustomShopActivity;
import com.velrozo.ui.customShop.activity.CustomShopGoodsDetailsActivity;
import com.velrozo.ui.customShop.activity.CustomShopGoodsTypeActivity;
import com.velrozo.ui.customShop.activity.CustomShopMineActivity;
import com.velrozo.ui.customShop.activity.CustomShopSearchActivity;
import com.velrozo.ui.customShop.activity.CustomShopStoreActivity;
import com.velrozo.ui.homePage.activity.BrandInfoActivity;
import com.velrozo.ui.homePage.activity.BrandListActivity;
import com.velrozo.ui.homePage.activity.CommodityDetailsActivity;
import com.velrozo.ui.homePage.activity.CommoditySearchActivity;
import com.velrozo.ui.homePage.activity.HotRecommendDetailActivity;
import com.velrozo.ui.homePage.activity.HotRecommendListActivity;
import com.velrozo.ui.homePage.activity.TimeLimitBuyActivity;
import com.velrozo.ui.live.AnchorCenterActivity;
import com.velrozo.ui.live.LiveGoodsDetailsActivity;
import com.velrozo.ui.liveOrder.AddressListActivity;
import com.velrozo.ui.liveOrder.ApplyRefundCustomActivity;
import com.velrozo.ui.liveOrder.FillRefundLogisticsInfoCustomActivity;
import com.velrozo.ui.liveOrder.LiveOrderListActivity;
import com.velrozo.ui.liveOrder.LogisticsInfoCustomActivity;
import com.velrozo.ui.liveOrder.OrderChooseServiceCustomActivity;
import com.velrozo.ui.liveOrder.OrderConfirmActivity;
import com.velrozo.ui.liveOrder.OrderDetailsCustomActivity;
import com.velrozo.ui.liveOrder.PayActivity;
import com.velrozo.ui.liveOrder.RefundDetailsCustomActivity;
import com.velrozo.ui.liveOrder.RefundProgessCustomActivity;
import com.velrozo.ui.liveOrder.ShoppingCartActivity;
import com.velrozo.ui.webview.ApiLinkH5Activity;

import java.util.ArrayList;

/**
 * Opens the app's pages, one method per page, with the extras each page reads.
 */
public class PageManager {

    public static void startCommodityDetailsActivity(Context context, String commodityId, CommodityInfoBean commodityInfo, boolean isShare) {
        // Defaults fromList to false.
        startCommodityDetailsActivity(context, commodityId, commodityInfo, isShare, false);
    }

    public static void startCommodityDetailsActivity(Context context, String commodityId, CommodityInfoBean commodityInfo, boolean isShare, boolean fromList) {
        // All four extras are set on every call, so the page reads isShare and fromList as given
        // rather than its own defaults.
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra(CommodityDetailsActivity.COMMODITY_ID, commodityId);
        intent.putExtra(CommodityDetailsActivity.COMMODITY_INFO, commodityInfo);
        intent.putExtra(CommodityDetailsActivity.IS_SHARE, isShare);
        intent.putExtra(CommodityDetailsActivity.FROM_LIST, fromList);
        context.startActivity(intent);
    }

    /**
     * The time-limited buy page with the day's rounds, on the selected one.
     */
    public static void openTimeLimitBuy(Context context, ArrayList<DDQEntity.RoundsListBean> roundsList, DDQEntity.RoundsListBean selectedRound) {
        Intent intent = new Intent(context, TimeLimitBuyActivity.class);
        // The rounds go as a Parcelable list. TAB_INDEX holds the selected round object itself,
        // not a position in that list.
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

    /**
     * The brand list, one tab per category of cateList.
     */
    public static void startBrandListActivity(Context context, ArrayList<BandGoodsEntity.CateListBean> cateList) {
        Intent intent = new Intent(context, BrandListActivity.class);
        // The whole category list is parcelled with the Intent, so its size counts toward
        // Android's Binder transaction limit.
        intent.putParcelableArrayListExtra("KEY_LIST", cateList);
        context.startActivity(intent);
    }

    public static void startBrandInfoActivity(Context context, BandInfoEntity.ListBean brandInfo) {
        Intent intent = new Intent(context, BrandInfoActivity.class);
        // The brand goes through ListBean's writeToParcel and comes back through its CREATOR, so
        // only its six string fields arrive.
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

    /**
     * The search results of keyword: the self-run mall's goods (its goods type page in search mode,
     * with title and platformType as the type's name and id) when isCustomShop, else each
     * platform's under its tab.
     */
    public static void openSearchResultPage(Context context, String platformType, String title, boolean isCustomShop, String keyword) {
        // The return stops the platform search page below from also starting; without it, both
        // pages would open for one search.
        if (isCustomShop) {
            context.startActivity(new Intent(context, CustomShopGoodsTypeActivity.class).putExtra("commodity_type_name", title)
                    .putExtra("commodity_type_id", platformType).putExtra("is_goods_search", true).putExtra("goods_search_key", keyword));
            return;
        }
        // The platform search page gets only the keyword, under CommoditySearchActivity's KEYWORD
        // constant.
        Intent intent = new Intent(context, CommoditySearchActivity.class);
        intent.putExtra(CommoditySearchActivity.KEYWORD, keyword);
        context.startActivity(intent);
    }

    /** A self-run mall goods' details, bought through an anchor (anchorId, fromType) or not. */
    public static void openCustomGoodsDetails(Context context, String goodsId, String anchorId, int fromType) {
        // Same page and goods_id key as openGoodsDetail. This variant sends anchor_id and
        // from_type where that one sends goods_info.
        context.startActivity(new Intent(context, CustomShopGoodsDetailsActivity.class).putExtra("goods_id", goodsId)
                .putExtra("anchor_id", anchorId).putExtra("from_type", fromType));
    }

    /** A self-run mall goods' details, drawn from its list item until they load. */
    public static void openGoodsDetail(Context context, String goodsId, MyShopItemEntity goodsInfo) {
        context.startActivity(new Intent(context, CustomShopGoodsDetailsActivity.class).putExtra("goods_id", goodsId)
                .putExtra("goods_info", goodsInfo));
    }

    public static void goToCustomStore(Context context, String shopId) {
        // The shop id goes under the key store_id.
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

    /** orderType 0: the user's orders, 1: the shop's; tab 0 all, 1 to pay, 2 to send, 3 to receive, 4 after-sale. */
    public static void openOrderListPage(Context context, int orderType, int tab) {
        // Both numbers pass through unchecked; e.g. openOrderListPage(context, 1, 2) opens the
        // shop's orders on the to-send tab.
        context.startActivity(new Intent(context, LiveOrderListActivity.class).putExtra("order_type", orderType).putExtra("order_tab", tab));
    }

    public static void openAddressListPage(Context context, boolean isChoose) {
        // is_choose is set on every call, true or false, so the page does not fall back to a
        // default for it.
        context.startActivity(new Intent(context, AddressListActivity.class).putExtra("is_choose", isChoose));
    }

    public static void openWebPage(Context context, String url, String title) {
        // Keys here are the literals url and title, where openShopPage uses ApiLinkH5Activity's
        // URL and TITLE constants for the same page.
        context.startActivity(new Intent(context, ApiLinkH5Activity.class).putExtra("url", url).putExtra("title", title));
    }

    /** A store's customer service chat. */
    public static void openCustomerService(Context context, String kefuId) {
        // No Intent is built. The chat opens through the shared MeiqiaManager, which is created on
        // first use with the application context.
        MeiqiaManager.getInstance(context).openChat();
    }

    public static void openShoppingCartPage(Context context) {
        context.startActivity(new Intent(context, ShoppingCartActivity.class));
    }

    /**
     * Order confirmation for goods bought at once.
     */
    public static void goToCheckout(Context context, CommGoodsInfoBean goodsInfo, int goodsType) {
        // Same target as startCartOrderConfirm and openBuyAgain. This one sets only GOODS_INFO and
        // GOODS_TYPE, so the three calls differ only in which extras the page finds.
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(OrderConfirmActivity.GOODS_INFO, goodsInfo);
        intent.putExtra(OrderConfirmActivity.GOODS_TYPE, goodsType);
        context.startActivity(intent);
    }

    /**
     * Order confirmation for the cart goods of the comma-joined ids, all of one goods type.
     */
    public static void startCartOrderConfirm(Context context, String cartIds, int goodsType) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        // cartIds is a single string, e.g. "12,15,20" for three cart rows; joining and splitting
        // the ids happen outside this method.
        intent.putExtra(OrderConfirmActivity.CART_IDS, cartIds);
        intent.putExtra(OrderConfirmActivity.GOODS_TYPE, goodsType);
        context.startActivity(intent);
    }

    /**
     * Order confirmation for the goods of an earlier order.
     */
    public static void openBuyAgain(Context context, String goodsId, String orderId, int goodsType, int orderType, CommGoodsInfoBean goodsInfo) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        // Sends the earlier order's id and type along with the goods' id, type and info, five
        // extras in all.
        intent.putExtra(OrderConfirmActivity.GOODS_ID, goodsId);
        intent.putExtra(OrderConfirmActivity.ORDER_ID, orderId);
        intent.putExtra(OrderConfirmActivity.GOODS_TYPE, goodsType);
        intent.putExtra(OrderConfirmActivity.ORDER_TYPE, orderType);
        intent.putExtra(OrderConfirmActivity.GOODS_INFO, goodsInfo);
        context.startActivity(intent);
    }

    public static void openOrderDetail(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailsCustomActivity.class);
        // The key is the literal order_id, shared with the logistics, refund and return pages
        // below.
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * The pay page at payUrl.
     */
    public static void openPayPage(Context context, String payUrl, String title) {
        Intent intent = new Intent(context, PayActivity.class);
        // The keys are PayActivity's own PAY_URL and TITLE constants, so renaming them there keeps
        // this call in step.
        intent.putExtra(PayActivity.PAY_URL, payUrl);
        intent.putExtra(PayActivity.TITLE, title);
        context.startActivity(intent);
    }

    public static void openLogistics(Context context, String orderId, int orderType) {
        context.startActivity(new Intent(context, LogisticsInfoCustomActivity.class).putExtra("order_id", orderId));
    }

    /**
     * After-sale: first the choice between a refund and a return.
     */
    public static void openApplyRefund(Context context, OrderInfoBean orderInfo) {
        // The two-argument overload opens the service choice page, while the three-argument one
        // below goes straight to the refund form. Both pass the order under order_info.
        context.startActivity(new Intent(context, OrderChooseServiceCustomActivity.class).putExtra("order_info", orderInfo));
    }

    public static void openApplyRefund(Context context, OrderInfoBean orderInfo, boolean onlyRefund) {
        // onlyRefund goes beside the order under order_only_refund.
        context.startActivity(new Intent(context, ApplyRefundCustomActivity.class)
                .putExtra("order_info", orderInfo).putExtra("order_only_refund", onlyRefund));
    }

    public static void openModifyRefund(Context context, String orderId, boolean isEdit) {
        // Same form as the three-argument openApplyRefund, but it receives order_id and
        // is_edit_apply in place of order_info and order_only_refund.
        context.startActivity(new Intent(context, ApplyRefundCustomActivity.class)
                .putExtra("order_id", orderId).putExtra("is_edit_apply", isEdit));
    }

    public static void openRefundProgress(Context context, String orderId) {
        context.startActivity(new Intent(context, RefundProgessCustomActivity.class).putExtra("order_id", orderId));
    }

    public static void openRefundDetail(Context context, String orderId, int orderType) {
        context.startActivity(new Intent(context, RefundDetailsCustomActivity.class).putExtra("order_id", orderId));
    }

    public static void openReturnGoods(Context context, String orderId, OrderInfoBean orderInfo) {
        // Sends both the order id and the whole order bean, under order_id and order_info.
        context.startActivity(new Intent(context, FillRefundLogisticsInfoCustomActivity.class)
                .putExtra("order_id", orderId).putExtra("order_info", orderInfo));
    }

    /**
     * The page of an anchor (a video's author).
     */
    public static void startAnchorPage(Context context, String anchorId, String nickname) {
        Intent intent = new Intent(context, AnchorCenterActivity.class);
        // The nickname travels with the id under the literal keys anchor_id and nickname.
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
        // anchor_id and from_type are the same keys openCustomGoodsDetails uses for the other
        // goods page.
        intent.putExtra("anchor_id", anchorId);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("from_type", source);
        intent.putExtra("goods_type", goodsType);
        // GoodsInfoBean is Serializable but not Parcelable, so putExtra stores it through Java
        // serialization.
        intent.putExtra("goods_info", goodsInfo);
        context.startActivity(intent);
    }
}
