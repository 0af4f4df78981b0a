/*
 * Stand-in for the shop's server, written for this project (the real backend can't be had here).
 * A small HTTP server on loopback that answers the paths the app calls, in the envelope its callers
 * parse ({"code":"2000","message":..,"data":..}; "4001" a refused request, "4012" an unknown token),
 * from data/shop-data.json loaded at start, keeping in memory what requests write.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShopServer {
    private static ShopServer running;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private JsonObject data;

    /** One route's work: what it answers becomes the envelope's data. */
    public interface Route {
        Object handle(Call call);
    }

    /** A request as a route sees it. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        final String token;
        final ShopServer server;

        Call(ShopServer server, String method, String path, Map<String, String> params, String token) {
            this.server = server;
            this.method = method;
            this.path = path;
            this.params = params;
            this.token = token;
        }

        public String param(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) throw new Refused("4001", "缺少参数" + name);
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new Refused("4001", "参数" + name + "有误");
            }
        }

        /** The logged-in user of this request's token; an unknown token ends the session (4012). */
        public JsonObject user() {
            for (JsonElement e : server.data.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                if (token != null && !token.isEmpty() && token.equals(str(user, "token"))) return user;
            }
            throw new Refused("4012", "登录已过期，请重新登录");
        }
    }

    /** Ends a route with another code than 2000 and a message. */
    public static class Refused extends RuntimeException {
        final String code;

        public Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private ShopServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        reset();
        StartRoutes.register(this);
        HomeRoutes.register(this);
        ProductDetailRoutes.register(this);
        CartRoutes.register(this);
        CheckoutRoutes.register(this);
        MessageVoucherRoutes.register(this);
        ListRoutes.register(this);
        PurchasingRoutes.register(this);
        MineRoutes.register(this);
        OrderRoutes.register(this);
        SearchRoutes.register(this);
        http.start();
    }

    /** Starts the stand-in once for this JVM and points the app's base_url setting at it. */
    public static synchronized ShopServer start() {
        if (running == null) {
            try {
                running = new ShopServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("base_url", running.baseUrl());
        }
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Loads the data file again, dropping what earlier requests wrote. */
    public synchronized void reset() {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.clear();
    }

    public JsonObject data() {
        return data;
    }

    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** A file served as it is, such as the APK that an update downloads. */
    public void file(String path, byte[] content) {
        files.put(path, content);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String method = exchange.getRequestMethod();
        byte[] file = files.get(path);
        if (file != null) {
            send(exchange, "application/octet-stream", file);
            return;
        }
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(method)) params.putAll(parse(readBody(exchange.getRequestBody())));
        Route route = routes.get(method + " " + path);
        JsonObject answer = new JsonObject();
        if (route == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        synchronized (this) {
            try {
                Object result = route.handle(new Call(this, method, path, params, exchange.getRequestHeaders().getFirst("Authorization")));
                answer.addProperty("code", "2000");
                answer.addProperty("message", "成功");
                answer.add("data", gson.toJsonTree(result));
            } catch (Refused refused) {
                answer.addProperty("code", refused.code);
                answer.addProperty("message", refused.getMessage());
            }
        }
        send(exchange, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The object of the array with this id, or a refusal naming what was not found. */
    public static JsonObject byId(JsonArray array, String id, String what) {
        for (JsonElement e : array) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        throw new Refused("4001", what + "不存在");
    }
}
