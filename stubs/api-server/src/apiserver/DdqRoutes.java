/*
 * Part of the API server's stand-in: the flash-sale page's route.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

class DdqRoutes {
    static void register(final ApiServer server) {
        // ddq/rounds: the day's rounds (ddq_rounds, ascending times of day), each with type 1 when
        // started by the server's clock or 0 when to come, and its goods (goods with that round);
        // current_round is the latest started round, or the first when none has started.
        server.route("ddq/rounds", query -> {
            String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
            String current = null;
            boolean currentStarted = false;
            JsonArray rounds = new JsonArray();
            for (JsonElement time : server.list("ddq_rounds")) {
                String round = time.getAsString();
                boolean started = round.compareTo(now) <= 0;
                if (started || current == null) {
                    current = round;
                    currentStarted = started;
                }
                JsonArray goods = new JsonArray();
                for (JsonElement element : server.list("goods")) {
                    JsonObject item = element.getAsJsonObject();
                    if (round.equals(item.get("round").getAsString())) {
                        JsonObject entry = new JsonObject();
                        entry.add("id", item.get("id"));
                        entry.add("goods_id", item.get("id"));
                        entry.add("title", item.get("title"));
                        entry.add("image", item.get("image"));
                        entry.add("price", item.get("price"));
                        entry.add("coupon_value", item.get("coupon_value"));
                        entry.add("sell_num", item.get("sales"));
                        goods.add(entry);
                    }
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("title", round);
                entry.addProperty("type", started ? 1 : 0);
                entry.add("list", goods);
                rounds.add(entry);
            }
            JsonObject data = new JsonObject();
            data.addProperty("current_round", current);
            data.addProperty("is_started", currentStarted ? 1 : 0);
            data.add("list", rounds);
            return ApiServer.ok(data);
        });
    }
}
