/*
 * Part of the API server's stand-in: the home page's routes (its classifies and hot keywords, its
 * modules, the pick goods, a classify's goods) and the footprint's browsed goods of a user.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class HomeRoutes {
    static void register(final ApiServer server) {
        // home/classify: the home tabs' classifies (cid, name of each category) and the hot keywords
        server.route("home/classify", query -> {
            JsonArray classify = new JsonArray();
            for (JsonElement category : server.list("categories")) {
                JsonObject item = new JsonObject();
                item.addProperty("cid", category.getAsJsonObject().get("cid").getAsInt());
                item.add("name", category.getAsJsonObject().get("name"));
                classify.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("classify", classify);
            data.add("hot_search", server.list("hot_keywords"));
            return ApiServer.ok(data);
        });
        // home/modules: the home page's modules (the float window among them)
        server.route("home/modules", query -> ApiServer.ok(server.list("home_modules")));
        // home/pick: the goods with pick 1 and what their coupons saved their buyers
        server.route("home/pick", query -> {
            JsonArray list = new JsonArray();
            long saving = 0;
            for (JsonElement goods : server.list("goods")) {
                JsonObject item = goods.getAsJsonObject();
                if (item.get("pick").getAsInt() == 1) {
                    list.add(item);
                    saving += item.get("coupon_value").getAsLong() * item.get("sales").getAsLong();
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("saving", saving);
            data.add("list", list);
            return ApiServer.ok(data);
        });
        // home/classify-goods: the goods of "cid" in the order "sort" (default, sales: most sold
        // first, price: cheapest first), page "page" (from 1) of "size"
        server.route("home/classify-goods", query -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement item : server.list("goods")) {
                if (item.getAsJsonObject().get("cid").getAsString().equals(query.get("cid"))) {
                    goods.add(item.getAsJsonObject());
                }
            }
            if ("sales".equals(query.get("sort"))) {
                goods.sort(Comparator.comparingInt((JsonObject item) -> item.get("sales").getAsInt()).reversed());
            } else if ("price".equals(query.get("sort"))) {
                goods.sort(Comparator.comparingDouble(item -> item.get("price").getAsDouble()));
            }
            return page(goods, query);
        });
        // user/footprint: the goods the user of the token browsed (none for an unknown token)
        server.route("user/footprint", query -> {
            List<JsonObject> goods = new ArrayList<>();
            JsonObject user = server.user(query);
            if (user != null) {
                for (JsonElement id : user.getAsJsonArray("browse")) {
                    goods.add(server.goods(id.getAsString()));
                }
            }
            return page(goods, query);
        });
    }

    /**
     * Page "page" (from 1) of "size" goods (all without a size) with the total count.
     */
    private static JsonObject page(List<JsonObject> goods, Map<String, String> query) {
        int size = query.containsKey("size") ? Integer.parseInt(query.get("size")) : goods.size();
        int from = query.containsKey("page") ? (Integer.parseInt(query.get("page")) - 1) * size : 0;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(goods.size(), from + size); i++) {
            data.add(goods.get(i));
        }
        return ApiServer.ok(data, goods.size());
    }
}
