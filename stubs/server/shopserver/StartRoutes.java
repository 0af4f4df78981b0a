/* Stand-in for the shop's server (see ShopServer): start-up, version check, login, token refresh and the counts. */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

class StartRoutes {

    static void register(final ShopServer server) {
        // The version check: maintenance closes the app, a version below the lowest supported must
        // update, one below the latest may.
        server.route("GET", "api/v1/app/config", call -> {
            JsonObject app = server.data().getAsJsonObject("app");
            int version = call.intParam("version", 0);
            String status = app.get("maintenance").getAsBoolean() ? "maintenance"
                    : version < app.get("minVersion").getAsInt() ? "forceUpdate"
                    : version < app.get("latestVersion").getAsInt() ? "update" : "normal";
            String apk = "app/download/b2b-" + app.get("latestVersion").getAsInt() + ".apk";
            server.file(apk, ("APK " + app.get("latestVersion").getAsInt()).getBytes(StandardCharsets.UTF_8));
            JsonObject config = new JsonObject();
            config.addProperty("status", status);
            config.addProperty("version", app.get("latestVersion").getAsString());
            config.addProperty("code", app.get("latestVersion").getAsString());
            config.addProperty("message", ShopServer.str(app, "message"));
            config.addProperty("url", server.baseUrl() + apk);
            JsonObject answer = new JsonObject();
            answer.add("config", config);
            return answer;
        });
        server.route("POST", "api/v1/login", call -> {
            String mobile = call.param("mobile");
            String password = call.param("password");
            for (JsonElement e : server.data().getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                if (mobile.equals(ShopServer.str(user, "mobile")) && password.equals(ShopServer.str(user, "password"))) {
                    return loginBean(user);
                }
            }
            throw new ShopServer.Refused("4001", "手机号或密码错误");
        });
        server.route("POST", "api/v1/refreshToken", call -> loginBean(call.user()));
        server.route("GET", "api/v1/my/orders/num", call -> {
            JsonObject user = call.user();
            int[] counts = new int[4];
            String[] states = {"check", "pay", "send", "receive"};
            for (JsonElement e : server.data().getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (!ShopServer.str(user, "userId").equals(ShopServer.str(order, "userId"))) continue;
                for (int i = 0; i < states.length; i++) {
                    if (states[i].equals(ShopServer.str(order, "state"))) counts[i]++;
                }
            }
            JsonObject orderCount = new JsonObject();
            for (int i = 0; i < states.length; i++) orderCount.addProperty(states[i] + "Num", counts[i]);
            int unread = 0;
            for (JsonElement e : server.data().getAsJsonArray("messages")) {
                JsonObject message = e.getAsJsonObject();
                if (ShopServer.str(user, "userId").equals(ShopServer.str(message, "userId")) && !message.get("read").getAsBoolean()) unread++;
            }
            JsonObject unreadMap = new JsonObject();
            unreadMap.addProperty("success", 1);
            unreadMap.addProperty("unreadCount", unread);
            JsonObject memberInfo = new JsonObject();
            for (String key : new String[]{"phone", "name", "partnerName", "partnerPhone", "status", "retMsg"}) {
                memberInfo.add(key, user.get(key));
            }
            JsonObject answer = new JsonObject();
            answer.add("orderCount", orderCount);
            answer.add("unreadMap", unreadMap);
            answer.add("memberInfo", memberInfo);
            return answer;
        });
        server.route("GET", "api/v1/cart/isNoOrderProduct", call -> {
            JsonObject user = call.user();
            boolean none = true;
            for (JsonElement e : server.data().getAsJsonArray("cart")) {
                JsonObject item = e.getAsJsonObject();
                if (ShopServer.str(user, "userId").equals(ShopServer.str(item, "userId")) && !item.has("seckill")) none = false;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("isNoOrderProduct", none);
            return answer;
        });
    }

    static JsonObject loginBean(JsonObject user) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"status", "areaName", "enabled", "areaId", "token", "isErp", "userId"}) {
            bean.add(key, user.get(key));
        }
        return bean;
    }
}
