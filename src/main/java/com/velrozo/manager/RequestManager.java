package com.velrozo.manager;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.CustomCouponListEntity;
import com.commonlib.model.net.OkBaseHttpImpl;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.velrozo.entity.MyShopEntity;
import com.velrozo.entity.SearchSuningCommodityListEntity;
import com.velrozo.entity.classify.CommodityClassifyEntity;
import com.velrozo.entity.commodity.CommodityBulletScreenEntity;
import com.velrozo.entity.commodity.SearchHotKeyEntity;
import com.velrozo.entity.commodity.SearchJDCommodityListEntity;
import com.velrozo.entity.commodity.SearchPDDCommodityListEntity;
import com.velrozo.entity.commodity.SearchTBCommodityListEntity;
import com.velrozo.entity.commodity.SearchVipshipCommodityListEntity;
import com.velrozo.entity.commodity.TaobaoCommodityImagesEntity;
import com.velrozo.entity.customShop.CartSubmitEntity;
import com.velrozo.entity.customShop.CustomOrderDetailsEntity;
import com.velrozo.entity.customShop.CustomOrderListEntity;
import com.velrozo.entity.customShop.CustomShareInfoEntity;
import com.velrozo.entity.customShop.CustomShopStoreInfoEntity;
import com.velrozo.entity.customShop.CustomStoreCfgEntity;
import com.velrozo.entity.customShop.CustomOrderRefundDetailsEntity;
import com.velrozo.entity.customShop.ShoppingCartEntity;
import com.velrozo.entity.home.AdListEntity;
import com.velrozo.entity.home.BandGoodsEntity;
import com.velrozo.entity.home.BandInfoEntity;
import com.velrozo.entity.home.BrandDetailEntity;
import com.velrozo.entity.home.CrazyBuyEntity;
import com.velrozo.entity.home.DDQEntity;
import com.velrozo.entity.live.LiveGoodsTypeListEntity;
import com.velrozo.entity.live.LiveShareInfoEntity;
import com.velrozo.entity.live.LiveUserInfoEntity;
import com.velrozo.entity.live.VideoListEntity;
import com.velrozo.entity.liveOrder.AliGoodsDetailsEntity;
import com.velrozo.entity.liveOrder.AddressListEntity;
import com.velrozo.entity.liveOrder.AliOrderInfoEntity;
import com.velrozo.entity.liveOrder.CustomLogisticsInfoEntity;
import com.velrozo.util.WebUrlHostUtils;
import com.velrozo.entity.liveOrder.LogisticsCompanyListEntity;
import com.velrozo.entity.liveOrder.OrderRefundReasonListEntity;
import com.velrozo.entity.mine.setting.UploadEntity;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's API calls: each sends its arguments to the API server and hands the answer, parsed
 * into the entity its caller expects, to the callback.
 */
public class RequestManager {

    /**
     * Builds the form fields from alternating keys and values. For example, params("page", 2,
     * "size", 20) gives {page=2, size=20}. Each key and value goes through String.valueOf, so
     * numbers are sent as decimal text, and a null value is sent as the text "null" rather than
     * left out. A repeated key keeps its first place but takes the last value. No arguments give
     * an empty map.
     */
    private static Map<String, String> params(Object... keysAndValues) {
        Map<String, String> params = new LinkedHashMap<>();
        // The i + 1 bound drops an unpaired last key instead of reading past the array. For
        // example, params("a", 1, "b") gives {a=1}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(String.valueOf(keysAndValues[i]), String.valueOf(keysAndValues[i + 1]));
        }
        return params;
    }

    /**
     * Every call except upload goes through here. The path is the API name, the fields are the
     * form body, and the answer is parsed into entityClass before it reaches the callback, so
     * entityClass must match the callback's type.
     */
    private static <T extends BaseEntity> void post(String path, Map<String, String> params, Class<T> entityClass, SimpleHttpCallback<T> callback) {
        OkBaseHttpImpl.getInstance().post(path, params, entityClass, callback);
    }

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

    /**
     * The goods categories under parentId (an empty id: the top ones).
     */
    public static void commodityClassify(String parentId, SimpleHttpCallback<CommodityClassifyEntity> callback) {
        post("commodityClassify", params("parent_id", parentId), CommodityClassifyEntity.class, callback);
    }

    /**
     * Page `page` of a crazy-buy ranking: rankType 1 the last two hours' sales, 2 the day's, 3 the
     * hot-push index; cateId a category, "0" all.
     */
    public static void getLocalRanking(int rankType, String cateId, int page, int pageSize, SimpleHttpCallback<CrazyBuyEntity> callback) {
        // This endpoint reads "cid" and "size", while others read "cate_id", "page_size" or
        // "pageSize". Each key must stay as its endpoint expects, so they cannot be made uniform.
        post("getLocalRanking", params("type", rankType, "cid", cateId, "page", page, "size", pageSize), CrazyBuyEntity.class, callback);
    }

    /**
     * The bullet screen's latest messages.
     */
    public static void commodityBulletScreen(SimpleHttpCallback<CommodityBulletScreenEntity> callback) {
        // A call with no arguments still posts, with an empty form body.
        post("commodityBulletScreen", params(), CommodityBulletScreenEntity.class, callback);
    }

    /**
     * The brand categories and page `page` of the brands of category cateId ("0": all), each with
     * its goods.
     */
    public static void superLargeBrand(int page, String cateId, SimpleHttpCallback<BandGoodsEntity> callback) {
        post("superLargeBrand", params("page", page, "cate_id", cateId), BandGoodsEntity.class, callback);
    }

    /**
     * Page `page` of the brands of category cateId.
     */
    public static void superBrandInfo(int page, String cateId, SimpleHttpCallback<BandInfoEntity> callback) {
        post("superBrandInfo", params("page", page, "cate_id", cateId), BandInfoEntity.class, callback);
    }

    /**
     * The goods of the brand brandId.
     */
    public static void superBrandDetail(String brandId, SimpleHttpCallback<BrandDetailEntity> callback) {
        post("superBrandDetail", params("id", brandId), BrandDetailEntity.class, callback);
    }

    /**
     * A goods item's images and its shop.
     */
    public static void getTaobaoGoodsImages(String itemId, SimpleHttpCallback<TaobaoCommodityImagesEntity> callback) {
        post("getTaobaoGoodsImages", params("id", itemId), TaobaoCommodityImagesEntity.class, callback);
    }

    /**
     * A page of Taobao and Tmall goods whose title holds keyword, in the order sort, only those
     * with a coupon when hasCoupon is 1.
     */
    public static void searchTB(String keyword, int sort, String platform, int page, int hasCoupon, int isTmall, SimpleHttpCallback<SearchTBCommodityListEntity> callback) {
        post("searchTB", params("keyword", keyword, "sort", sort, "platform", platform, "page", page, "has_coupon", hasCoupon, "is_tmall", isTmall), SearchTBCommodityListEntity.class, callback);
    }

    /**
     * A page of JD goods whose title holds keyword, in the order sort; coupon 1: only those with a
     * coupon, 2: all.
     */
    public static void searchJD(String keyword, int sort, int page, int coupon, int isSelf, int isPingou, SimpleHttpCallback<SearchJDCommodityListEntity> callback) {
        post("searchJD", params("keyword", keyword, "sort", sort, "page", page, "coupon", coupon, "is_self", isSelf, "is_pingou", isPingou), SearchJDCommodityListEntity.class, callback);
    }

    /**
     * A page of Pinduoduo goods whose title holds keyword, in the order sort, only those with a
     * coupon when hasCoupon is 1.
     */
    public static void searchPdd(String keyword, int sort, int page, int hasCoupon, int isBrand, SimpleHttpCallback<SearchPDDCommodityListEntity> callback) {
        post("searchPdd", params("keyword", keyword, "sort", sort, "page", page, "has_coupon", hasCoupon, "is_brand", isBrand), SearchPDDCommodityListEntity.class, callback);
    }

    /**
     * A page of Vipshop goods whose title holds keyword, in the order sort.
     */
    public static void searchVipship(String keyword, int sort, int page, SimpleHttpCallback<SearchVipshipCommodityListEntity> callback) {
        post("searchVipship", params("keyword", keyword, "sort", sort, "page", page), SearchVipshipCommodityListEntity.class, callback);
    }

    /**
     * A page of pageSize Suning goods whose title holds keyword, in the order sort, only those
     * with a coupon when hasCoupon is 1.
     */
    public static void searchSuningCommodity(String keyword, int sort, int hasCoupon, int page, int pageSize, SimpleHttpCallback<SearchSuningCommodityListEntity> callback) {
        post("searchSuningCommodity", params("keyword", keyword, "sort", sort, "has_coupon", hasCoupon, "page", page, "page_size", pageSize), SearchSuningCommodityListEntity.class, callback);
    }

    public static void customShopGoodsDetails(String goodsId, SimpleHttpCallback<AliGoodsDetailsEntity> callback) {
        post("customShopGoodsDetails", params("goods_id", goodsId), AliGoodsDetailsEntity.class, callback);
    }

    /**
     * A page of the mall's goods: those of type typeId (empty: all) whose name holds keyword, in
     * the order sort asks (0 as listed, 2 / 2d sales up / down, 3 / 3d price up / down).
     */
    public static void customShopGoodsList(int page, int pageSize, String keyword, String typeId, String sort, SimpleHttpCallback<MyShopEntity> callback) {
        // sort is a String rather than an int because its values include "2d" and "3d".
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
        // The three prices are sent as the caller's strings, so their format is the caller's. They
        // are sent with type 0 too.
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
        // The ids use the same comma-joined form as liveCartDel.
        post("liveCartSubmit", params("ids", ids), CartSubmitEntity.class, callback);
    }

    /**
     * The self-run orders of the signed-in user (orderType 0) or of the user's shop (1), of a tab:
     * 0 all, 1 to pay, 2 to send, 3 to receive, 4 after-sale.
     */
    public static void customOrderList(int orderType, int tab, SimpleHttpCallback<CustomOrderListEntity> callback) {
        post("customOrderList", params("order_type", orderType, "tab", tab), CustomOrderListEntity.class, callback);
    }

    /**
     * The signed-in user's delivery addresses.
     */
    public static void addressList(SimpleHttpCallback<AddressListEntity> callback) {
        post("addressList", params(), AddressListEntity.class, callback);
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
        // The answer is what PayManager needs. The Alipay pay string goes to payWithStr, and the
        // WeChat Pay object goes to payWithObj.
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

    /**
     * This sends the same three fields as customPayOrder, to its own endpoint.
     */
    public static void alibbPayOrder(String orderId, int payType, int useBalance, SimpleHttpCallback<AliOrderInfoEntity> callback) {
        post("alibbPayOrder", params("order_id", orderId, "pay_type", payType, "use_balance", useBalance), AliOrderInfoEntity.class, callback);
    }

    /**
     * The refund reasons for the goods' state (1 not shipped, 2 not received, 3 received) of the
     * order.
     */
    public static void customGetRefundReasonList(String cargoStatus, String orderId, SimpleHttpCallback<OrderRefundReasonListEntity> callback) {
        post("customGetRefundReasonList", params("cargo_status", cargoStatus, "order_id", orderId), OrderRefundReasonListEntity.class, callback);
    }

    /**
     * Applies for a refund of the order (type 1 refund only, 2 return and refund), or modifies the
     * one it has; vouchers are the URLs of uploaded pictures.
     */
    public static void customCreateRefund(String orderId, int type, String cargoStatus, String reasonId, String refundMoney, String goodsIds, String describe, String vouchers, SimpleHttpCallback<BaseEntity> callback) {
        // Each picture must first go through upload with type "voucher", because only the URLs
        // from those answers are sent here. refundMoney is sent as the caller's string,
        // unformatted.
        post("customCreateRefund", params("order_id", orderId, "type", type, "cargo_status", cargoStatus, "reason_id", reasonId, "refund_money", refundMoney, "goods_ids", goodsIds, "describe", describe, "vouchers", vouchers), BaseEntity.class, callback);
    }

    public static void customQueryRefundDetail(String orderId, SimpleHttpCallback<CustomOrderRefundDetailsEntity> callback) {
        post("customQueryRefundDetail", params("order_id", orderId), CustomOrderRefundDetailsEntity.class, callback);
    }

    public static void customCancelRefundApply(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("customCancelRefundApply", params("order_id", orderId), BaseEntity.class, callback);
    }

    public static void alibbGetLogisticCompanyList(SimpleHttpCallback<LogisticsCompanyListEntity> callback) {
        post("alibbGetLogisticCompanyList", params(), LogisticsCompanyListEntity.class, callback);
    }

    /**
     * The logistics of the goods returned for the order's refund.
     */
    public static void customReturnGoods(String orderId, String companyId, String logisticsNo, String phone, String remark, String voucher, SimpleHttpCallback<BaseEntity> callback) {
        post("customReturnGoods", params("order_id", orderId, "company_id", companyId, "logistics_no", logisticsNo, "phone", phone, "remark", remark, "voucher", voucher), BaseEntity.class, callback);
    }

    /**
     * Uploads a file of the given kind ("voucher": a refund's picture); the answer has its URL.
     */
    public static void upload(File file, String type, SimpleHttpCallback<UploadEntity> callback) {
        // Unlike the other calls, the kind goes into the query string and the file goes as the
        // upload body. type is appended as given, so it must hold only characters valid in a
        // query.
        OkBaseHttpImpl.getInstance().upload("upload?type=" + type, file, UploadEntity.class, callback);
    }

    /**
     * A page of the official goods a video can carry: by keyword, goods type and category (0: all).
     */
    public static void liveOfficialGoodsList(String keyword, int type, int cateId, int page, int pageSize, SimpleHttpCallback<LiveGoodsTypeListEntity> callback) {
        // The live goods lists send "pageSize" in camel case, while the mall lists send
        // "page_size". Keep each key as its endpoint reads it.
        post("liveOfficialGoodsList", params("keyword", keyword, "type", type, "cate_id", cateId, "page", page, "pageSize", pageSize), LiveGoodsTypeListEntity.class, callback);
    }

    /**
     * A page of the custom shop's goods a video can carry, by keyword.
     */
    public static void liveCustomShopGoodsList(String keyword, int page, int pageSize, SimpleHttpCallback<LiveGoodsTypeListEntity> callback) {
        post("liveCustomShopGoodsList", params("keyword", keyword, "page", page, "pageSize", pageSize), LiveGoodsTypeListEntity.class, callback);
    }

    public static void liveFollow(String userId, SimpleHttpCallback<BaseEntity> callback) {
        post("liveFollow", params("user_id", userId), BaseEntity.class, callback);
    }

    public static void liveUnFollow(String userId, SimpleHttpCallback<BaseEntity> callback) {
        post("liveUnFollow", params("user_id", userId), BaseEntity.class, callback);
    }

    /**
     * Reports a live room (type 1) or a video (type 2) of user userId for the reason given.
     */
    public static void liveReport(int type, String roomId, String userId, String reason, SimpleHttpCallback<BaseEntity> callback) {
        post("liveReport", params("type", type, "room_id", roomId, "user_id", userId, "reason", reason), BaseEntity.class, callback);
    }

    /**
     * The signed-in user's live account.
     */
    public static void liveGetUserInfo(SimpleHttpCallback<LiveUserInfoEntity> callback) {
        post("liveGetUserInfo", params(), LiveUserInfoEntity.class, callback);
    }

    /**
     * The recorded videos, with whether the signed-in user follows each author.
     */
    public static void liveVideoList(SimpleHttpCallback<VideoListEntity> callback) {
        post("liveVideoList", params(), VideoListEntity.class, callback);
    }

    /**
     * What to share of a live room (type 1) or a video (type 3, sourceId its file id).
     */
    public static void liveShareInfo(int type, String anchorId, String sourceId, SimpleHttpCallback<LiveShareInfoEntity> callback) {
        post("liveShareInfo", params("type", type, "anchor_id", anchorId, "source_id", sourceId), LiveShareInfoEntity.class, callback);
    }
}
