package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The API server stand-in's self-run mall endpoints. The seed's "custom_goods" are the mall's goods
 * (each with its SKUs, "skus", or its own "stock" when it has none), "custom_shops" its stores,
 * "custom_coupons" the store coupons. What users do is kept per user (the token): claimed coupons
 * in "custom_coupon_claims", boutique shelves in "custom_shelves", and cart rows in "cart".
 */
class CustomShopApi {

    static void register(ApiServer server) {
        JsonObject data = server.data;
        server.register("customShopGoodsDetails", request -> details(data, request));
        server.register("customShopGoodsList", request -> goodsList(data, request));
        server.register("customStoreCfg", request -> ApiServer.ok(data.getAsJsonObject("custom_store_cfg").deepCopy()));
        server.register("customShopStoreInfo", request -> storeInfo(data, request));
        server.register("customCouponList", request -> couponList(data, request));
        server.register("customGetCoupon", request -> getCoupon(data, request));
        server.register("customAdjustPrice", request -> adjustPrice(data, request));
        server.register("customSharePic", request -> sharePic(data, request));
        server.register("customShareMini", request -> shareMini(data, request));
        server.register("searchHotKey", request -> hotKeys(data));
        server.register("getH5Host", request -> h5Host(data, request));
        // The mall's goods go into the carts of OrderApi, which keeps the carts.
        for (JsonElement element : data.getAsJsonArray("custom_goods")) {
            JsonObject goods = element.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.add("goods_id", goods.get("goods_id"));
            entry.add("goods_name", goods.get("goods_name"));
            entry.add("goods_img", goods.get("image"));
            entry.add("shop_id", goods.get("shop_id"));
            entry.add("shop_name", shop(data, goods.get("shop_id").getAsString()).get("shop_name"));
            entry.addProperty("goods_type", 3);
            entry.addProperty("on_sale", onSale(goods));
            JsonArray skus = new JsonArray();
            for (JsonElement skuElement : goods.getAsJsonArray("skus")) {
                JsonObject sku = skuElement.getAsJsonObject();
                StringBuilder name = new StringBuilder();
                for (JsonElement attribute : sku.getAsJsonArray("attributes")) {
                    name.append(attribute.getAsJsonObject().get("attributeValue").getAsString());
                }
                JsonObject cartSku = new JsonObject();
                cartSku.add("sku_id", sku.get("specId"));
                cartSku.addProperty("sku_name", name.toString());
                cartSku.add("price", sku.get("salePrice"));
                cartSku.add("stock", sku.get("stock"));
                skus.add(cartSku);
            }
            if (skus.size() == 0) {
                JsonObject cartSku = new JsonObject();
                cartSku.addProperty("sku_id", "");
                cartSku.addProperty("sku_name", "");
                cartSku.add("price", goods.get("price"));
                cartSku.addProperty("stock", stock(goods));
                skus.add(cartSku);
            }
            entry.add("skus", skus);
            data.getAsJsonArray("cart_catalog").add(entry);
        }
    }

    private static JsonObject goods(JsonObject data, String goodsId) {
        for (JsonElement goods : data.getAsJsonArray("custom_goods")) {
            if (goods.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) {
                return goods.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject shop(JsonObject data, String shopId) {
        for (JsonElement shop : data.getAsJsonArray("custom_shops")) {
            if (shop.getAsJsonObject().get("shop_id").getAsString().equals(shopId)) {
                return shop.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's own object under key (made when missing). */
    private static JsonObject ofUser(JsonObject data, String key, String user) {
        if (!data.has(key)) {
            data.add(key, new JsonObject());
        }
        JsonObject all = data.getAsJsonObject(key);
        if (!all.has(user)) {
            all.add(user, new JsonObject());
        }
        return all.getAsJsonObject(user);
    }

    private static boolean onSale(JsonObject goods) {
        return goods.get("status").getAsInt() == 1 && goods.get("shelf").getAsInt() == 1;
    }

    /** A SKU's stock, or the goods' own stock when it has no SKUs. */
    private static int stock(JsonObject goods) {
        if (goods.has("stock")) {
            return goods.get("stock").getAsInt();
        }
        int stock = 0;
        for (JsonElement sku : goods.getAsJsonArray("skus")) {
            stock += sku.getAsJsonObject().get("stock").getAsInt();
        }
        return stock;
    }

    private static JsonObject listItem(JsonObject goods) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"goods_id", "goods_name", "image", "price", "original_price", "rebate_price", "commission"}) {
            item.add(key, goods.get(key));
        }
        item.addProperty("sales", goods.get("sales").getAsString());
        return item;
    }

    static JsonObject details(JsonObject data, ApiServer.Request request) {
        JsonObject goods = goods(data, request.param("goods_id"));
        if (goods == null) {
            return ApiServer.fail(0, "商品不存在");
        }
        JsonObject shop = shop(data, goods.get("shop_id").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("subject", goods.get("goods_name"));
        answer.add("salePrice", goods.get("price"));
        answer.add("referencePrice", goods.get("original_price"));
        answer.addProperty("soldOut", goods.get("sales").getAsString());
        answer.addProperty("amountOnSale", stock(goods));
        answer.add("goods_img", goods.get("image"));
        for (String key : new String[]{"introduction", "unit", "offerTags", "images", "descriptionArray", "goods_rebate", "commission", "earn", "shop_id", "status", "shelf"}) {
            answer.add(key, goods.get(key));
        }
        answer.add("shop_name", shop.get("shop_name"));
        answer.add("shop_logo", shop.get("shop_logo"));
        boolean shown = request.user != null && ofUser(data, "custom_shelves", request.user).has(goods.get("goods_id").getAsString());
        answer.addProperty("boutique_is_show", shown ? 1 : 0);
        JsonArray skus = new JsonArray();
        for (JsonElement seedSku : goods.getAsJsonArray("skus")) {
            JsonObject sku = seedSku.getAsJsonObject().deepCopy();
            sku.add("amountOnSale", sku.get("stock"));
            skus.add(sku);
        }
        answer.add("skuInfos", skus);
        return ApiServer.ok(answer);
    }

    /** The goods on sale of a type whose name holds the keyword, sorted by sales (2) or price (3), "d" descending. */
    static JsonObject goodsList(JsonObject data, ApiServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("custom_goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (onSale(goods) && goods.get("goods_name").getAsString().contains(request.param("keyword"))
                    && (request.param("type_id").isEmpty() || request.param("type_id").equals(goods.get("type_id").getAsString()))) {
                found.add(goods);
            }
        }
        String sort = request.param("sort");
        Comparator<JsonObject> order = null;
        if (sort.startsWith("2")) {
            order = Comparator.comparingLong(goods -> goods.get("sales").getAsLong());
        } else if (sort.startsWith("3")) {
            order = Comparator.comparing(goods -> new BigDecimal(goods.get("price").getAsString()));
        }
        if (order != null) {
            found.sort(sort.endsWith("d") ? order.reversed() : order);
        }
        JsonArray all = new JsonArray();
        for (JsonObject goods : found) {
            all.add(listItem(goods));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", ApiServer.page(all, request.intParam("page", 1), request.intParam("page_size", 10)));
        return ApiServer.ok(answer);
    }

    static JsonObject storeInfo(JsonObject data, ApiServer.Request request) {
        JsonObject shop = shop(data, request.param("shop_id"));
        if (shop == null) {
            return ApiServer.fail(0, "店铺不存在");
        }
        JsonArray all = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("custom_goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (onSale(goods) && goods.get("shop_id").equals(shop.get("shop_id")) && goods.get("goods_name").getAsString().contains(request.param("keyword"))) {
                all.add(listItem(goods));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("shop", shop.deepCopy());
        answer.add("list", ApiServer.page(all, request.intParam("page", 1), 10));
        return ApiServer.ok(answer);
    }

    /** The store's coupons for all its goods or for this goods. */
    static JsonObject couponList(JsonObject data, ApiServer.Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("custom_coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            String goodsId = coupon.get("goods_id").getAsString();
            if (coupon.get("shop_id").getAsString().equals(request.param("shop_id")) && (goodsId.isEmpty() || goodsId.equals(request.param("goods_id")))) {
                list.add(coupon);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return ApiServer.ok(answer);
    }

    /** A user claims a coupon once. */
    static JsonObject getCoupon(JsonObject data, ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.fail(0, "请先登录");
        }
        boolean known = false;
        for (JsonElement coupon : data.getAsJsonArray("custom_coupons")) {
            known |= coupon.getAsJsonObject().get("id").getAsString().equals(request.param("coupon_id"));
        }
        if (!known) {
            return ApiServer.fail(0, "优惠券不存在");
        }
        JsonObject claimed = ofUser(data, "custom_coupon_claims", request.user);
        if (claimed.has(request.param("coupon_id"))) {
            return ApiServer.fail(0, "您已领取过该优惠券");
        }
        claimed.addProperty(request.param("coupon_id"), true);
        return ApiServer.ok(new JsonObject());
    }

    /** type 1 puts the goods on the user's shelf at a price at most the store's cap above its own; 0 takes it off. */
    static JsonObject adjustPrice(JsonObject data, ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.fail(0, "请先登录");
        }
        JsonObject goods = goods(data, request.param("goods_id"));
        if (goods == null) {
            return ApiServer.fail(0, "商品不存在");
        }
        JsonObject shelf = ofUser(data, "custom_shelves", request.user);
        String goodsId = goods.get("goods_id").getAsString();
        if (request.intParam("type", 0) == 0) {
            if (shelf.remove(goodsId) == null) {
                return ApiServer.fail(0, "商品未上架");
            }
            return ApiServer.ok(new JsonObject());
        }
        BigDecimal price;
        try {
            price = new BigDecimal(request.param("price"));
        } catch (NumberFormatException e) {
            return ApiServer.fail(0, "请输入上架价格");
        }
        BigDecimal added = price.subtract(new BigDecimal(goods.get("price").getAsString()));
        int max = data.getAsJsonObject("custom_store_cfg").get("boutique_goodsprice_max").getAsInt();
        if (added.signum() < 0 || added.compareTo(BigDecimal.valueOf(max)) > 0) {
            return ApiServer.fail(0, "加价不能超过" + max + "元");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("price", price.toPlainString());
        entry.addProperty("original_price", request.param("original_price"));
        shelf.add(goodsId, entry);
        return ApiServer.ok(new JsonObject());
    }

    static JsonObject sharePic(JsonObject data, ApiServer.Request request) {
        JsonObject goods = goods(data, request.param("goods_id"));
        if (goods == null) {
            return ApiServer.fail(0, "商品不存在");
        }
        JsonObject answer = new JsonObject();
        answer.add("lists", goods.get("poster"));
        return ApiServer.ok(answer);
    }

    /** The mini program card of the user's shop (boutique_id), opened on a goods when one is given. */
    static JsonObject shareMini(JsonObject data, ApiServer.Request request) {
        JsonObject mini = data.getAsJsonObject("custom_mini_share");
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"miniProgramType", "miniId", "title", "desc"}) {
            answer.add(key, mini.get(key));
        }
        String path = mini.get("path").getAsString() + "?boutique_id=" + request.param("boutique_id");
        answer.addProperty("miniPath", request.param("goods_id").isEmpty() ? path : path + "&goods_id=" + request.param("goods_id"));
        answer.addProperty("thum", "");
        return ApiServer.ok(answer);
    }

    static JsonObject hotKeys(JsonObject data) {
        JsonArray list = new JsonArray();
        for (JsonElement key : data.getAsJsonArray("custom_hot_keys")) {
            JsonObject item = new JsonObject();
            item.add("keyword", key);
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", list);
        return ApiServer.ok(answer);
    }

    static JsonObject h5Host(JsonObject data, ApiServer.Request request) {
        JsonObject answer = new JsonObject();
        answer.add("h5_host", data.get("custom_h5_host"));
        answer.addProperty("xy_id", request.user == null ? "" : request.user);
        return ApiServer.ok(answer);
    }

}
