/*
 * Part of the API server's stand-in: the editor's page, an HTML list of the editor's picks made
 * from their goods.
 */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class EditorRoutes {
    static void register(final ApiServer server) {
        // /editor: each pick's goods title and price after coupon, with the editor's words
        server.context("/editor", exchange -> {
            StringBuilder html = new StringBuilder();
            for (JsonElement pick : server.list("editor_picks")) {
                JsonObject goods = server.goods(pick.getAsJsonObject().get("id").getAsString());
                html.append("<li><b>").append(goods.get("title").getAsString()).append("</b> ¥")
                        .append(goods.get("price").getAsString()).append("<p>")
                        .append(pick.getAsJsonObject().get("say").getAsString()).append("</p></li>");
            }
            ApiServer.sendList(exchange, html);
        });
    }
}
