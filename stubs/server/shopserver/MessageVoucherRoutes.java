/*
 * Stand-in for the shop's server (see ShopServer): the message centre (messages read or not, the
 * 系统公告 articles) and the vouchers (the voucher centre, each user's vouchers by status, their
 * count, a voucher's detail and products). Taking a voucher is ListRoutes'.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MessageVoucherRoutes {

    static void register(final ShopServer server) {
        // type "0" 订单通知 (order messages), "1" 代理通知 (product messages), "2" all; newest first.
        server.route("GET", "api/v1/messages", call -> {
            String userId = ShopServer.str(call.user(), "userId");
            String type = call.param("type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.data().getAsJsonArray("messages")) {
                JsonObject message = e.getAsJsonObject();
                String kind = "product".equals(ShopServer.str(message, "type")) ? "1" : "0";
                if (userId.equals(ShopServer.str(message, "userId")) && ("2".equals(type) || kind.equals(type))) {
                    found.add(message);
                }
            }
            found.sort(Comparator.comparing((JsonObject m) -> Long.parseLong(ShopServer.str(m, "createDate"))).reversed());
            JsonArray messages = new JsonArray();
            for (JsonObject message : page(found, call.intParam("pageNumber", 1), call.intParam("pageSize", 10))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "createDate", "type", "typeId", "message", "fullMessage"}) {
                    item.add(key, message.get(key));
                }
                item.addProperty("status", message.get("read").getAsBoolean() ? "readed" : "unreaded");
                messages.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("messages", messages);
            return answer;
        });
        server.route("POST", "api/v1/message/read", call -> {
            userMessage(server, call).addProperty("read", true);
            return new JsonObject();
        });
        server.route("GET", "api/v1/message", call -> {
            JsonObject message = userMessage(server, call);
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"id", "message", "type", "fullMessage"}) detail.add(key, message.get(key));
            if ("order".equals(ShopServer.str(message, "type"))) detail.add("orderSn", message.get("typeId"));
            JsonObject answer = new JsonObject();
            answer.add("messages", detail);
            return answer;
        });
        server.route("GET", "api/v1/articles", call -> {
            JsonObject answer = new JsonObject();
            answer.add("articles", server.data().getAsJsonArray("articles"));
            return answer;
        });
        server.route("GET", "api/v1/article", call -> {
            JsonObject answer = new JsonObject();
            answer.add("article", ShopServer.byId(server.data().getAsJsonArray("articles"), call.param("id"), "公告"));
            return answer;
        });

        // The voucher centre: the vouchers that can be claimed now, each with the user's items of it.
        server.route("GET", "api/v1/discounts", call -> {
            JsonObject user = call.user();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.data().getAsJsonArray("discounts")) {
                if (releasing(e.getAsJsonObject())) found.add(e.getAsJsonObject());
            }
            JsonArray discounts = new JsonArray();
            for (JsonObject discount : page(found, call.intParam("page", 1), call.intParam("pageSize", 10))) {
                discounts.add(discountBean(server, user, discount));
            }
            JsonObject answer = new JsonObject();
            answer.add("discounts", discounts);
            return answer;
        });
        // 我的优惠券 by tab: type 1 unused, 2 used, 0 expired; the latest taken first. (Taking one is
        // ListRoutes' api/v1/discounts/{id}/discountitems.)
        server.route("GET", "api/v1/discounts/discountitems", call -> {
            JsonObject user = call.user();
            int type = call.intParam("type", 1);
            String status = type == 2 ? "used" : type == 0 ? "expired" : "unused";
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.data().getAsJsonArray("discountItems")) {
                JsonObject item = e.getAsJsonObject();
                if (ShopServer.str(user, "userId").equals(ShopServer.str(item, "userId")) && status.equals(status(server, item))) {
                    found.add(item);
                }
            }
            found.sort(Comparator.comparing((JsonObject i) -> Integer.parseInt(ShopServer.str(i, "id"))).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject item : page(found, call.intParam("page", 1), call.intParam("pageSize", 10))) {
                JsonObject discount = discount(server, ShopServer.str(item, "discountId"));
                JsonObject vo = new JsonObject();
                for (String key : new String[]{"id", "name", "type", "reliefPrice", "totalPrice", "useType",
                        "supplierId", "beginDate", "endDate", "releaseBeginDate", "releaseEndDate"}) {
                    vo.add(key, discount.get(key));
                }
                if (discount.has("supplierId")) vo.add("supplierName", supplier(server, discount).get("name"));
                JsonObject bean = new JsonObject();
                bean.add("id", item.get("id"));
                bean.addProperty("status", status);
                bean.add("createDate", item.get("createDate"));
                bean.add("discountVO", vo);
                list.add(bean);
            }
            JsonObject answer = new JsonObject();
            answer.add("discountItems", list);
            return answer;
        });
        // The home and mine tabs' voucher count: the user's vouchers that can still be used.
        server.route("GET", "api/v1/discounts/count", call -> {
            JsonObject user = call.user();
            int unused = 0;
            for (JsonElement e : server.data().getAsJsonArray("discountItems")) {
                JsonObject item = e.getAsJsonObject();
                if (ShopServer.str(user, "userId").equals(ShopServer.str(item, "userId")) && "unused".equals(status(server, item))) unused++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("unused", unused);
            return answer;
        });
        // A voucher's paths carry its id, so each voucher of the data gets its routes.
        for (JsonElement e : server.data().getAsJsonArray("discounts")) {
            String id = ShopServer.str(e.getAsJsonObject(), "id");
            server.route("GET", "api/v1/discounts/" + id, call -> {
                JsonObject answer = new JsonObject();
                answer.add("discount", discountBean(server, call.user(), discount(server, id)));
                return answer;
            });
            // The products on sale that it applies to: its products, or its shop's; none for the platform.
            server.route("GET", "api/v1/discounts/" + id + "/products", call -> {
                call.user();
                JsonObject discount = discount(server, id);
                String type = ShopServer.str(discount, "type");
                JsonArray products = new JsonArray();
                for (JsonElement p : server.data().getAsJsonArray("products")) {
                    JsonObject product = p.getAsJsonObject();
                    boolean applies = "product".equals(type)
                            ? discount.has("prodIds") && discount.getAsJsonArray("prodIds").contains(product.get("id"))
                            : "shop".equals(type) && ShopServer.str(discount, "supplierId").equals(ShopServer.str(product, "supplierId"));
                    if (applies && product.get("marketable").getAsBoolean()) products.add(product);
                }
                JsonObject answer = new JsonObject();
                answer.add("products", products);
                return answer;
            });
        }
    }

    private static JsonObject discount(ShopServer server, String id) {
        return ShopServer.byId(server.data().getAsJsonArray("discounts"), id, "优惠券");
    }

    private static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject userMessage(ShopServer server, ShopServer.Call call) {
        JsonObject message = ShopServer.byId(server.data().getAsJsonArray("messages"), call.param("msgId"), "消息");
        if (!ShopServer.str(call.user(), "userId").equals(ShopServer.str(message, "userId"))) {
            throw new ShopServer.Refused("4001", "消息不存在");
        }
        return message;
    }

    private static boolean releasing(JsonObject discount) {
        long now = System.currentTimeMillis();
        return discount.get("releaseBeginDate").getAsLong() <= now && now <= discount.get("releaseEndDate").getAsLong();
    }

    /** "used" as stored, else "expired" once the voucher's use period is over, else "unused". */
    private static String status(ShopServer server, JsonObject item) {
        if ("used".equals(ShopServer.str(item, "status"))) return "used";
        JsonObject discount = discount(server, ShopServer.str(item, "discountId"));
        return discount.get("endDate").getAsLong() < System.currentTimeMillis() ? "expired" : "unused";
    }

    /** The supplier of a shop or product voucher: id, name and reputation. */
    private static JsonObject supplier(ShopServer server, JsonObject discount) {
        return ShopServer.byId(server.data().getAsJsonArray("suppliers"), ShopServer.str(discount, "supplierId"), "供应商");
    }

    private static List<JsonObject> userItems(ShopServer server, JsonObject user, JsonObject discount) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : server.data().getAsJsonArray("discountItems")) {
            JsonObject item = e.getAsJsonObject();
            if (ShopServer.str(user, "userId").equals(ShopServer.str(item, "userId"))
                    && ShopServer.str(discount, "id").equals(ShopServer.str(item, "discountId"))) {
                items.add(item);
            }
        }
        return items;
    }

    /** A voucher as DiscountListBean.DiscountBean reads it, with the user's items of it. */
    private static JsonObject discountBean(ShopServer server, JsonObject user, JsonObject discount) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"id", "name", "type", "reliefPrice", "totalPrice", "useType", "memo",
                "beginDate", "endDate", "releaseBeginDate", "releaseEndDate"}) {
            bean.add(key, discount.get(key));
        }
        if (discount.has("supplierId")) bean.add("supplier", supplier(server, discount));
        JsonArray items = new JsonArray();
        for (JsonObject item : userItems(server, user, discount)) {
            JsonObject bought = new JsonObject();
            bought.add("id", item.get("id"));
            bought.addProperty("status", status(server, item));
            bought.add("createDate", item.get("createDate"));
            items.add(bought);
        }
        bean.add("discountItems", items);
        return bean;
    }
}
