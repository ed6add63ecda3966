package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The API server stand-in's cart and order endpoints. The seed's "cart_catalog" are the goods that
 * can go into a cart (each with its shop, goods type and specs: price and stock); "carts" are the
 * users' cart lines; "custom_orders" and "ali_orders" the users' self-run mall and 1688 orders; a
 * self-run order bought in a user's shop names that user as its shop_owner, with the shop's
 * brokerage. "addresses" are the users' delivery addresses. A user is the request's token. Order states: 0 unpaid, 1 paid, 2 shipped, 3 received,
 * 4 done, -1 closed.
 */
class OrderApi {
    private static int nextCartId = 1;

    static void register(ApiServer server) {
        JsonObject data = server.data;
        long now = System.currentTimeMillis();
        for (String key : new String[]{"custom_orders", "ali_orders"}) {
            for (JsonElement order : data.getAsJsonArray(key)) {
                JsonObject o = order.getAsJsonObject();
                // The seed gives the seconds left; the deadlines count from the server's start.
                o.addProperty("pay_deadline", now + 1000 * longOf(o, "pay_seconds_left"));
                o.addProperty("receive_deadline", now + 1000 * longOf(o, "receive_seconds_left"));
            }
        }
        server.register("liveCartList", r -> signedIn(r) ? cartList(data, r.user) : notSignedIn());
        server.register("liveCartAdd", r -> signedIn(r) ? cartAdd(data, r) : notSignedIn());
        server.register("liveCartAdjustNum", r -> signedIn(r) ? cartAdjust(data, r.user, r.param("id"), r.intParam("num", 0)) : notSignedIn());
        server.register("liveCartDel", r -> signedIn(r) ? cartDel(data, r.user, r.param("ids")) : notSignedIn());
        server.register("liveCartSubmit", r -> signedIn(r) ? cartSubmit(data, r.user, r.param("ids")) : notSignedIn());
        server.register("addressList", r -> signedIn(r) ? addressList(data, r.user) : notSignedIn());
        server.register("customOrderList", r -> signedIn(r) ? orderList(data, r.user, r.intParam("order_type", 0), r.intParam("tab", 0)) : notSignedIn());
        server.register("customOrderDetail", r -> signedIn(r) ? orderDetail(data, buyer(data, r.user, r.param("order_id")), r.param("order_id")) : notSignedIn());
        server.register("customLogisticsInfo", r -> signedIn(r) ? logistics(data, buyer(data, r.user, r.param("order_id")), r.param("order_id")) : notSignedIn());
        server.register("customRefundOrderUp", r -> signedIn(r) ? thirdIn(data, r.user, r.param("order_id")) : notSignedIn());
        for (String prefix : new String[]{"custom", "alibb"}) {
            String key = prefix.equals("custom") ? "custom_orders" : "ali_orders";
            server.register(prefix + "CancelOrder", r -> signedIn(r) ? change(data, key, r.user, r.param("order_id"), Arrays.asList(0), -1, "当前订单不能取消") : notSignedIn());
            server.register(prefix + "SureReceivingOrder", r -> signedIn(r) ? change(data, key, r.user, r.param("order_id"), Arrays.asList(2), 3, "当前订单不能确认收货") : notSignedIn());
            server.register(prefix + "DelOrder", r -> signedIn(r) ? change(data, key, r.user, r.param("order_id"), Arrays.asList(3, 4, -1), null, "当前订单不能删除") : notSignedIn());
            server.register(prefix + "PayOrder", r -> signedIn(r) ? pay(data, key, r.user, r.param("order_id"), r.intParam("pay_type", 0)) : notSignedIn());
        }
    }

    private static boolean signedIn(ApiServer.Request request) {
        return request.user != null && !request.user.isEmpty();
    }

    private static JsonObject notSignedIn() {
        return ApiServer.fail(0, "请先登录");
    }

    private static long longOf(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsLong() : 0;
    }

    static String str(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    static JsonObject find(JsonArray array, String idName, String id) {
        for (JsonElement element : array) {
            if (str(element.getAsJsonObject(), idName).equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject goods(JsonObject data, String goodsId) {
        return find(data.getAsJsonArray("cart_catalog"), "goods_id", goodsId);
    }

    private static JsonObject sku(JsonObject goods, String skuId) {
        return goods == null ? null : find(goods.getAsJsonArray("skus"), "sku_id", skuId);
    }

    /** A cart line can't be bought once its goods is off sale or its spec is out of stock. */
    private static boolean valid(JsonObject data, JsonObject line) {
        JsonObject goods = goods(data, str(line, "goods_id"));
        JsonObject sku = sku(goods, str(line, "sku_id"));
        return goods != null && goods.get("on_sale").getAsBoolean() && sku != null && sku.get("stock").getAsInt() > 0;
    }

    /** A cart line as the app reads it (OrderGoodsInfoEntity). */
    private static JsonObject cartGoods(JsonObject data, JsonObject line) {
        JsonObject goods = goods(data, str(line, "goods_id"));
        JsonObject sku = sku(goods, str(line, "sku_id"));
        JsonObject item = new JsonObject();
        for (String name : new String[]{"id", "goods_id", "anchor_id", "buy_num", "goods_type", "source"}) {
            item.add(name, line.get(name));
        }
        item.addProperty("goods_name", goods == null ? "" : str(goods, "goods_name"));
        item.addProperty("goods_img", goods == null ? "" : str(goods, "goods_img"));
        item.addProperty("sku_name", sku == null ? "" : str(sku, "sku_name"));
        item.addProperty("unit_price", sku == null ? "0" : str(sku, "price"));
        return item;
    }

    private static JsonArray userCart(JsonObject data, String user) {
        JsonArray lines = new JsonArray();
        for (JsonElement line : data.getAsJsonArray("carts")) {
            if (str(line.getAsJsonObject(), "user").equals(user)) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The user's cart lines, grouped by shop in the order they were added; the lines that can't be bought apart. */
    static JsonObject cartList(JsonObject data, String user) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        JsonArray invalid = new JsonArray();
        for (JsonElement element : userCart(data, user)) {
            JsonObject line = element.getAsJsonObject();
            if (!valid(data, line)) {
                invalid.add(cartGoods(data, line));
                continue;
            }
            JsonObject goods = goods(data, str(line, "goods_id"));
            JsonObject shop = shops.computeIfAbsent(str(goods, "shop_id"), id -> {
                JsonObject group = new JsonObject();
                group.addProperty("group_name", str(goods, "shop_name"));
                group.add("goods_list", new JsonArray());
                return group;
            });
            shop.getAsJsonArray("goods_list").add(cartGoods(data, line));
        }
        JsonArray shopList = new JsonArray();
        shops.values().forEach(shopList::add);
        JsonObject answer = new JsonObject();
        answer.add("shopList", shopList);
        answer.add("invalid_list", invalid);
        return ApiServer.ok(answer);
    }

    /** Puts goods into the cart; the same goods and spec again adds to its line. */
    static JsonObject cartAdd(JsonObject data, ApiServer.Request request) {
        JsonObject goods = goods(data, request.param("goods_id"));
        if (goods == null || !goods.get("on_sale").getAsBoolean()) {
            return ApiServer.fail(0, "商品已下架");
        }
        JsonArray skus = goods.getAsJsonArray("skus");
        String skuId = request.param("sku_id").isEmpty() && skus.size() == 1 ? str(skus.get(0).getAsJsonObject(), "sku_id") : request.param("sku_id");
        JsonObject sku = sku(goods, skuId);
        if (sku == null) {
            return ApiServer.fail(0, "请选择规格");
        }
        int num = request.intParam("buy_num", 0);
        JsonObject line = null;
        for (JsonElement element : userCart(data, request.user)) {
            JsonObject old = element.getAsJsonObject();
            if (str(old, "goods_id").equals(str(goods, "goods_id")) && str(old, "sku_id").equals(skuId)) {
                line = old;
            }
        }
        int total = num + (line == null ? 0 : line.get("buy_num").getAsInt());
        if (num < 1) {
            return ApiServer.fail(0, "购买数量不能少于1件");
        }
        if (total > sku.get("stock").getAsInt()) {
            return ApiServer.fail(0, "库存不足");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", "n" + nextCartId++);
            line.addProperty("user", request.user);
            line.addProperty("goods_id", str(goods, "goods_id"));
            line.addProperty("sku_id", skuId);
            line.addProperty("source", request.intParam("source", 0));
            line.addProperty("anchor_id", request.param("anchor_id"));
            line.addProperty("goods_type", request.intParam("goods_type", 0));
            data.getAsJsonArray("carts").add(line);
        }
        line.addProperty("buy_num", total);
        return ApiServer.ok(new JsonObject());
    }

    static JsonObject cartAdjust(JsonObject data, String user, String id, int num) {
        JsonObject line = find(userCart(data, user), "id", id);
        if (line == null) {
            return ApiServer.fail(0, "购物车里没有该商品");
        }
        if (num < 1) {
            return ApiServer.fail(0, "购买数量不能少于1件");
        }
        JsonObject sku = sku(goods(data, str(line, "goods_id")), str(line, "sku_id"));
        if (sku == null || num > sku.get("stock").getAsInt()) {
            return ApiServer.fail(0, "库存不足");
        }
        line.addProperty("buy_num", num);
        return ApiServer.ok(new JsonObject());
    }

    /** The user's cart lines of the comma-joined ids; null when one of them isn't in the cart. */
    private static JsonArray lines(JsonObject data, String user, String ids) {
        JsonArray lines = new JsonArray();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                JsonObject line = find(userCart(data, user), "id", id.trim());
                if (line == null) {
                    return null;
                }
                lines.add(line);
            }
        }
        return lines;
    }

    static JsonObject cartDel(JsonObject data, String user, String ids) {
        JsonArray lines = lines(data, user, ids);
        if (lines == null || lines.size() == 0) {
            return ApiServer.fail(0, "购物车里没有该商品");
        }
        for (JsonElement line : lines) {
            data.getAsJsonArray("carts").remove(line);
        }
        return ApiServer.ok(new JsonObject());
    }

    /**
     * Settles the checked lines: goods of one goods type make one order (submit_status 1); goods
     * of several types are split into one order per type (submit_status 2), each with its count
     * and amount.
     */
    static JsonObject cartSubmit(JsonObject data, String user, String ids) {
        JsonArray lines = lines(data, user, ids);
        if (lines == null || lines.size() == 0) {
            return ApiServer.fail(0, "请先选择商品");
        }
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            if (!valid(data, line)) {
                return ApiServer.fail(0, "商品已失效，请重新选择");
            }
            int type = line.get("goods_type").getAsInt();
            JsonObject group = groups.computeIfAbsent(type, t -> {
                JsonObject g = new JsonObject();
                g.addProperty("group_name", str(data.getAsJsonObject("goods_type_names"), String.valueOf(t)));
                g.addProperty("goods_count", 0);
                g.addProperty("order_amount", "0");
                g.addProperty("cart_ids", "");
                g.addProperty("goods_type", t);
                return g;
            });
            int num = line.get("buy_num").getAsInt();
            BigDecimal price = new BigDecimal(str(sku(goods(data, str(line, "goods_id")), str(line, "sku_id")), "price"));
            group.addProperty("goods_count", group.get("goods_count").getAsInt() + num);
            group.addProperty("order_amount", new BigDecimal(str(group, "order_amount")).add(price.multiply(BigDecimal.valueOf(num))).stripTrailingZeros().toPlainString());
            group.addProperty("cart_ids", (str(group, "cart_ids").isEmpty() ? "" : str(group, "cart_ids") + ",") + str(line, "id"));
        }
        JsonObject answer = new JsonObject();
        if (groups.size() == 1) {
            JsonObject only = groups.values().iterator().next();
            answer.addProperty("submit_status", 1);
            answer.add("cart_ids", only.get("cart_ids"));
            answer.add("goods_type", only.get("goods_type"));
        } else {
            JsonArray list = new JsonArray();
            groups.values().forEach(list::add);
            answer.addProperty("submit_status", 2);
            answer.add("list", list);
        }
        return ApiServer.ok(answer);
    }

    /**
     * The user's order, after the time limits have done their work: an unpaid order closes when
     * its time to pay is up, a shipped one is received when its time to confirm is up.
     */
    private static JsonObject order(JsonObject data, String key, String user, String id) {
        JsonObject order = find(data.getAsJsonArray(key), "order_id", id);
        if (order == null || !str(order, "user").equals(user)) {
            return null;
        }
        int status = order.get("order_status").getAsInt();
        long now = System.currentTimeMillis();
        if (status == 0 && now >= longOf(order, "pay_deadline")) {
            order.addProperty("order_status", -1);
        } else if (status == 2 && now >= longOf(order, "receive_deadline")) {
            order.addProperty("order_status", 3);
        }
        return order;
    }

    private static long secondsLeft(JsonObject order, String deadline) {
        return Math.max(1, (longOf(order, deadline) - System.currentTimeMillis() + 999) / 1000);
    }

    /** The order's buyer, to read the order as: the shop's owner reads the orders bought in the shop. */
    private static String buyer(JsonObject data, String user, String id) {
        JsonObject order = find(data.getAsJsonArray("custom_orders"), "order_id", id);
        return order != null && str(order, "shop_owner").equals(user) ? str(order, "user") : user;
    }

    /**
     * The self-run orders the user bought (orderType 0), or that were bought in the user's shop (1,
     * with the shop's brokerage), of a tab: 0 all, 1 unpaid, 2 paid, 3 shipped, 4 with a refund;
     * each with its goods as the app reads them (OrderGoodsInfoEntity).
     */
    /** The user's delivery addresses, in the seed's order. */
    private static JsonObject addressList(JsonObject data, String user) {
        JsonArray list = new JsonArray();
        for (JsonElement address : data.getAsJsonArray("addresses")) {
            if (str(address.getAsJsonObject(), "user").equals(user)) {
                list.add(address);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return ApiServer.ok(answer);
    }

    static JsonObject orderList(JsonObject data, String user, int orderType, int tab) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("custom_orders")) {
            JsonObject order = order(data, "custom_orders", str(element.getAsJsonObject(), "user"), str(element.getAsJsonObject(), "order_id"));
            boolean inTab = tab == 0 || (tab == 4 ? order.get("refund_status").getAsInt() != 0 : order.get("order_status").getAsInt() == tab - 1);
            if (!inTab || !str(order, orderType == 1 ? "shop_owner" : "user").equals(user)) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String name : new String[]{"order_id", "order_no", "order_status"}) {
                item.add(name, order.get(name));
            }
            item.addProperty("brokerage", orderType == 1 ? str(order, "brokerage") : "");
            JsonArray goodsList = new JsonArray();
            for (JsonElement info : order.getAsJsonArray("info")) {
                JsonObject goods = info.getAsJsonObject();
                JsonObject line = new JsonObject();
                line.add("goods_id", goods.get("goods_id"));
                line.add("goods_name", goods.get("goods_name"));
                line.add("goods_img", goods.get("goods_picture"));
                line.add("sku_name", goods.get("sku_name"));
                line.add("unit_price", goods.get("price"));
                line.add("buy_num", goods.get("num"));
                goodsList.add(line);
            }
            item.add("goods_list", goodsList);
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return ApiServer.ok(answer);
    }

    static JsonObject orderDetail(JsonObject data, String user, String id) {
        JsonObject order = order(data, "custom_orders", user, id);
        if (order == null) {
            return ApiServer.fail(0, "订单不存在");
        }
        JsonObject answer = order.deepCopy();
        for (String name : new String[]{"user", "shop_owner", "logistics", "pay_seconds_left", "receive_seconds_left", "pay_deadline", "receive_deadline"}) {
            answer.remove(name);
        }
        int status = order.get("order_status").getAsInt();
        answer.addProperty("payTimeout", status == 0 ? secondsLeft(order, "pay_deadline") : 0);
        answer.addProperty("receiveTimeOut", status == 2 ? secondsLeft(order, "receive_deadline") : 0);
        return ApiServer.ok(answer);
    }

    /** The order's shipment; an order not shipped yet has none. */
    static JsonObject logistics(JsonObject data, String user, String id) {
        JsonObject order = order(data, "custom_orders", user, id);
        if (order == null) {
            return ApiServer.fail(0, "订单不存在");
        }
        JsonObject answer = order.has("logistics") ? order.getAsJsonObject("logistics").deepCopy() : new JsonObject();
        if (!answer.has("list")) {
            answer.add("list", new JsonArray());
        }
        return ApiServer.ok(answer);
    }

    /** The platform steps in once after a refused refund. */
    static JsonObject thirdIn(JsonObject data, String user, String id) {
        JsonObject order = order(data, "custom_orders", user, id);
        if (order == null) {
            return ApiServer.fail(0, "订单不存在");
        }
        if (order.get("refund_status").getAsInt() != -1 || order.get("third_in").getAsInt() != 0) {
            return ApiServer.fail(0, "当前订单不能申请平台介入");
        }
        order.addProperty("third_in", 1);
        return ApiServer.ok(new JsonObject());
    }

    /** Moves an order in one of the states `from` to the state `to` (null: deletes it). */
    static JsonObject change(JsonObject data, String key, String user, String id, List<Integer> from, Integer to, String refusal) {
        JsonObject order = order(data, key, user, id);
        if (order == null) {
            return ApiServer.fail(0, "订单不存在");
        }
        if (!from.contains(order.get("order_status").getAsInt())) {
            return ApiServer.fail(0, refusal);
        }
        if (to == null) {
            data.getAsJsonArray(key).remove(order);
        } else {
            order.addProperty("order_status", to);
        }
        return ApiServer.ok(new JsonObject());
    }

    /**
     * What the payment SDK needs to pay an unpaid order: a pay string for Alipay (2), a pay
     * object for WeChat Pay (1), the pay page's link (5). The order is paid only when the payment
     * service says so, which the stand-in never does.
     */
    static JsonObject pay(JsonObject data, String key, String user, String id, int payType) {
        JsonObject order = order(data, key, user, id);
        if (order == null) {
            return ApiServer.fail(0, "订单不存在");
        }
        if (order.get("order_status").getAsInt() != 0) {
            return ApiServer.fail(0, "当前订单不能支付");
        }
        String request = "order_no=" + str(order, "order_no") + "&total_amount=" + str(order, "pay_money");
        JsonObject answer = new JsonObject();
        if (payType == 2) {
            answer.addProperty("payStr", request);
        } else if (payType == 1) {
            JsonObject payObj = new JsonObject();
            payObj.add("order_no", order.get("order_no"));
            payObj.add("total_amount", order.get("pay_money"));
            answer.add("payObj", payObj);
        } else if (payType == 5) {
            answer.addProperty("payStr", "cashier?" + request);
        } else {
            return ApiServer.fail(0, "不支持的支付方式");
        }
        return ApiServer.ok(answer);
    }
}
