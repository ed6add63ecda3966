package com.velrozo.manager;

import com.commonlib.entity.BaseEntity;
import com.commonlib.model.net.OkBaseHttpImpl;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.velrozo.entity.SearchSuningCommodityListEntity;
import com.velrozo.entity.classify.CommodityClassifyEntity;
import com.velrozo.entity.commodity.CommodityBulletScreenEntity;
import com.velrozo.entity.commodity.SearchJDCommodityListEntity;
import com.velrozo.entity.commodity.SearchPDDCommodityListEntity;
import com.velrozo.entity.commodity.SearchTBCommodityListEntity;
import com.velrozo.entity.commodity.SearchVipshipCommodityListEntity;
import com.velrozo.entity.commodity.TaobaoCommodityImagesEntity;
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
        post("getLocalRanking", params("type", rankType, "cid", cateId, "page", page, "size", pageSize), CrazyBuyEntity.class, callback);
    }

    /**
     * The bullet screen's latest messages.
     */
    public static void commodityBulletScreen(SimpleHttpCallback<CommodityBulletScreenEntity> callback) {
        post("commodityBulletScreen", params(), CommodityBulletScreenEntity.class, callback);
    }

    // ---- brand pages ----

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

    // ---- search results ----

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

    // ---- self-run mall ----

    // ---- cart, order details, payment ----

    // ---- refunds, returns, logistics ----

    // ---- live-video goods ----

    /**
     * A page of the official goods a video can carry: by keyword, goods type and category (0: all).
     */
    public static void liveOfficialGoodsList(String keyword, int type, int cateId, int page, int pageSize, SimpleHttpCallback<LiveGoodsTypeListEntity> callback) {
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
