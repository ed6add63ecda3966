package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The API server stand-in's goods search, one endpoint per platform. The seed's "search_goods"
 * holds each platform's goods (tb, jd, pdd, vip, suning) in the fields its answers carry. A search
 * keeps the goods whose title holds the keyword (in any case), only those with a coupon when asked,
 * sorts them by the platform's sort code (an unknown code keeps the seed's order) and answers one
 * page of them.
 */
class SearchApi {
    private static final int PAGE_SIZE = 10;

    static void register(ApiServer server) {
        server.register("sug", request -> suggest(server.data, request.param("q")));
        // Sort codes as "code", "key+" (low to high) or "key-" (high to low); the keys are sales,
        // price (after the coupon) and rate (commission over price).
        server.register("searchTB", request -> search(server.data, "tb", request, request.intParam("has_coupon", 0) == 1, PAGE_SIZE,
                sorts(2, "sales-", 3, "sales+", 4, "price-", 5, "price+", 6, "rate-")));
        server.register("searchJD", request -> search(server.data, "jd", request, request.intParam("coupon", 2) == 1, PAGE_SIZE,
                sorts(7, "sales-", 8, "sales+", 3, "price-", 4, "price+", 1, "rate-", 5, "rate+")));
        server.register("searchPdd", request -> search(server.data, "pdd", request, request.intParam("has_coupon", 0) == 1, PAGE_SIZE,
                sorts(6, "sales-", 5, "sales+", 4, "price-", 3, "price+", 2, "rate-", 14, "rate+")));
        server.register("searchVipship", request -> search(server.data, "vip", request, false, PAGE_SIZE,
                sorts(2, "sales-", 3, "sales+", 4, "price-", 5, "price+", 6, "rate-")));
        server.register("searchSuningCommodity", request -> search(server.data, "suning", request, request.intParam("has_coupon", 0) == 1,
                Math.max(1, request.intParam("page_size", PAGE_SIZE)), sorts(2, "sales-", 3, "price-", 4, "price+", 5, "rate-", 6, "rate+")));
    }

    private static Map<Integer, String> sorts(Object... codesAndOrders) {
        Map<Integer, String> sorts = new HashMap<>();
        for (int i = 0; i + 1 < codesAndOrders.length; i += 2) {
            sorts.put((Integer) codesAndOrders[i], (String) codesAndOrders[i + 1]);
        }
        return sorts;
    }

    static JsonObject search(JsonObject data, String platform, ApiServer.Request request, boolean couponOnly, int pageSize, Map<Integer, String> sorts) {
        // Suning's goods name their price, sales and coupon amount otherwise.
        boolean suning = platform.equals("suning");
        final String priceField = suning ? "final_price" : "coupon_price";
        final String salesField = suning ? "month_sales" : "sales_num";
        String couponField = suning ? "coupon_price" : "quan_price";
        String keyword = request.param("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonObject("search_goods").getAsJsonArray(platform)) {
            JsonObject goods = element.getAsJsonObject();
            if (goods.get("title").getAsString().toLowerCase(Locale.ROOT).contains(keyword)
                    && (!couponOnly || number(goods, couponField) > 0)) {
                found.add(goods);
            }
        }
        String order = sorts.get(request.intParam("sort", 0));
        if (order != null) {
            final String key = order.substring(0, order.length() - 1);
            Comparator<JsonObject> comparator = Comparator.comparingDouble(goods -> key.equals("sales") ? number(goods, salesField)
                    : key.equals("price") ? number(goods, priceField) : number(goods, "fan_price") / number(goods, priceField));
            found.sort(order.endsWith("-") ? comparator.reversed() : comparator);
        }
        JsonArray all = new JsonArray();
        for (JsonObject goods : found) {
            all.add(goods);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", ApiServer.page(all, request.intParam("page", 1), pageSize));
        return ApiServer.ok(answer);
    }

    private static double number(JsonObject goods, String field) {
        try {
            return Double.parseDouble(goods.get(field).getAsString());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Keyword suggestions: the titles of the goods of every platform that contain q, at most 10, each with its sales. */
    static JsonObject suggest(JsonObject data, String q) {
        JsonArray result = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> platform : data.getAsJsonObject("search_goods").entrySet()) {
            for (JsonElement goods : platform.getValue().getAsJsonArray()) {
                String title = goods.getAsJsonObject().get("title").getAsString();
                if (!q.isEmpty() && title.toLowerCase().contains(q.toLowerCase()) && result.size() < 10) {
                    JsonArray row = new JsonArray();
                    row.add(title);
                    row.add(goods.getAsJsonObject().get("sales_num"));
                    result.add(row);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return ApiServer.ok(answer);
    }
}
