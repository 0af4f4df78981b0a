/* Stand-in for the shop's server (see ShopServer): purchaser certification, the area tree, order meetings (my activities, scanned codes, ordered quantities) and applications for a VIP product's agency. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Base64;

class PurchasingRoutes {

    static void register(final ShopServer server) {
        // Certification state: 0 under review, 1 certified, 2 not yet, 3 refused.
        server.route("GET", "api/v1/user/auth", call -> authState(call.user()));
        server.route("POST", "api/v1/user/auth", call -> {
            JsonObject user = call.user();
            String status = ShopServer.str(user, "status");
            if ("0".equals(status) || "1".equals(status)) throw new ShopServer.Refused("4001", "认证信息已提交，请勿重复提交");
            JsonObject old = user.has("authInfo") ? user.getAsJsonObject("authInfo") : new JsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("id", Integer.parseInt(ShopServer.str(user, "userId")));
            info.addProperty("companyName", required(call, "companyName", "请输入公司名称"));
            info.addProperty("companyUserName", required(call, "companyUserName", "请输入联系人姓名"));
            info.addProperty("areaName", required(call, "areaName", "请选择经营区域"));
            String areaId = call.params.getOrDefault("areaId", "");
            info.addProperty("areaId", areaId.isEmpty() ? ShopServer.str(old, "areaId") : areaId);
            info.addProperty("address", required(call, "address", "请输入详细地址"));
            info.addProperty("businessMemo", call.params.getOrDefault("businessMemo", ""));
            info.addProperty("businessLicense", photo(server, user, "business", required(call, "businessLicense", "请上传营业执照")));
            String distribution = call.params.getOrDefault("distributionLicense", "");
            info.addProperty("distributionLicense", distribution.isEmpty() ? null : photo(server, user, "distribution", distribution));
            user.add("authInfo", info);
            user.addProperty("status", "0");
            user.addProperty("retMsg", "");
            return authState(user);
        });
        server.route("GET", "api/v1/my/auth/info", call -> {
            JsonObject user = call.user();
            if (!user.has("authInfo")) throw new ShopServer.Refused("4001", "暂无认证信息");
            JsonObject info = user.getAsJsonObject("authInfo").deepCopy();
            info.addProperty("businessLicense", server.baseUrl() + ShopServer.str(info, "businessLicense"));
            String distribution = ShopServer.str(info, "distributionLicense");
            info.addProperty("distributionLicense", distribution == null ? null : server.baseUrl() + distribution);
            JsonObject answer = new JsonObject();
            answer.add("authInfo", info);
            return answer;
        });
        server.route("GET", "api/v1/apply/areas", call -> {
            JsonObject answer = new JsonObject();
            answer.add("areas", server.data().get("areas"));
            return answer;
        });

        // The order meetings the user takes part in; a meeting's code makes the user take part.
        server.route("GET", "api/v1/purchasing/list", call -> {
            JsonObject user = call.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : server.data().getAsJsonArray("purchasings")) {
                if (isMember(e.getAsJsonObject(), user)) list.add(purchasing(e.getAsJsonObject()));
            }
            JsonObject answer = new JsonObject();
            answer.add("purchasings", list);
            return answer;
        });
        server.route("GET", "api/v1/purchasing/scan", call -> {
            JsonObject user = call.user();
            String code = call.param("code");
            for (JsonElement e : server.data().getAsJsonArray("purchasings")) {
                JsonObject purchasing = e.getAsJsonObject();
                if (!code.equals(ShopServer.str(purchasing, "code"))) continue;
                if (purchasing.get("status").getAsInt() == 2) return CartRoutes.message("text", "该订货会已结束");
                if (!isMember(purchasing, user)) purchasing.getAsJsonArray("members").add(ShopServer.str(user, "userId"));
                return CartRoutes.message("purchasing", ShopServer.str(purchasing, "id"));
            }
            throw new ShopServer.Refused("4001", "无法识别的二维码");
        });
        server.route("GET", "api/v1/purchasing/products", call -> {
            JsonObject user = call.user();
            JsonObject purchasing = memberOf(server, call, user);
            JsonArray products = new JsonArray();
            for (JsonElement e : purchasing.getAsJsonArray("products")) {
                products.add(row(server, user, purchasing, e.getAsJsonObject()));
            }
            JsonObject answer = new JsonObject();
            answer.add("purchasing", purchasing(purchasing));
            answer.add("productList", products);
            return answer;
        });
        server.route("GET", "api/v1/purchasing/cart/edit", call -> {
            JsonObject user = call.user();
            JsonObject purchasing = memberOf(server, call, user);
            JsonObject product = ShopServer.byId(purchasing.getAsJsonArray("products"), call.param("productId"), "商品");
            int quantity = call.intParam("quantity", -1);
            if (purchasing.get("status").getAsInt() == 2) throw new ShopServer.Refused("4001", "订货会已结束");
            if (quantity < 0) throw new ShopServer.Refused("4001", "商品数量有误");
            if (quantity > product.get("stock").getAsInt()) throw new ShopServer.Refused("4001", "库存不足");
            JsonElement apply = applyStatus(server, user, product);
            if (product.get("productAttributes").getAsInt() != 0 && (apply.isJsonNull() || apply.getAsInt() != 1)) {
                throw new ShopServer.Refused("4001", "请先申请代理");
            }
            JsonObject item = cartItem(server, user, purchasing, product);
            if (item == null) {
                item = new JsonObject();
                item.addProperty("userId", ShopServer.str(user, "userId"));
                item.addProperty("purchasingId", ShopServer.str(purchasing, "id"));
                item.addProperty("productId", ShopServer.str(product, "id"));
                server.data().getAsJsonArray("meetingCart").add(item);
            }
            item.addProperty("quantity", quantity);
            return row(server, user, purchasing, product);
        });

        // An application for the agency of a VIP product in some areas, reviewed by the platform.
        server.route("POST", "api/v1/vip/apply", call -> {
            JsonObject user = call.user();
            if (!"1".equals(ShopServer.str(user, "status"))) throw new ShopServer.Refused("4001", "请先完成采购商认证");
            String productId = call.param("productId");
            JsonObject product = null;
            for (JsonElement e : server.data().getAsJsonArray("purchasings")) {
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("products")) {
                    if (productId.equals(ShopServer.str(p.getAsJsonObject(), "id"))) product = p.getAsJsonObject();
                }
            }
            if (product == null) throw new ShopServer.Refused("4001", "商品不存在");
            if (product.get("productAttributes").getAsInt() == 0) throw new ShopServer.Refused("4001", "该商品无需申请代理");
            JsonElement apply = applyStatus(server, user, product);
            if (!apply.isJsonNull() && apply.getAsInt() != 2) throw new ShopServer.Refused("4001", "已申请代理，请勿重复申请");
            JsonObject application = new JsonObject();
            application.addProperty("userId", ShopServer.str(user, "userId"));
            application.addProperty("productId", productId);
            application.addProperty("areas", required(call, "areas", "请添加代理区域"));
            application.addProperty("status", 0);
            server.data().getAsJsonArray("vipApplies").add(application);
            return new JsonObject();
        });
    }

    private static JsonObject authState(JsonObject user) {
        JsonObject state = new JsonObject();
        state.add("status", user.get("status"));
        state.add("retMsg", user.get("retMsg"));
        return state;
    }

    private static String required(ShopServer.Call call, String name, String message) {
        String value = call.params.get(name);
        if (value == null || value.trim().isEmpty()) throw new ShopServer.Refused("4001", message);
        return value.trim();
    }

    /** Keeps an uploaded photo as a file the server serves; answers its path. */
    private static String photo(ShopServer server, JsonObject user, String kind, String base64) {
        String path = "files/auth/" + ShopServer.str(user, "userId") + "-" + kind + ".png";
        try {
            server.file(path, Base64.getDecoder().decode(base64));
        } catch (IllegalArgumentException e) {
            throw new ShopServer.Refused("4001", "图片有误，请重新上传");
        }
        return path;
    }

    private static boolean isMember(JsonObject purchasing, JsonObject user) {
        return purchasing.getAsJsonArray("members").contains(new JsonPrimitive(ShopServer.str(user, "userId")));
    }

    private static JsonObject memberOf(ShopServer server, ShopServer.Call call, JsonObject user) {
        JsonObject purchasing = ShopServer.byId(server.data().getAsJsonArray("purchasings"), call.param("purchasingId"), "订货会");
        if (!isMember(purchasing, user)) throw new ShopServer.Refused("4001", "您未参加该订货会");
        return purchasing;
    }

    private static JsonObject purchasing(JsonObject purchasing) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"id", "saleActName", "startDate", "endDate", "status"}) bean.add(key, purchasing.get(key));
        return bean;
    }

    private static JsonObject cartItem(ShopServer server, JsonObject user, JsonObject purchasing, JsonObject product) {
        for (JsonElement e : server.data().getAsJsonArray("meetingCart")) {
            JsonObject item = e.getAsJsonObject();
            if (ShopServer.str(user, "userId").equals(ShopServer.str(item, "userId"))
                    && ShopServer.str(purchasing, "id").equals(ShopServer.str(item, "purchasingId"))
                    && ShopServer.str(product, "id").equals(ShopServer.str(item, "productId"))) return item;
        }
        return null;
    }

    /** The status of the user's latest application for this product (0 waiting, 1 agreed, 2 refused), or null. */
    private static JsonElement applyStatus(ShopServer server, JsonObject user, JsonObject product) {
        JsonElement status = JsonNull.INSTANCE;
        for (JsonElement e : server.data().getAsJsonArray("vipApplies")) {
            JsonObject apply = e.getAsJsonObject();
            if (ShopServer.str(user, "userId").equals(ShopServer.str(apply, "userId"))
                    && ShopServer.str(product, "id").equals(ShopServer.str(apply, "productId"))) status = apply.get("status");
        }
        return status;
    }

    /** A product of the meeting as the user sees it: with the quantity ordered and the application's status. */
    private static JsonObject row(ShopServer server, JsonObject user, JsonObject purchasing, JsonObject product) {
        JsonObject row = product.deepCopy();
        JsonObject item = cartItem(server, user, purchasing, product);
        row.addProperty("quantity", item == null ? 0 : item.get("quantity").getAsInt());
        row.add("vipApplyStatus", applyStatus(server, user, product));
        return row;
    }
}
