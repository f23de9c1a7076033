/*
 * Part of the API server's stand-in: the home page's routes (its classifies and hot keywords, its
 * modules) and the footprint's browsed goods of a user.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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
        JsonObject answer = ApiServer.ok(data);
        answer.addProperty("total", goods.size());
        return answer;
    }
}
