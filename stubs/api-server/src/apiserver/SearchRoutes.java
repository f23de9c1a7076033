/*
 * Part of the API server's stand-in: the search page's routes and the whole-web search page.
 * Word lists are keyword records ({name, describe}); the goods answer is {status, total, data}.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

class SearchRoutes {
    static void register(final ApiServer server) {
        // search/hot: the hot keywords
        server.route("search/hot", query -> ApiServer.ok(server.list("hot_keywords")));
        // search/category-tags: the categories' names
        server.route("search/category-tags", query -> {
            Set<String> names = new LinkedHashSet<>();
            for (JsonElement category : server.list("categories")) {
                names.add(name(category));
            }
            return ApiServer.ok(records(names));
        });
        // search/related: the hot keywords, sub class names and goods titles containing "keyword"
        server.route("search/related", query -> {
            String keyword = query.getOrDefault("keyword", "");
            Set<String> words = new LinkedHashSet<>();
            for (JsonElement hot : server.list("hot_keywords")) {
                words.add(name(hot));
            }
            for (JsonElement category : server.list("categories")) {
                for (JsonElement sub : category.getAsJsonObject().getAsJsonArray("sub_class")) {
                    words.add(name(sub));
                }
            }
            for (JsonElement goods : server.list("goods")) {
                words.add(goods.getAsJsonObject().get("title").getAsString());
            }
            words.removeIf(word -> keyword.isEmpty() || !word.contains(keyword));
            return ApiServer.ok(records(words));
        });
        // search/goods: the goods whose titles contain "keyword"; with none, the goods of the
        // category named by it or holding the sub class named by it
        server.route("search/goods", query -> {
            String keyword = query.getOrDefault("keyword", "");
            String cid = "";
            for (JsonElement category : server.list("categories")) {
                JsonObject item = category.getAsJsonObject();
                for (JsonElement sub : item.getAsJsonArray("sub_class")) {
                    if (name(sub).equals(keyword)) {
                        cid = item.get("cid").getAsString();
                    }
                }
                if (name(item).equals(keyword)) {
                    cid = item.get("cid").getAsString();
                }
            }
            JsonArray found = titled(server, keyword);
            for (JsonElement goods : found.size() == 0 ? server.list("goods") : new JsonArray()) {
                if (goods.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                    found.add(goods);
                }
            }
            return ApiServer.ok(found, found.size());
        });
        // /search?keyword=: the whole-web search page, an HTML list of the goods whose titles
        // contain "keyword" with their prices after coupon
        server.context("/search", exchange -> {
            StringBuilder html = new StringBuilder();
            JsonArray found = titled(server, ApiServer.query(exchange).getOrDefault("keyword", ""));
            for (JsonElement goods : found) {
                html.append("<li>").append(goods.getAsJsonObject().get("title").getAsString()).append(" ¥")
                        .append(goods.getAsJsonObject().get("price").getAsString()).append("</li>");
            }
            html.append(found.size() == 0 ? "<li>没有找到相关商品</li>" : "");
            ApiServer.sendList(exchange, html);
        });
    }

    /**
     * The goods whose titles contain the keyword; none for an empty keyword.
     */
    static JsonArray titled(ApiServer server, String keyword) {
        JsonArray found = new JsonArray();
        for (JsonElement goods : server.list("goods")) {
            if (!keyword.isEmpty() && goods.getAsJsonObject().get("title").getAsString().contains(keyword)) {
                found.add(goods);
            }
        }
        return found;
    }

    static String name(JsonElement item) {
        return item.getAsJsonObject().get("name").getAsString();
    }

    static JsonArray records(Set<String> names) {
        JsonArray records = new JsonArray();
        for (String name : names) {
            JsonObject record = new JsonObject();
            record.addProperty("name", name);
            record.addProperty("describe", name);
            records.add(record);
        }
        return records;
    }
}
