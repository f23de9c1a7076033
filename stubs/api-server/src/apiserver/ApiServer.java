/*
 * Stand-in for the app's API server, which cannot be had here: a small HTTP server on this
 * machine that answers the routes the app requests ("api?r=<route>&...") by computing each answer
 * from its data file (stubs/api-server/data.json) and the request.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    public interface Route {
        Object answer(Map<String, String> query);
    }

    final JsonObject data;
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();

    public ApiServer(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(Files.newInputStream(
                Paths.get(System.getProperty("api.data", "stubs/api-server/data.json"))),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api", exchange -> {
            Map<String, String> query = query(exchange);
            Route route = routes.get(query.get("r"));
            if (route == null) {
                send(exchange, 404, "text/plain", "no route " + query.get("r"));
            } else {
                send(exchange, 200, "application/json", new Gson().toJson(route.answer(query)));
            }
        });
        CategoryRoutes.register(this);
        EditorRoutes.register(this);
        SearchRoutes.register(this);
        NineRoutes.register(this);
        DdqRoutes.register(this);
        UserRoutes.register(this);
        HomeRoutes.register(this);
        server.start();
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    /**
     * Serves a path outside "api" (pages, downloads).
     */
    public void context(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /**
     * The user that the sign-in token "token-<name>" names, or null.
     */
    JsonObject user(Map<String, String> query) {
        for (JsonElement user : list("users")) {
            if (("token-" + user.getAsJsonObject().get("name").getAsString()).equals(query.get("token"))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The goods item of the id, or null.
     */
    JsonObject goods(String id) {
        for (JsonElement goods : list("goods")) {
            if (goods.getAsJsonObject().get("id").getAsString().equals(id)) {
                return goods.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The usual answer: status 1 and the data.
     */
    static JsonObject ok(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("data", payload);
        return answer;
    }

    /**
     * The answer of a list: status 1, the data and the total count of what matched.
     */
    static JsonObject ok(JsonElement payload, int total) {
        JsonObject answer = ok(payload);
        answer.addProperty("total", total);
        return answer;
    }

    static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Sends an HTML page of a list of the items ("<li>...</li>" each).
     */
    static void sendList(HttpExchange exchange, CharSequence items) throws IOException {
        send(exchange, 200, "text/html", "<html><head><meta charset=\"utf-8\"></head><body><ul>" + items
                + "</ul></body></html>");
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("API server at " + server.baseUrl());
    }
}
