package com.velrozo.manager;

import com.commonlib.entity.BaseEntity;
import com.commonlib.model.net.OkBaseHttpImpl;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.velrozo.entity.customShop.CartSubmitEntity;
import com.velrozo.entity.customShop.CustomOrderDetailsEntity;
import com.velrozo.entity.customShop.ShoppingCartEntity;
import com.velrozo.entity.home.AdListEntity;
import com.velrozo.entity.home.DDQEntity;
import com.velrozo.entity.liveOrder.AliOrderInfoEntity;
import com.velrozo.entity.liveOrder.CustomLogisticsInfoEntity;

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

    // ---- cart, order details, payment ----

    /**
     * The signed-in user's cart, by shop, and its goods that can no longer be bought.
     */
    public static void liveCartList(SimpleHttpCallback<ShoppingCartEntity> callback) {
        post("liveCartList", params(), ShoppingCartEntity.class, callback);
    }

    public static void liveCartAdd(int source, String anchorId, String goodsId, String skuId, int goodsType, int buyNum, SimpleHttpCallback<BaseEntity> callback) {
        post("liveCartAdd", params("source", source, "anchor_id", anchorId, "goods_id", goodsId, "sku_id", skuId, "goods_type", goodsType, "buy_num", buyNum), BaseEntity.class, callback);
    }

    public static void liveCartAdjustNum(String id, String num, SimpleHttpCallback<BaseEntity> callback) {
        post("liveCartAdjustNum", params("id", id, "num", num), BaseEntity.class, callback);
    }

    /**
     * Removes the cart goods of the comma-joined ids.
     */
    public static void liveCartDel(String ids, SimpleHttpCallback<BaseEntity> callback) {
        post("liveCartDel", params("ids", ids), BaseEntity.class, callback);
    }

    /**
     * Settles the cart goods of the comma-joined ids into the orders they make.
     */
    public static void liveCartSubmit(String ids, SimpleHttpCallback<CartSubmitEntity> callback) {
        post("liveCartSubmit", params("ids", ids), CartSubmitEntity.class, callback);
    }

    public static void customOrderDetail(String orderId, SimpleHttpCallback<CustomOrderDetailsEntity> callback) {
        post("customOrderDetail", params("order_id", orderId), CustomOrderDetailsEntity.class, callback);
    }

    public static void customLogisticsInfo(String orderId, int type, SimpleHttpCallback<CustomLogisticsInfoEntity> callback) {
        post("customLogisticsInfo", params("order_id", orderId, "type", type), CustomLogisticsInfoEntity.class, callback);
    }

    /**
     * Asks the platform to step in after a refused refund.
     */
    public static void customRefundOrderUp(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("customRefundOrderUp", params("order_id", orderId), BaseEntity.class, callback);
    }

    public static void customCancelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("customCancelOrder", params("order_id", orderId), BaseEntity.class, callback);
    }

    public static void customDelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("customDelOrder", params("order_id", orderId), BaseEntity.class, callback);
    }

    public static void customSureReceivingOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("customSureReceivingOrder", params("order_id", orderId), BaseEntity.class, callback);
    }

    /**
     * What the payment SDK needs to pay the order: pay type 1 WeChat Pay, 2 Alipay, 5 the pay page.
     */
    public static void customPayOrder(String orderId, int payType, int useBalance, SimpleHttpCallback<AliOrderInfoEntity> callback) {
        post("customPayOrder", params("order_id", orderId, "pay_type", payType, "use_balance", useBalance), AliOrderInfoEntity.class, callback);
    }

    public static void alibbCancelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("alibbCancelOrder", params("order_id", orderId), BaseEntity.class, callback);
    }

    public static void alibbDelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("alibbDelOrder", params("order_id", orderId), BaseEntity.class, callback);
    }

    public static void alibbSureReceivingOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("alibbSureReceivingOrder", params("order_id", orderId), BaseEntity.class, callback);
    }

    public static void alibbPayOrder(String orderId, int payType, int useBalance, SimpleHttpCallback<AliOrderInfoEntity> callback) {
        post("alibbPayOrder", params("order_id", orderId, "pay_type", payType, "use_balance", useBalance), AliOrderInfoEntity.class, callback);
    }

    // ---- refunds, returns, logistics ----

    // ---- live-video goods ----
}
