/* Stand-in for the shop's server (see ShopServer): the order that chosen cart lines make, one part
 * per supplier, with its freight (data "freight": fee under freeFrom, none from it) and the
 * coupons the user chose for its parts; the coupons of the user that fit a part; and placing the
 * order, which makes one order per supplier in the "orders" data, uses the coupons and takes the
 * lines out of the cart. A coupon (data "discounts", the user's copies in "discountItems") fits a
 * part when it is not used or over and the part's goods it applies to (the supplier's, or its
 * prodIds, or all for a platform coupon) come to its totalPrice. */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CheckoutRoutes {

    static void register(final ShopServer server) {
        server.route("POST", "api/v1/order/checkout", call -> checkout(server, call));
        server.route("POST", "api/v1/order/create", call -> {
            JsonObject user = call.user();
            JsonObject checkout = checkout(server, call);
            JsonObject address = ShopServer.byId(array(server, "addresses"), call.param("receiverId"), "收货地址");
            if (!ShopServer.str(user, "userId").equals(ShopServer.str(address, "memberId"))) throw new ShopServer.Refused("4001", "收货地址不存在");
            List<String> sns = new ArrayList<>();
            JsonArray orders = server.data().getAsJsonArray("orders");
            long now = System.currentTimeMillis();   // one time for the orders of one checkout, listed in supplier order
            for (JsonElement e : checkout.getAsJsonArray("supplierList")) {
                JsonObject order = order(user, e.getAsJsonObject(), address, orders.size() + 1, now);
                orders.add(order);
                sns.add(ShopServer.str(order, "sn"));
                JsonElement dbean = e.getAsJsonObject().get("dbean");
                if (!dbean.isJsonNull()) ShopServer.byId(array(server, "discountItems"), ShopServer.str(dbean.getAsJsonObject(), "id"), "优惠券").addProperty("status", "used");
            }
            JsonArray cart = server.data().getAsJsonArray("cart");
            for (String id : CartRoutes.ids(call.param("itemIds"))) cart.remove(ShopServer.byId(cart, id, "购物车商品"));
            JsonObject answer = CartRoutes.message("success", "订单提交成功");
            answer.addProperty("sn", String.join(",", sns));
            return answer;
        });
        // prodStrs like "101:396.00,102:118.00," (product and its amount); type 0 the coupons that fit, 1 the others.
        server.route("GET", "api/v1/discounts/order", call -> {
            JsonObject user = call.user();
            String supplierId = call.param("supplierId");
            Map<String, BigDecimal> amounts = new LinkedHashMap<>();
            for (String part : CartRoutes.ids(call.params.get("prodStrs"))) {
                String[] pair = part.split(":");
                amounts.put(pair[0], new BigDecimal(pair[1]));
            }
            JsonArray found = new JsonArray();
            int usable = 0, unapplicable = 0;
            for (JsonObject item : unusedItems(server, user)) {
                JsonObject discount = discount(server, item);
                String owner = ShopServer.str(discount, "supplierId");
                if (owner != null && !owner.equals(supplierId) && !"platform".equals(ShopServer.str(discount, "type"))) continue;
                boolean fits = fits(discount, supplierId, amounts);
                if (fits) usable++;
                else unapplicable++;
                if (fits == (call.intParam("type", 0) == 0)) found.add(itemBean(server, item));
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("usable", usable);
            counts.addProperty("unapplicable", unapplicable);
            JsonObject answer = new JsonObject();
            answer.add("discountItems", found);
            answer.add("counts", counts);
            return answer;
        });
    }

    private static JsonArray array(ShopServer server, String key) {
        return server.data().has(key) ? server.data().getAsJsonArray(key) : new JsonArray();
    }

    /** CheckoutBean for the lines of itemIds and the coupons of discounts ([{suppid, discountid}]). */
    private static JsonObject checkout(ShopServer server, ShopServer.Call call) {
        JsonObject user = call.user();
        List<String> ids = CartRoutes.ids(call.params.get("itemIds"));
        if (ids.isEmpty()) throw new ShopServer.Refused("4001", "请选择要结算的商品");
        Map<String, JsonArray> parts = new LinkedHashMap<>();
        for (JsonElement s : server.data().getAsJsonArray("suppliers")) parts.put(ShopServer.str(s.getAsJsonObject(), "id"), new JsonArray());
        for (String id : ids) {
            JsonObject line = CartRoutes.userLine(server, user, id);
            JsonObject product = CartRoutes.product(server, line);
            if (!CartRoutes.onSale(product)) throw new ShopServer.Refused("4001", ShopServer.str(product, "fullName") + "已失效");
            JsonObject item = new JsonObject();
            item.addProperty("cartItemId", line.get("id").getAsInt());
            item.addProperty("productId", product.get("id").getAsInt());
            item.add("name", product.get("fullName"));
            item.add("specifications", product.get("specification"));
            item.add("thumbnail", product.get("image"));
            item.add("prodType", product.get("productAttribute"));
            item.addProperty("TM", line.has("seckill"));
            item.addProperty("price", CartRoutes.price(server, line));
            item.add("quantity", line.get("quantity"));
            parts.get(ShopServer.str(product, "supplierId")).add(item);
        }
        Map<String, String> chosen = new LinkedHashMap<>();
        String discounts = call.params.get("discounts");
        if (discounts != null && !discounts.isEmpty()) {
            for (JsonElement e : new Gson().fromJson(discounts, JsonArray.class)) {
                chosen.put(ShopServer.str(e.getAsJsonObject(), "suppid"), ShopServer.str(e.getAsJsonObject(), "discountid"));
            }
        }
        JsonObject freightRule = server.data().getAsJsonObject("freight");
        BigDecimal goods = BigDecimal.ZERO, freight = BigDecimal.ZERO, relief = BigDecimal.ZERO;
        JsonArray supplierList = new JsonArray();
        for (Map.Entry<String, JsonArray> part : parts.entrySet()) {
            if (part.getValue().size() == 0) continue;
            JsonObject supplier = ShopServer.byId(server.data().getAsJsonArray("suppliers"), part.getKey(), "供应商");
            Map<String, BigDecimal> amounts = new LinkedHashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : part.getValue()) {
                JsonObject item = e.getAsJsonObject();
                BigDecimal amount = item.get("price").getAsBigDecimal().multiply(item.get("quantity").getAsBigDecimal());
                amounts.merge(ShopServer.str(item, "productId"), amount, BigDecimal::add);
                total = total.add(amount);
            }
            BigDecimal fee = total.compareTo(freightRule.get("freeFrom").getAsBigDecimal()) >= 0 ? BigDecimal.ZERO : freightRule.get("fee").getAsBigDecimal();
            int count = 0;
            JsonObject dbean = null;
            for (JsonObject item : unusedItems(server, user)) {
                if (!fits(discount(server, item), part.getKey(), amounts)) continue;
                count++;
                if (ShopServer.str(item, "id").equals(chosen.get(part.getKey()))) dbean = itemBean(server, item);
            }
            if (chosen.containsKey(part.getKey()) && dbean == null) throw new ShopServer.Refused("4001", "所选优惠券不可用");
            JsonObject row = new JsonObject();
            row.addProperty("id", supplier.get("id").getAsInt());
            row.add("name", supplier.get("name"));
            row.add("productItems", part.getValue());
            row.addProperty("totalMoney", total);
            row.addProperty("supplierfreight", fee);
            JsonObject bean = new JsonObject();
            bean.addProperty("availableDiscountCount", count);
            row.add("bean", bean);
            row.add("dbean", dbean == null ? JsonNull.INSTANCE : dbean);
            supplierList.add(row);
            goods = goods.add(total);
            freight = freight.add(fee);
            if (dbean != null) relief = relief.add(dbean.getAsJsonObject("discountVO").get("reliefPrice").getAsBigDecimal());
        }
        JsonObject answer = new JsonObject();
        answer.add("supplierList", supplierList);
        JsonObject address = null;
        for (JsonElement e : array(server, "addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (ShopServer.str(user, "userId").equals(ShopServer.str(a, "memberId")) && "true".equals(ShopServer.str(a, "isDefault"))) address = a;
        }
        answer.add("address", address == null ? JsonNull.INSTANCE : address);
        answer.addProperty("totalMoney", goods);
        answer.addProperty("freight", freight);
        answer.addProperty("discountMoney", relief);
        answer.addProperty("amount", goods.add(freight).subtract(relief));
        return answer;
    }

    /** The user's copies of coupons that are neither used nor over. */
    private static List<JsonObject> unusedItems(ShopServer server, JsonObject user) {
        List<JsonObject> items = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : array(server, "discountItems")) {
            JsonObject item = e.getAsJsonObject();
            if (!ShopServer.str(user, "userId").equals(ShopServer.str(item, "userId")) || "used".equals(ShopServer.str(item, "status"))) continue;
            JsonObject discount = discount(server, item);
            if (discount.get("beginDate").getAsLong() <= now && now <= discount.get("endDate").getAsLong()) items.add(item);
        }
        return items;
    }

    private static JsonObject discount(ShopServer server, JsonObject item) {
        return ShopServer.byId(array(server, "discounts"), ShopServer.str(item, "discountId"), "优惠券");
    }

    /** Whether the coupon fits the supplier's part whose amounts by product are given. */
    private static boolean fits(JsonObject discount, String supplierId, Map<String, BigDecimal> amounts) {
        boolean platform = "platform".equals(ShopServer.str(discount, "type"));
        if (!platform && !supplierId.equals(ShopServer.str(discount, "supplierId"))) return false;
        JsonArray prodIds = "product".equals(ShopServer.str(discount, "type")) ? discount.getAsJsonArray("prodIds") : null;
        BigDecimal amount = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> e : amounts.entrySet()) {
            if (prodIds == null || prodIds.contains(new JsonPrimitive(e.getKey()))) amount = amount.add(e.getValue());
        }
        return amount.signum() > 0 && amount.compareTo(discount.get("totalPrice").getAsBigDecimal()) >= 0;
    }

    /** A copy of a coupon as discountItemsBean reads it. */
    private static JsonObject itemBean(ShopServer server, JsonObject item) {
        JsonObject discount = discount(server, item);
        JsonObject vo = new JsonObject();
        for (String key : new String[]{"id", "name", "type", "reliefPrice", "totalPrice", "useType", "beginDate", "endDate", "prodIds"}) {
            if (discount.has(key)) vo.add(key, discount.get(key));
        }
        String supplierId = ShopServer.str(discount, "supplierId");
        if (supplierId != null) vo.add("supplierName", ShopServer.byId(server.data().getAsJsonArray("suppliers"), supplierId, "供应商").get("name"));
        JsonObject bean = new JsonObject();
        bean.add("id", item.get("id"));
        bean.addProperty("status", "unused");
        bean.add("discountVO", vo);
        return bean;
    }

    /** One supplier's part as an order of the user's order list, awaiting the supplier's check. */
    private static JsonObject order(JsonObject user, JsonObject part, JsonObject address, int number, long now) {
        JsonArray items = new JsonArray();
        int quantity = 0;
        for (JsonElement e : part.getAsJsonArray("productItems")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("thumbnail", line.get("thumbnail"));
            item.add("fullName", line.get("name"));
            item.addProperty("quantity", line.get("quantity").getAsString());
            item.addProperty("price", money(line.get("price").getAsBigDecimal()));
            item.addProperty("realPrice", money(line.get("price").getAsBigDecimal()));
            item.addProperty("specifications", line.get("specifications").isJsonNull() ? "" : line.get("specifications").getAsString());
            item.add("productAttribute", line.get("prodType"));
            items.add(item);
            quantity += line.get("quantity").getAsInt();
        }
        BigDecimal relief = part.get("dbean").isJsonNull() ? BigDecimal.ZERO
                : part.getAsJsonObject("dbean").getAsJsonObject("discountVO").get("reliefPrice").getAsBigDecimal();
        BigDecimal amount = part.get("totalMoney").getAsBigDecimal().add(part.get("supplierfreight").getAsBigDecimal()).subtract(relief);
        String first = ShopServer.str(items.get(0).getAsJsonObject(), "fullName");
        JsonObject order = new JsonObject();
        order.addProperty("sn", new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + String.format("%03d", number));
        order.add("userId", user.get("userId"));
        order.addProperty("state", "check");
        order.addProperty("name", items.size() > 1 ? first + "等" + items.size() + "件商品" : first);
        order.addProperty("supplierId", part.get("id").getAsString());
        order.add("supplierName", part.get("name"));
        order.addProperty("quantity", String.valueOf(quantity));
        order.addProperty("amount", money(amount));
        order.addProperty("amountPayable", money(amount));
        order.addProperty("freight", money(part.get("supplierfreight").getAsBigDecimal()));
        order.addProperty("orderStatus", "unconfirmed");
        order.addProperty("paymentStatus", "unpaid");
        order.addProperty("shippingStatus", "unshipped");
        order.addProperty("confirmGoodsStatus", "notConfirmGoods");
        order.addProperty("delayConfirmGoodsNumber", "0");
        order.addProperty("isDelayConfirmGoods", false);
        order.add("confirmGoodsEndTime", JsonNull.INSTANCE);
        order.add("items", items);
        order.add("paymentLineTransfers", new JsonArray());
        for (String key : new String[]{"consignee", "phone", "areaName", "address"}) order.add(key, address.get(key));
        order.addProperty("memo", "");
        order.addProperty("createDate", String.valueOf(now));
        for (String key : new String[]{"checkDate", "payDate", "paymentMethodName"}) order.add(key, JsonNull.INSTANCE);
        order.addProperty("shippingMethodName", "物流配送");
        order.add("shipping", JsonNull.INSTANCE);
        return order;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
