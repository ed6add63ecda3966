package com.velrozo.manager;

import com.commonlib.entity.BaseEntity;
import com.commonlib.model.net.OkBaseHttpImpl;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.velrozo.entity.classify.CommodityClassifyEntity;
import com.velrozo.entity.commodity.CommodityBulletScreenEntity;
import com.velrozo.entity.home.AdListEntity;
import com.velrozo.entity.home.CrazyBuyEntity;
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

    // ---- search results ----

    // ---- self-run mall ----

    // ---- cart, order details, payment ----

    // ---- refunds, returns, logistics ----

    // ---- live-video goods ----
}
