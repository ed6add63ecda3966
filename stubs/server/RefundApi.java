package server;

import static server.OrderApi.find;
import static server.OrderApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * The API server stand-in's refund, return and upload endpoints. A refund belongs to an order of
 * "custom_orders", whose refund_status is the refund's state (0 none or cancelled, 1 waiting for
 * the seller, 2 waiting for the buyer to modify, 3 waiting for the buyer to return the goods,
 * 4 waiting for the seller to receive them, 5 refunded, -1 refused); the seed's "custom_refunds"
 * are the refunds as applied, with their steps. A seller who has not answered within
 * "refund_answer_seconds" agrees: a refund only is then refunded, a return waits for the goods.
 * The seed's "refund_reasons" are the reasons for each goods state, "logistics_companies" the
 * companies a return can go with, "return_addresses" the shops' addresses for returns.
 */
class RefundApi {
    private static int nextUpload = 1;

    static void register(ApiServer server) {
        JsonObject data = server.data;
        server.register("customGetRefundReasonList", r -> signedIn(r) ? reasons(data, r.user, r.param("order_id"), r.param("cargo_status")) : notSignedIn());
        server.register("customCreateRefund", r -> signedIn(r) ? create(data, r) : notSignedIn());
        server.register("customQueryRefundDetail", r -> signedIn(r) ? detail(data, r.user, r.param("order_id")) : notSignedIn());
        server.register("customCancelRefundApply", r -> signedIn(r) ? cancel(data, r.user, r.param("order_id")) : notSignedIn());
        server.register("alibbGetLogisticCompanyList", r -> {
            JsonObject answer = new JsonObject();
            answer.add("list", data.get("logistics_companies"));
            return ApiServer.ok(answer);
        });
        server.register("customReturnGoods", r -> signedIn(r) ? returnGoods(data, r) : notSignedIn());
        server.register("upload", r -> signedIn(r) ? upload(server, r) : notSignedIn());
    }

    private static boolean signedIn(ApiServer.Request request) {
        return request.user != null && !request.user.isEmpty();
    }

    private static JsonObject notSignedIn() {
        return ApiServer.fail(0, "请先登录");
    }

    private static JsonObject order(JsonObject data, String user, String id) {
        JsonObject order = find(data.getAsJsonArray("custom_orders"), "order_id", id);
        return order != null && str(order, "user").equals(user) ? order : null;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static void log(JsonObject refund, String text) {
        JsonObject step = new JsonObject();
        step.addProperty("status_text", text);
        step.addProperty("createtime", now());
        JsonArray log = new JsonArray();
        log.add(step);
        log.addAll(refund.getAsJsonArray("log"));
        refund.add("log", log);
    }

    /** The order's refund, after the seller's time to answer has done its work; null when it has none. */
    private static JsonObject refund(JsonObject data, JsonObject order) {
        JsonObject refund = find(data.getAsJsonArray("custom_refunds"), "order_id", str(order, "order_id"));
        if (refund != null && order.get("refund_status").getAsInt() == 1 && refund.has("answer_deadline")
                && System.currentTimeMillis() >= refund.get("answer_deadline").getAsLong()) {
            boolean onlyRefund = refund.get("type").getAsInt() == 1;
            order.addProperty("refund_status", onlyRefund ? 5 : 3);
            log(refund, onlyRefund ? "卖家逾期未处理，系统已同意退款，退款成功" : "卖家逾期未处理，系统已同意退货，请寄回商品");
        }
        return refund;
    }

    /** The reasons for the goods state, each refunding what the order paid. */
    static JsonObject reasons(JsonObject data, String user, String orderId, String cargoStatus) {
        JsonObject order = order(data, user, orderId);
        if (order == null) {
            return ApiServer.fail(0, "订单不存在");
        }
        JsonObject byState = data.getAsJsonObject("refund_reasons");
        if (!byState.has(cargoStatus)) {
            return ApiServer.fail(0, "请选择货物状态");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : byState.getAsJsonArray(cargoStatus)) {
            JsonObject reason = element.getAsJsonObject().deepCopy();
            reason.add("refund_money", order.get("pay_money"));
            list.add(reason);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return ApiServer.ok(answer);
    }

    /**
     * Applies for a refund of a paid, shipped or received order that has none going on (or one
     * refused or waiting to be modified, which this one replaces): it then waits for the seller.
     */
    static JsonObject create(JsonObject data, ApiServer.Request request) {
        JsonObject order = order(data, request.user, request.param("order_id"));
        if (order == null) {
            return ApiServer.fail(0, "订单不存在");
        }
        if (!Arrays.asList(1, 2, 3).contains(order.get("order_status").getAsInt())) {
            return ApiServer.fail(0, "当前订单不能申请退款");
        }
        if (!Arrays.asList(0, 2, -1).contains(order.get("refund_status").getAsInt())) {
            return ApiServer.fail(0, "退款处理中，不能重复申请");
        }
        int type = request.intParam("type", 0);
        if (type != 1 && type != 2) {
            return ApiServer.fail(0, "请选择服务类型");
        }
        String cargoStatus = request.param("cargo_status");
        JsonObject reasons = data.getAsJsonObject("refund_reasons");
        if (!reasons.has(cargoStatus)) {
            return ApiServer.fail(0, "请选择货物状态");
        }
        JsonObject reason = find(reasons.getAsJsonArray(cargoStatus), "id", request.param("reason_id"));
        if (reason == null) {
            return ApiServer.fail(0, "请选择退款原因");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(request.param("refund_money"));
        } catch (NumberFormatException e) {
            return ApiServer.fail(0, "请输入退款金额");
        }
        if (money.signum() <= 0 || money.compareTo(new BigDecimal(str(order, "pay_money"))) > 0) {
            return ApiServer.fail(0, "退款金额不能超过实付金额");
        }
        JsonArray vouchers = new JsonArray();
        for (String voucher : request.param("vouchers").split(",")) {
            if (!voucher.trim().isEmpty()) {
                vouchers.add(voucher.trim());
            }
        }
        if (reason.get("needVoucher").getAsBoolean() && vouchers.size() == 0) {
            return ApiServer.fail(0, "请上传图片");
        }
        JsonObject refund = find(data.getAsJsonArray("custom_refunds"), "order_id", str(order, "order_id"));
        boolean modify = refund != null && order.get("refund_status").getAsInt() == 2;
        if (refund == null) {
            refund = new JsonObject();
            refund.addProperty("order_id", str(order, "order_id"));
            refund.add("log", new JsonArray());
            data.getAsJsonArray("custom_refunds").add(refund);
        }
        refund.addProperty("type", type);
        refund.addProperty("cargo_status", cargoStatus);
        refund.addProperty("cargo_desc", str(data.getAsJsonObject("cargo_status_texts"), cargoStatus));
        refund.add("reason_id", reason.get("id"));
        refund.add("reason_desc", reason.get("name"));
        refund.addProperty("refund_money", money.toPlainString());
        refund.addProperty("describe", request.param("describe"));
        refund.add("vouchers", vouchers);
        refund.addProperty("createtime", now());
        refund.addProperty("answer_deadline", System.currentTimeMillis() + 1000 * data.get("refund_answer_seconds").getAsLong());
        log(refund, modify ? "买家修改退款申请，等待卖家处理" : "买家发起退款申请，等待卖家处理");
        order.addProperty("refund_status", 1);
        return ApiServer.ok(new JsonObject());
    }

    /** The order and its refund as the refund pages read them (CustomOrderRefundDetailsEntity). */
    static JsonObject detail(JsonObject data, String user, String orderId) {
        JsonObject order = order(data, user, orderId);
        JsonObject refund = order == null ? null : refund(data, order);
        if (refund == null) {
            return ApiServer.fail(0, "退款不存在");
        }
        int status = order.get("refund_status").getAsInt();
        JsonObject answer = new JsonObject();
        answer.add("order_status", order.get("order_status"));
        answer.addProperty("refund_status", status);
        answer.addProperty("refund_status_text", str(data.getAsJsonObject("refund_status_texts"), String.valueOf(status)));
        answer.add("refund_type", refund.get("type"));
        answer.add("third_in", order.get("third_in"));
        answer.addProperty("lasttime", status == 1 && refund.has("answer_deadline") ? Math.max(1, (refund.get("answer_deadline").getAsLong() - System.currentTimeMillis() + 999) / 1000) : 0);
        answer.addProperty("reject_reason", str(refund, "reject_reason"));
        for (String name : new String[]{"order_no", "out_trade_no", "order_money"}) {
            answer.add(name, order.get(name));
        }
        answer.add("goods", order.get("info"));
        JsonObject refundInfo = refund.deepCopy();
        refundInfo.addProperty("refund_tips", str(data.getAsJsonObject("refund_tips"), String.valueOf(status)));
        answer.add("refund", refundInfo);
        JsonObject address = data.getAsJsonObject("return_addresses").getAsJsonObject(str(order, "shop_id"));
        if (refund.get("type").getAsInt() == 2 && address != null) {
            answer.add("shop", address);
        }
        answer.add("refund_log", refund.get("log"));
        return ApiServer.ok(answer);
    }

    /** Cancels a refund until the goods of a return are on their way back. */
    static JsonObject cancel(JsonObject data, String user, String orderId) {
        JsonObject order = order(data, user, orderId);
        JsonObject refund = order == null ? null : refund(data, order);
        if (refund == null) {
            return ApiServer.fail(0, "退款不存在");
        }
        if (!Arrays.asList(1, 2, 3).contains(order.get("refund_status").getAsInt())) {
            return ApiServer.fail(0, "当前退款不能撤销");
        }
        order.addProperty("refund_status", 0);
        log(refund, "买家撤销退款申请");
        return ApiServer.ok(new JsonObject());
    }

    /** The logistics of a return's goods, once the return is agreed; the seller then waits for them. */
    static JsonObject returnGoods(JsonObject data, ApiServer.Request request) {
        JsonObject order = order(data, request.user, request.param("order_id"));
        JsonObject refund = order == null ? null : refund(data, order);
        if (refund == null) {
            return ApiServer.fail(0, "退款不存在");
        }
        if (order.get("refund_status").getAsInt() != 3) {
            return ApiServer.fail(0, "当前退款不能填写物流");
        }
        if (request.param("logistics_no").trim().isEmpty()) {
            return ApiServer.fail(0, "请填写物流单号");
        }
        JsonObject company = find(data.getAsJsonArray("logistics_companies"), "companyNo", request.param("company_id"));
        if (company == null) {
            return ApiServer.fail(0, "请选择物流公司");
        }
        JsonObject logistics = new JsonObject();
        logistics.add("company_id", company.get("companyNo"));
        logistics.add("company_name", company.get("companyName"));
        for (String name : new String[]{"logistics_no", "phone", "remark", "voucher"}) {
            logistics.addProperty(name, request.param(name));
        }
        refund.add("return_logistics", logistics);
        order.addProperty("refund_status", 4);
        log(refund, "买家已退货（" + str(company, "companyName") + " " + request.param("logistics_no") + "），等待卖家确认收货");
        return ApiServer.ok(new JsonObject());
    }

    /** Keeps the uploaded file and answers the URL the server serves it at. */
    static JsonObject upload(ApiServer server, ApiServer.Request request) {
        byte[] file = request.files.get("file");
        if (file == null) {
            return ApiServer.fail(0, "请选择文件");
        }
        String name = request.param("type") + "/" + nextUpload++ + "-" + request.param("file");
        server.files.put(name, file);
        JsonObject answer = new JsonObject();
        answer.addProperty("url_full", server.getUrl() + "files/" + name);
        return ApiServer.ok(answer);
    }
}
