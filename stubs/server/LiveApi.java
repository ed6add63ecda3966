package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The API server stand-in's live-video endpoints. The seed's "live_goods" are the goods a video
 * can carry (live_goods_type 1: official, 3: the custom shop's), "live_videos" the recorded
 * videos, "live_users" each user's live account, "live_follows" the authors each user follows,
 * and "live_reports" the reports made.
 */
class LiveApi {

    static void register(ApiServer server) {
        JsonObject data = server.data;
        server.register("liveOfficialGoodsList", request -> goodsList(data, request.param("keyword"), request.intParam("type", 1),
                request.intParam("cate_id", 0), request.intParam("page", 1), request.intParam("pageSize", 10)));
        server.register("liveCustomShopGoodsList", request -> goodsList(data, request.param("keyword"), 3, 0,
                request.intParam("page", 1), request.intParam("pageSize", 10)));
        server.register("liveVideoList", request -> videoList(data, request.user));
        server.register("liveFollow", request -> follow(data, request.user, request.param("user_id"), true));
        server.register("liveUnFollow", request -> follow(data, request.user, request.param("user_id"), false));
        server.register("liveReport", request -> report(data, request));
        server.register("liveGetUserInfo", request -> userInfo(data, request.user));
        server.register("liveShareInfo", request -> shareInfo(data, request.intParam("type", 0), request.param("source_id")));
    }

    /**
     * The goods of the type, in the category (0: all) whose title holds the keyword, one page.
     */
    static JsonObject goodsList(JsonObject data, String keyword, int type, int cateId, int page, int size) {
        JsonArray matches = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("live_goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (goods.get("live_goods_type").getAsInt() == type
                    && (cateId == 0 || goods.get("cate_id").getAsInt() == cateId)
                    && goods.get("subject").getAsString().contains(keyword)) {
                matches.add(goods);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", ApiServer.page(matches, page, size));
        return ApiServer.ok(answer);
    }

    /** The videos, each with whether the user follows its author. */
    static JsonObject videoList(JsonObject data, String user) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("live_videos")) {
            JsonObject video = element.getAsJsonObject().deepCopy();
            video.addProperty("is_follow", user != null && follows(data, user).contains(video.get("user_id")));
            list.add(video);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return ApiServer.ok(answer);
    }

    private static JsonArray follows(JsonObject data, String user) {
        JsonObject all = data.getAsJsonObject("live_follows");
        if (!all.has(user)) {
            all.add(user, new JsonArray());
        }
        return all.getAsJsonArray(user);
    }

    static JsonObject follow(JsonObject data, String user, String author, boolean follow) {
        if (user == null) {
            return ApiServer.fail(0, "请先登录");
        }
        if (author.isEmpty()) {
            return ApiServer.fail(0, "用户不存在");
        }
        if (author.equals(user)) {
            return ApiServer.fail(0, "不能关注自己");
        }
        JsonArray follows = follows(data, user);
        boolean following = follows.contains(new JsonPrimitive(author));
        if (follow == following) {
            return ApiServer.fail(0, follow ? "已关注" : "未关注该用户");
        }
        if (follow) {
            follows.add(author);
        } else {
            follows.remove(new JsonPrimitive(author));
        }
        return ApiServer.ok(new JsonObject());
    }

    /** Stores a report of a live room (type 1) or a video (type 2); a report needs its reason. */
    static JsonObject report(JsonObject data, ApiServer.Request request) {
        if (request.user == null) {
            return ApiServer.fail(0, "请先登录");
        }
        if (request.param("reason").isEmpty()) {
            return ApiServer.fail(0, "请选择举报原因");
        }
        JsonObject report = new JsonObject();
        report.addProperty("reporter", request.user);
        report.addProperty("type", request.intParam("type", 0));
        report.addProperty("room_id", request.param("room_id"));
        report.addProperty("user_id", request.param("user_id"));
        report.addProperty("reason", request.param("reason"));
        data.getAsJsonArray("live_reports").add(report);
        return ApiServer.ok(new JsonObject());
    }

    /** The signed-in user's live account; a user with none runs no shop. */
    static JsonObject userInfo(JsonObject data, String user) {
        if (user == null) {
            return ApiServer.fail(0, "请先登录");
        }
        JsonObject account = data.getAsJsonObject("live_users").getAsJsonObject(user);
        JsonObject answer = new JsonObject();
        answer.addProperty("is_shop", account != null && account.get("is_shop").getAsBoolean());
        return ApiServer.ok(answer);
    }

    /** What a video's share sends: its name, its author and its address. */
    static JsonObject shareInfo(JsonObject data, int type, String fileId) {
        if (type == 3) {
            for (JsonElement element : data.getAsJsonArray("live_videos")) {
                JsonObject video = element.getAsJsonObject();
                if (video.get("file_id").getAsString().equals(fileId)) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("title", video.get("name").getAsString());
                    answer.addProperty("desc", video.get("nickname").getAsString() + "的视频");
                    answer.addProperty("url", video.get("video_url").getAsString());
                    answer.addProperty("video_url", video.get("video_url").getAsString());
                    return ApiServer.ok(answer);
                }
            }
        }
        return ApiServer.fail(0, "分享内容不存在");
    }
}
