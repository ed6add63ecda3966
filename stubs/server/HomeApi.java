package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The API server stand-in's endpoints of the home page, the crazy-buy ranking and the hot
 * recommend bullet screen. The seed's "home_ads" (the home page's and crazy buy's ad goods) join
 * the ad places of "ads"; "classify" are the goods categories, "crazy_ranking" the ranked goods
 * (each with its category cid), "bullet_screens" the bullet screen's messages.
 */
class HomeApi {

    static void register(ApiServer server) {
        server.data.getAsJsonArray("ads").addAll(server.data.getAsJsonArray("home_ads"));
        server.register("commodityClassify", request -> classify(server.data, request.param("parent_id")));
        server.register("getLocalRanking", request -> ranking(server.data, request.intParam("type", 1), request.param("cid"),
                request.intParam("page", 1), request.intParam("size", 10)));
        server.register("commodityBulletScreen", request -> {
            JsonObject answer = new JsonObject();
            answer.add("data", server.data.getAsJsonArray("bullet_screens"));
            return ApiServer.ok(answer);
        });
    }

    /** The categories under the parent (an empty parent: the top ones). */
    static JsonObject classify(JsonObject data, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement category : data.getAsJsonArray("classify")) {
            if (category.getAsJsonObject().get("parent_id").getAsString().equals(parentId)) {
                list.add(category);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return ApiServer.ok(answer);
    }

    /**
     * A page of the category's goods ("0": all), most first by the rank type's figure: 1 the last
     * two hours' sales, 2 the day's sales, any other the hot-push index.
     */
    static JsonObject ranking(JsonObject data, int type, String cid, int page, int size) {
        final String figure = type == 1 ? "two_hours_sales" : type == 2 ? "daily_sales" : "hot_push";
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray("crazy_ranking")) {
            if (cid.equals("0") || item.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                goods.add(item.getAsJsonObject());
            }
        }
        goods.sort(Comparator.comparingDouble((JsonObject item) -> item.get(figure).getAsDouble()).reversed());
        JsonArray sorted = new JsonArray();
        goods.forEach(sorted::add);
        JsonObject answer = new JsonObject();
        answer.add("list", ApiServer.page(sorted, page, size));
        return ApiServer.ok(answer);
    }
}
