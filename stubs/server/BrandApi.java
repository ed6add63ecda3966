package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The API server stand-in's brand endpoints. The seed's "brand_cates" are the brand categories,
 * "brands" the brands (each with its cate_id), "brand_goods" the brands' goods (each with its
 * brand_id) and "brand_shops" the goods' shops.
 */
class BrandApi {
    static final int PAGE_SIZE = 10;

    static void register(ApiServer server) {
        server.register("superLargeBrand", request -> largeBrand(server.data, request.intParam("page", 1), request.param("cate_id")));
        server.register("superBrandInfo", request -> brandInfo(server.data, request.intParam("page", 1), request.param("cate_id")));
        server.register("superBrandDetail", request -> brandDetail(server.data, request.param("id")));
        server.register("getTaobaoGoodsImages", request -> goodsImages(server.data, request.param("id")));
    }

    /** The brands of the category ("0" or empty: of all), in seed order. */
    static JsonArray brandsOf(JsonObject data, String cateId) {
        JsonArray brands = new JsonArray();
        for (JsonElement brand : data.getAsJsonArray("brands")) {
            if (cateId.isEmpty() || cateId.equals("0") || cateId.equals(brand.getAsJsonObject().get("cate_id").getAsString())) {
                brands.add(brand);
            }
        }
        return brands;
    }

    static JsonArray goodsOf(JsonObject data, String brandId) {
        JsonArray goods = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("brand_goods")) {
            if (brandId.equals(item.getAsJsonObject().get("brand_id").getAsString())) {
                goods.add(item);
            }
        }
        return goods;
    }

    /** All categories, and a page of the category's brands, each with its goods under "item". */
    static JsonObject largeBrand(JsonObject data, int page, String cateId) {
        JsonArray list = new JsonArray();
        for (JsonElement brand : ApiServer.page(brandsOf(data, cateId), page, PAGE_SIZE)) {
            JsonObject row = brand.getAsJsonObject().deepCopy();
            row.add("item", goodsOf(data, row.get("id").getAsString()));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("cate_list", data.getAsJsonArray("brand_cates"));
        answer.add("list", list);
        return ApiServer.ok(answer);
    }

    /** A page of the category's brands. */
    static JsonObject brandInfo(JsonObject data, int page, String cateId) {
        JsonObject answer = new JsonObject();
        answer.add("list", ApiServer.page(brandsOf(data, cateId), page, PAGE_SIZE));
        return ApiServer.ok(answer);
    }

    /** The brand's goods under list.items. */
    static JsonObject brandDetail(JsonObject data, String brandId) {
        for (JsonElement brand : data.getAsJsonArray("brands")) {
            if (brandId.equals(brand.getAsJsonObject().get("id").getAsString())) {
                JsonObject list = new JsonObject();
                list.add("items", goodsOf(data, brandId));
                JsonObject answer = new JsonObject();
                answer.add("list", list);
                return ApiServer.ok(answer);
            }
        }
        return ApiServer.fail(0, "品牌不存在");
    }

    /** A goods item's pictures and its shop's title and link. */
    static JsonObject goodsImages(JsonObject data, String itemId) {
        for (JsonElement element : data.getAsJsonArray("brand_goods")) {
            JsonObject item = element.getAsJsonObject();
            if (itemId.equals(item.get("itemid").getAsString())) {
                JsonObject answer = new JsonObject();
                JsonArray images = new JsonArray();
                images.add(item.get("itempic"));
                answer.add("images", images);
                for (JsonElement shop : data.getAsJsonArray("brand_shops")) {
                    if (item.get("shopid").equals(shop.getAsJsonObject().get("shopid"))) {
                        answer.add("shop_title", shop.getAsJsonObject().get("shop_title"));
                        answer.add("shop_url", shop.getAsJsonObject().get("shop_url"));
                    }
                }
                return ApiServer.ok(answer);
            }
        }
        return ApiServer.fail(0, "商品不存在");
    }
}
