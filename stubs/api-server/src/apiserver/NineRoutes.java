/*
 * Part of the API server's stand-in: the 9.9 page's routes. 9.9 goods are those whose price
 * after coupon is at most 9.9.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class NineRoutes {
    static void register(final ApiServer server) {
        // nine/class: the categories having 9.9 goods
        server.route("nine/class", query -> {
            JsonArray categories = new JsonArray();
            for (JsonElement category : server.list("categories")) {
                if (goods(server, category.getAsJsonObject().get("cid").getAsString()).size() > 0) {
                    categories.add(category);
                }
            }
            return ApiServer.ok(categories);
        });
        // nine/goods: the 9.9 goods of the category "cid"
        server.route("nine/goods", query -> {
            JsonArray goods = goods(server, query.get("cid"));
            return ApiServer.ok(goods, goods.size());
        });
    }

    private static JsonArray goods(ApiServer server, String cid) {
        JsonArray found = new JsonArray();
        for (JsonElement element : server.list("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (goods.get("price").getAsDouble() <= 9.9 && goods.get("cid").getAsString().equals(cid)) {
                found.add(goods);
            }
        }
        return found;
    }
}
