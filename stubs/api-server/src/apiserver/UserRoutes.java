/*
 * Part of the API server's stand-in: sign-in (a plain stand-in for the sign-in service), the
 * signed-in user's record and favourites, kept in the server's memory, the app's newest versions
 * with their packages, and the personal page's web pages.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class UserRoutes {
    static void register(final ApiServer server) {
        // user/login: the token of the user "name"; a name not known yet becomes a new user
        server.route("user/login", query -> {
            String token = "token-" + query.get("name");
            if (server.user(Collections.singletonMap("token", token)) == null) {
                JsonObject user = new JsonObject();
                user.addProperty("name", query.get("name"));
                user.addProperty("saving", 0);
                user.add("collect", new JsonArray());
                user.add("browse", new JsonArray());
                server.list("users").add(user);
            }
            return ApiServer.ok(new JsonPrimitive(token));
        });
        // user/collect: the user's collected goods, each with its "expired" flag
        server.route("user/collect", query -> collect(server, query));
        // user/collect-delete: drops the goods of the comma-separated "ids", answers the rest
        server.route("user/collect-delete", query -> {
            JsonObject user = server.user(query);
            if (user != null) {
                List<String> ids = Arrays.asList(query.get("ids").split(","));
                Iterator<JsonElement> items = user.getAsJsonArray("collect").iterator();
                while (items.hasNext()) {
                    if (ids.contains(items.next().getAsJsonObject().get("id").getAsString())) {
                        items.remove();
                    }
                }
            }
            return collect(server, query);
        });
        // user/info: the user's record (name, money saved)
        server.route("user/info", query -> {
            JsonObject user = server.user(query);
            return user == null ? refused() : ApiServer.ok(user);
        });
        // app/versions: the newest old and Pro versions with their notes
        server.route("app/versions", query -> ApiServer.ok(server.data.get("versions")));
        // /page/<key>: the page "feedback", "service", "about" or "help"
        server.context("/page/", exchange -> {
            JsonElement text = server.data.getAsJsonObject("pages").get(exchange.getRequestURI().getPath().substring(6));
            ApiServer.send(exchange, text == null ? 404 : 200, "text/html", text == null ? "no page"
                    : "<html><head><meta charset=\"utf-8\"></head><body><p>" + text.getAsString() + "</p></body></html>");
        });
        // /download/<old|pro>: the package of that version, a stand-in file naming the version
        server.context("/download/", exchange -> {
            JsonObject version = server.data.getAsJsonObject("versions")
                    .getAsJsonObject(exchange.getRequestURI().getPath().substring(10));
            ApiServer.send(exchange, 200, "application/vnd.android.package-archive",
                    "stand-in package of version " + version.get("version_name").getAsString());
        });
    }

    /**
     * The user's collected goods, or status 0 when the token names no user.
     */
    static JsonObject collect(ApiServer server, Map<String, String> query) {
        JsonObject user = server.user(query);
        if (user == null) {
            return refused();
        }
        JsonArray goods = new JsonArray();
        for (JsonElement item : user.getAsJsonArray("collect")) {
            JsonObject one = server.goods(item.getAsJsonObject().get("id").getAsString()).deepCopy();
            one.add("expired", item.getAsJsonObject().get("expired"));
            goods.add(one);
        }
        return ApiServer.ok(goods);
    }

    static JsonObject refused() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        return answer;
    }
}
