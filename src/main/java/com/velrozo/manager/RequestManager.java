package com.velrozo.manager;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.CustomCouponListEntity;
import com.commonlib.model.net.OkBaseHttpImpl;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.velrozo.entity.MyShopEntity;
import com.velrozo.entity.commodity.SearchHotKeyEntity;
import com.velrozo.entity.customShop.CustomShareInfoEntity;
import com.velrozo.entity.customShop.CustomShopStoreInfoEntity;
import com.velrozo.entity.customShop.CustomStoreCfgEntity;
import com.velrozo.entity.home.AdListEntity;
import com.velrozo.entity.home.DDQEntity;
import com.velrozo.entity.liveOrder.AliGoodsDetailsEntity;
import com.velrozo.entity.liveOrder.AliOrderInfoEntity;
import com.velrozo.util.WebUrlHostUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's API calls: each sends its arguments to the API server and hands the answer, parsed
 * into the entity its caller expects, to the callback.
 */
public class RequestManager {

    private static Map<String, String> params(Object... keysAndValues) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(String.valueOf(keysAndValues[i]), String.valueOf(keysAndValues[i + 1]));
        }
        return params;
    }

    private static <T extends BaseEntity> void post(String path, Map<String, String> params, Class<T> entityClass, SimpleHttpCallback<T> callback) {
        OkBaseHttpImpl.getInstance().post(path, params, entityClass, callback);
    }

    // ---- time-limited buy ----

    /**
     * The day's rounds and the goods of the round at time (an empty time: the current round).
     */
    public static void ddq(String time, SimpleHttpCallback<DDQEntity> callback) {
        post("ddq", params("time", time), DDQEntity.class, callback);
    }

    /**
     * The ad goods of one ad place, at most num of them.
     */
    public static void getAdList(int place, int num, SimpleHttpCallback<AdListEntity> callback) {
        post("getAdList", params("place", place, "num", num), AdListEntity.class, callback);
    }

    // ---- home page, crazy buy, hot recommend ----

    // ---- brand pages ----

    // ---- search results ----

    // ---- self-run mall ----

    public static void customShopGoodsDetails(String goodsId, SimpleHttpCallback<AliGoodsDetailsEntity> callback) {
        post("customShopGoodsDetails", params("goods_id", goodsId), AliGoodsDetailsEntity.class, callback);
    }

    /**
     * A page of the mall's goods: those of type typeId (empty: all) whose name holds keyword, in
     * the order sort asks (0 as listed, 2 / 2d sales up / down, 3 / 3d price up / down).
     */
    public static void customShopGoodsList(int page, int pageSize, String keyword, String typeId, String sort, SimpleHttpCallback<MyShopEntity> callback) {
        post("customShopGoodsList", params("page", page, "page_size", pageSize, "keyword", keyword, "type_id", typeId, "sort", sort), MyShopEntity.class, callback);
    }

    public static void customStoreCfg(SimpleHttpCallback<CustomStoreCfgEntity> callback) {
        post("customStoreCfg", params(), CustomStoreCfgEntity.class, callback);
    }

    /** A store and a page of its goods whose name holds keyword. */
    public static void customShopStoreInfo(String shopId, String keyword, int page, SimpleHttpCallback<CustomShopStoreInfoEntity> callback) {
        post("customShopStoreInfo", params("shop_id", shopId, "keyword", keyword, "page", page), CustomShopStoreInfoEntity.class, callback);
    }

    public static void customCouponList(String shopId, String goodsId, SimpleHttpCallback<CustomCouponListEntity> callback) {
        post("customCouponList", params("shop_id", shopId, "goods_id", goodsId), CustomCouponListEntity.class, callback);
    }

    public static void customGetCoupon(String couponId, SimpleHttpCallback<BaseEntity> callback) {
        post("customGetCoupon", params("coupon_id", couponId), BaseEntity.class, callback);
    }

    /** type 1 puts the goods on the user's shelf at price, 0 takes it off. */
    public static void customAdjustPrice(String goodsId, String price, String originalPrice, String rebatePrice, int type, SimpleHttpCallback<BaseEntity> callback) {
        post("customAdjustPrice", params("goods_id", goodsId, "price", price, "original_price", originalPrice, "rebate_price", rebatePrice, "type", type), BaseEntity.class, callback);
    }

    public static void customSharePic(int type, int subType, String goodsId, SimpleHttpCallback<CustomShareInfoEntity> callback) {
        post("customSharePic", params("type", type, "sub_type", subType, "goods_id", goodsId), CustomShareInfoEntity.class, callback);
    }

    public static void customShareMini(String boutiqueId, String goodsId, SimpleHttpCallback<CustomShareInfoEntity> callback) {
        post("customShareMini", params("boutique_id", boutiqueId, "goods_id", goodsId), CustomShareInfoEntity.class, callback);
    }

    public static void searchHotKey(int type, SimpleHttpCallback<SearchHotKeyEntity> callback) {
        post("searchHotKey", params("type", type), SearchHotKeyEntity.class, callback);
    }

    public static void getH5Host(SimpleHttpCallback<WebUrlHostUtils.H5HostEntity> callback) {
        post("getH5Host", params(), WebUrlHostUtils.H5HostEntity.class, callback);
    }

    /** Puts buyNum of the goods' SKU skuId into the user's cart. */
    public static void liveCartAdd(int source, String anchorId, String goodsId, String skuId, int goodsType, int buyNum, SimpleHttpCallback<BaseEntity> callback) {
        post("liveCartAdd", params("source", source, "anchor_id", anchorId, "goods_id", goodsId, "sku_id", skuId, "goods_type", goodsType, "buy_num", buyNum), BaseEntity.class, callback);
    }

    // ShoppingCartUtils' order actions: custom orders and Ali orders

    public static void customCancelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("customCancelOrder", params("order_id", orderId), BaseEntity.class, callback);
    }

    public static void alibbCancelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("alibbCancelOrder", params("order_id", orderId), BaseEntity.class, callback);
    }

    public static void customDelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("customDelOrder", params("order_id", orderId), BaseEntity.class, callback);
    }

    public static void alibbDelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("alibbDelOrder", params("order_id", orderId), BaseEntity.class, callback);
    }

    public static void customSureReceivingOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("customSureReceivingOrder", params("order_id", orderId), BaseEntity.class, callback);
    }

    public static void alibbSureReceivingOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("alibbSureReceivingOrder", params("order_id", orderId), BaseEntity.class, callback);
    }

    public static void customPayOrder(String orderId, int payType, int useCredit, SimpleHttpCallback<AliOrderInfoEntity> callback) {
        post("customPayOrder", params("order_id", orderId, "pay_type", payType, "use_credit", useCredit), AliOrderInfoEntity.class, callback);
    }

    public static void alibbPayOrder(String orderId, int payType, int useCredit, SimpleHttpCallback<AliOrderInfoEntity> callback) {
        post("alibbPayOrder", params("order_id", orderId, "pay_type", payType, "use_credit", useCredit), AliOrderInfoEntity.class, callback);
    }

    // ---- cart, order details, payment ----

    // ---- refunds, returns, logistics ----

    // ---- live-video goods ----
}
