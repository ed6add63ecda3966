package com.velrozo.manager;

import android.content.Context;
import android.content.Intent;

import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.customShop.OrderInfoBean;
import com.velrozo.entity.live.LiveGoodsTypeListEntity;
import com.velrozo.entity.liveOrder.CommGoodsInfoBean;
import com.velrozo.ui.homePage.activity.CommodityDetailsActivity;
import com.velrozo.ui.live.LiveGoodsDetailsActivity;
import com.velrozo.ui.liveOrder.OrderConfirmActivity;
import com.velrozo.ui.liveOrder.OrderDetailsCustomActivity;
import com.velrozo.ui.liveOrder.PayActivity;
import com.velrozo.ui.liveOrder.ShoppingCartActivity;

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

    public static void openShoppingCartPage(Context context) {
        context.startActivity(new Intent(context, ShoppingCartActivity.class));
    }

    /**
     * Order confirmation for goods bought at once.
     */
    public static void goToCheckout(Context context, CommGoodsInfoBean goodsInfo, int goodsType) {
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
        intent.putExtra(OrderConfirmActivity.CART_IDS, cartIds);
        intent.putExtra(OrderConfirmActivity.GOODS_TYPE, goodsType);
        context.startActivity(intent);
    }

    /**
     * Order confirmation for the goods of an earlier order.
     */
    public static void openBuyAgain(Context context, String goodsId, String orderId, int goodsType, int orderType, CommGoodsInfoBean goodsInfo) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(OrderConfirmActivity.GOODS_ID, goodsId);
        intent.putExtra(OrderConfirmActivity.ORDER_ID, orderId);
        intent.putExtra(OrderConfirmActivity.GOODS_TYPE, goodsType);
        intent.putExtra(OrderConfirmActivity.ORDER_TYPE, orderType);
        intent.putExtra(OrderConfirmActivity.GOODS_INFO, goodsInfo);
        context.startActivity(intent);
    }

    public static void openOrderDetail(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailsCustomActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * The pay page at payUrl.
     */
    public static void openPayPage(Context context, String payUrl, String title) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(PayActivity.PAY_URL, payUrl);
        intent.putExtra(PayActivity.TITLE, title);
        context.startActivity(intent);
    }

    public static void startLiveGoodsDetail(Context context, String anchorId, String goodsId, int source, int goodsType, LiveGoodsTypeListEntity.GoodsInfoBean goodsInfo) {
        Intent intent = new Intent(context, LiveGoodsDetailsActivity.class);
        intent.putExtra(LiveGoodsDetailsActivity.ANCHOR_ID, anchorId);
        intent.putExtra(LiveGoodsDetailsActivity.GOODS_ID, goodsId);
        intent.putExtra(LiveGoodsDetailsActivity.SOURCE, source);
        intent.putExtra(LiveGoodsDetailsActivity.GOODS_TYPE, goodsType);
        intent.putExtra(LiveGoodsDetailsActivity.GOODS_INFO, goodsInfo);
        context.startActivity(intent);
    }

    // The pages below belong to the self-run mall and the refunds; they are named by class name
    // until their files join the build.

    private static Intent pageIntent(Context context, String page) {
        return new Intent().setClassName(context, "com.velrozo.ui." + page);
    }

    public static void openCustomGoodsDetails(Context context, String goodsId, String anchorId, int fromType) {
        context.startActivity(pageIntent(context, "customShop.activity.CustomShopGoodsDetailsActivity")
                .putExtra("goods_id", goodsId).putExtra("anchor_id", anchorId).putExtra("from_type", fromType));
    }

    public static void goToCustomStore(Context context, String shopId) {
        context.startActivity(pageIntent(context, "customShop.activity.CustomShopStoreActivity").putExtra("store_id", shopId));
    }

    public static void openLogistics(Context context, String orderId, int orderType) {
        context.startActivity(pageIntent(context, "liveOrder.LogisticsInfoCustomActivity").putExtra("order_id", orderId));
    }

    /**
     * After-sale: first the choice between a refund and a return.
     */
    public static void openApplyRefund(Context context, OrderInfoBean orderInfo) {
        context.startActivity(pageIntent(context, "liveOrder.OrderChooseServiceCustomActivity").putExtra("order_info", orderInfo));
    }

    public static void openApplyRefund(Context context, OrderInfoBean orderInfo, boolean onlyRefund) {
        context.startActivity(pageIntent(context, "liveOrder.ApplyRefundCustomActivity")
                .putExtra("order_info", orderInfo).putExtra("order_only_refund", onlyRefund));
    }

    public static void openModifyRefund(Context context, String orderId, boolean isEdit) {
        context.startActivity(pageIntent(context, "liveOrder.ApplyRefundCustomActivity")
                .putExtra("order_id", orderId).putExtra("is_edit_apply", isEdit));
    }

    public static void openRefundProgress(Context context, String orderId) {
        context.startActivity(pageIntent(context, "liveOrder.RefundProgessCustomActivity").putExtra("order_id", orderId));
    }

    public static void openRefundDetail(Context context, String orderId, int orderType) {
        context.startActivity(pageIntent(context, "liveOrder.RefundDetailsCustomActivity").putExtra("order_id", orderId));
    }

    public static void openReturnGoods(Context context, String orderId, OrderInfoBean orderInfo) {
        context.startActivity(pageIntent(context, "liveOrder.FillRefundLogisticsInfoCustomActivity")
                .putExtra("order_id", orderId).putExtra("order_info", orderInfo));
    }

    // ---- refunds, returns, logistics ----

    // ---- live-video goods ----

    // ---- routed pages ----
}
