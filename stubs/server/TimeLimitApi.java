package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The API server stand-in's time-limited buy and ad endpoints. The seed's "ddq_rounds" are the
 * day's rounds (hour and goods); "ads" are ad goods, each with its ad place.
 */
class TimeLimitApi {

    static void register(ApiServer server) {
        server.register("ddq", request -> ddq(server.data, request.param("time")));
        server.register("getAdList", request -> adList(server.data, request.intParam("place", 0), request.intParam("num", 0)));
    }

    /**
     * Today's rounds, each ended (0), on (1, the latest that has started) or not started (2),
     * and the goods of the round at `time`, or of the round that is on when time is empty.
     */
    static JsonObject ddq(JsonObject data, String time) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String today = now.substring(0, 10);
        JsonArray rounds = new JsonArray();
        int current = -1;
        JsonArray seedRounds = data.getAsJsonArray("ddq_rounds");
        for (int i = 0; i < seedRounds.size(); i++) {
            if ((today + " " + seedRounds.get(i).getAsJsonObject().get("hour").getAsString() + ":00").compareTo(now) <= 0) {
                current = i;
            }
        }
        JsonObject selected = null;
        for (int i = 0; i < seedRounds.size(); i++) {
            JsonObject seedRound = seedRounds.get(i).getAsJsonObject();
            JsonObject round = new JsonObject();
            round.addProperty("ddqTime", today + " " + seedRound.get("hour").getAsString() + ":00");
            round.addProperty("status", i < current ? 0 : i == current ? 1 : 2);
            rounds.add(round);
            boolean wanted = time.isEmpty() ? i == Math.max(current, 0) : time.equals(round.get("ddqTime").getAsString());
            if (wanted) {
                selected = round.deepCopy();
                selected.add("goodsList", seedRound.getAsJsonArray("goods"));
            }
        }
        if (selected == null) {
            return ApiServer.fail(0, "该场次不存在");
        }
        selected.add("roundsList", rounds);
        return ApiServer.ok(selected);
    }

    /** At most num ad goods of the ad place. */
    static JsonObject adList(JsonObject data, int place, int num) {
        JsonArray list = new JsonArray();
        for (JsonElement ad : data.getAsJsonArray("ads")) {
            if (ad.getAsJsonObject().get("place").getAsInt() == place && list.size() < num) {
                list.add(ad);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return ApiServer.ok(answer);
    }
}
