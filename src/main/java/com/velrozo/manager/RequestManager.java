package com.velrozo.manager;

import com.commonlib.entity.BaseEntity;
import com.commonlib.model.net.OkBaseHttpImpl;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.velrozo.entity.commodity.TaobaoCommodityImagesEntity;
import com.velrozo.entity.home.AdListEntity;
import com.velrozo.entity.home.BandGoodsEntity;
import com.velrozo.entity.home.BandInfoEntity;
import com.velrozo.entity.home.BrandDetailEntity;
import com.velrozo.entity.home.DDQEntity;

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

    // ---- self-run mall ----

    // ---- cart, order details, payment ----

    // ---- refunds, returns, logistics ----

    // ---- live-video goods ----
}
