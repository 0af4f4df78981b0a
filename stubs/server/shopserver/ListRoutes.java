/* Stand-in for the shop's server (see ShopServer): the product lists (VIP, ERP, brand, category, supplier) with their sorting and filters, the special sales, and a supplier's coupons. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

class ListRoutes {

    static void register(final ShopServer server) {
        server.route("GET", "api/v1/products/vip", call ->
                products(server, call, p -> "vipProduct".equals(ShopServer.str(p, "productAttribute"))));
        server.route("GET", "api/v1/products/erpProductsList", call ->
                products(server, call, p -> "ERPProduct".equals(ShopServer.str(p, "productAttribute"))));
        server.route("GET", "api/v1/products/brand", call -> {
            JsonObject brand = ShopServer.byId(server.data().getAsJsonArray("brands"), call.param("brandId"), "品牌");
            JsonObject answer = products(server, call, p -> brand.get("id").getAsString().equals(ShopServer.str(p, "brandId")));
            answer.add("brand", brand);
            return answer;
        });
        // A category lists its own products and those of its sub-categories.
        server.route("GET", "api/v1/products/category", call -> {
            String id = ShopServer.byId(server.data().getAsJsonArray("categories"), call.param("categoryId"), "分类").get("id").getAsString();
            return products(server, call, p -> {
                String categoryId = ShopServer.str(p, "categoryId");
                return id.equals(categoryId) || categoryId != null && id.equals(ShopServer.str(
                        ShopServer.byId(server.data().getAsJsonArray("categories"), categoryId, "分类"), "parentId"));
            });
        });
        server.route("GET", "api/v1/products/supplier", call -> {
            JsonObject supplier = ShopServer.byId(server.data().getAsJsonArray("suppliers"), call.param("supplierId"), "供应商");
            JsonObject answer = products(server, call, p -> supplier.get("id").getAsString().equals(ShopServer.str(p, "supplierId")));
            answer.add("supplier", supplier);
            return answer;
        });
        // The sales that run or are still to start, with the time left and the best offer of each.
        server.route("GET", "api/v1/timeBuys", call -> {
            long now = System.currentTimeMillis();
            JsonArray timeBuys = new JsonArray();
            for (JsonElement e : server.data().getAsJsonArray("timeBuys")) {
                JsonObject sale = e.getAsJsonObject();
                String status = status(sale, now);
                if ("3".equals(status)) continue;
                JsonObject item = new JsonObject();
                item.add("id", sale.get("id"));
                item.addProperty("status", status);
                item.addProperty("time", "1".equals(status)
                        ? "仅剩" + duration(sale.get("endDate").getAsLong() - now)
                        : "还有" + duration(sale.get("startDate").getAsLong() - now) + "开始");
                item.add("promotion", sale.get("promotion"));
                item.addProperty("discount", discount(server, sale));
                item.add("image", sale.get("image"));
                timeBuys.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("timeBuys", timeBuys);
            return answer;
        });
        server.route("GET", "api/v1/timeBuy/products", call -> {
            JsonObject sale = ShopServer.byId(server.data().getAsJsonArray("timeBuys"), call.param("timeBuyId"), "特卖活动");
            long now = System.currentTimeMillis();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : sale.getAsJsonArray("items")) items.add(e.getAsJsonObject());
            Function<JsonObject, JsonObject> productOf = item -> ShopServer.byId(server.data().getAsJsonArray("products"), ShopServer.str(item, "productId"), "商品");
            items.sort(order(call, productOf, item -> item.get("timebuyPrice").getAsBigDecimal()));
            JsonArray rows = new JsonArray();
            for (JsonObject item : items) {
                JsonObject product = productOf.apply(item);
                JsonObject row = new JsonObject();
                row.add("productId", product.get("id"));
                row.add("name", product.get("name"));
                row.add("img", product.get("image"));
                row.add("price", product.get("price"));
                row.add("timebuyPrice", item.get("timebuyPrice"));
                row.add("productAttribute", product.get("productAttribute"));
                rows.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", status(sale, now));
            answer.add("image", sale.get("image"));
            answer.add("startDate", sale.get("startDate"));
            answer.add("endDate", sale.get("endDate"));
            answer.addProperty("curDate", now);
            answer.add("map", page(call, rows));
            return answer;
        });
        // The coupon paths carry their ids, so each supplier and each coupon of the data gets its route.
        for (JsonElement e : server.data().getAsJsonArray("suppliers")) {
            String supplierId = ShopServer.str(e.getAsJsonObject(), "id");
            server.route("GET", "api/v1/suppliers/" + supplierId + "/discounts", call -> coupons(server, call, supplierId));
        }
        for (JsonElement e : server.data().getAsJsonArray("discounts")) {
            String discountId = ShopServer.str(e.getAsJsonObject(), "id");
            server.route("POST", "api/v1/discounts/" + discountId + "/discountitems", call -> take(server, call, discountId));
        }
    }

    /** The names of the product kinds (productAttribute) that the filter drawer's status group offers. */
    private static final Map<String, String> KINDS = new LinkedHashMap<>();

    static {
        KINDS.put("snflation", "会员商品");
        KINDS.put("vipProduct", "VIP商品");
        KINDS.put("ERPProduct", "ERP商品");
    }

    /**
     * The page asked for (pageNumber from 1, pageSize) of the products on sale that pass the filter,
     * with the categories, brands and kinds (statuses) that they have for the filter drawer; of them
     * only those of the chosen categoryIds, brandIds and statuses (comma-separated) are listed, in
     * the order of orderType (see order).
     */
    static JsonObject products(ShopServer server, ShopServer.Call call, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.data().getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (product.get("marketable").getAsBoolean() && filter.test(product)) found.add(product);
        }
        JsonObject answer = new JsonObject();
        answer.add("categories", options(found, "categoryId", id -> ShopServer.str(ShopServer.byId(server.data().getAsJsonArray("categories"), id, "分类"), "name")));
        answer.add("brands", options(found, "brandId", id -> ShopServer.str(ShopServer.byId(server.data().getAsJsonArray("brands"), id, "品牌"), "name")));
        answer.add("statuses", options(found, "productAttribute", KINDS::get));
        found.removeIf(p -> !chosen(call, "categoryIds", p, "categoryId") || !chosen(call, "brandIds", p, "brandId")
                || !chosen(call, "statuses", p, "productAttribute"));
        found.sort(order(call, p -> p, p -> p.get("price").getAsBigDecimal()));
        JsonArray rows = new JsonArray();
        for (JsonObject product : found) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "name", "image", "price", "marketPrice", "productAttribute"}) {
                row.add(key, product.get(key));
            }
            row.addProperty("isTimeBuy", inRunningSale(server, product.get("id").getAsString()));
            rows.add(row);
        }
        answer.add("products", page(call, rows));
        return answer;
    }

    /**
     * The order of orderType for rows of these products at these prices: 2 newest first (also when
     * none is sent), 1 best-selling first, 3 cheapest first, negative the other way round.
     */
    private static <T> Comparator<T> order(ShopServer.Call call, Function<T, JsonObject> product, Function<T, BigDecimal> price) {
        int orderType = call.intParam("orderType", 2);
        Comparator<T> order;
        switch (Math.abs(orderType)) {
            case 1:
                order = Comparator.comparing((T row) -> product.apply(row).get("sales").getAsInt()).reversed();
                break;
            case 2:
                order = Comparator.comparing((T row) -> product.apply(row).get("createDate").getAsLong()).reversed();
                break;
            case 3:
                order = Comparator.comparing(price);
                break;
            default:
                throw new ShopServer.Refused("4001", "参数orderType有误");
        }
        return orderType < 0 ? order.reversed() : order;
    }

    /** The values of the key among the products, each once as {id, name}, in the order they first come. */
    private static JsonArray options(List<JsonObject> products, String key, Function<String, String> name) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject product : products) {
            if (ShopServer.str(product, key) != null) ids.add(ShopServer.str(product, key));
        }
        JsonArray options = new JsonArray();
        for (String id : ids) {
            JsonObject option = new JsonObject();
            option.addProperty("id", id);
            option.addProperty("name", name.apply(id));
            options.add(option);
        }
        return options;
    }

    /** Whether the product's value of the key is among the chosen ones of the parameter; no choice takes every value. */
    private static boolean chosen(ShopServer.Call call, String param, JsonObject product, String key) {
        String choices = call.params.get(param);
        return choices == null || choices.isEmpty() || Arrays.asList(choices.split(",")).contains(ShopServer.str(product, key));
    }

    private static JsonArray page(ShopServer.Call call, JsonArray rows) {
        int pageNumber = call.intParam("pageNumber", 1);
        int pageSize = call.intParam("pageSize", 20);
        if (pageNumber < 1 || pageSize < 1) throw new ShopServer.Refused("4001", "分页参数有误");
        JsonArray page = new JsonArray();
        for (int i = (pageNumber - 1) * pageSize; i < Math.min(rows.size(), pageNumber * pageSize); i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /** "1" running, "2" still to start, "3" over. */
    private static String status(JsonObject sale, long now) {
        return now < sale.get("startDate").getAsLong() ? "2" : now > sale.get("endDate").getAsLong() ? "3" : "1";
    }

    private static String duration(long millis) {
        long hours = millis / 3_600_000;
        return hours / 24 + "天" + hours % 24 + "小时";
    }

    private static boolean inRunningSale(ShopServer server, String productId) {
        long now = System.currentTimeMillis();
        for (JsonElement e : server.data().getAsJsonArray("timeBuys")) {
            JsonObject sale = e.getAsJsonObject();
            if (!"1".equals(status(sale, now))) continue;
            for (JsonElement item : sale.getAsJsonArray("items")) {
                if (productId.equals(ShopServer.str(item.getAsJsonObject(), "productId"))) return true;
            }
        }
        return false;
    }

    /** The lowest sale price in yuan ("price" sales), else the lowest rate of the sale price to the price, in 折. */
    private static String discount(ShopServer server, JsonObject sale) {
        BigDecimal best = null;
        for (JsonElement e : sale.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            BigDecimal offer = item.get("timebuyPrice").getAsBigDecimal();
            if (!"price".equals(ShopServer.str(sale, "promotion"))) {
                BigDecimal price = ShopServer.byId(server.data().getAsJsonArray("products"), ShopServer.str(item, "productId"), "商品").get("price").getAsBigDecimal();
                offer = offer.multiply(BigDecimal.TEN).divide(price, 1, RoundingMode.HALF_UP);
            }
            if (best == null || offer.compareTo(best) < 0) best = offer;
        }
        return best == null ? "" : best.stripTrailingZeros().toPlainString();
    }

    /** The supplier's coupons that can be taken now, each with the copies the user has taken. */
    private static JsonObject coupons(ShopServer server, ShopServer.Call call, String supplierId) {
        String userId = ShopServer.str(call.user(), "userId");
        JsonObject supplier = ShopServer.byId(server.data().getAsJsonArray("suppliers"), supplierId, "供应商");
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonElement e : server.data().getAsJsonArray("discounts")) {
            JsonObject discount = e.getAsJsonObject();
            if (!supplierId.equals(ShopServer.str(discount, "supplierId"))
                    || now < discount.get("releaseBeginDate").getAsLong() || now > discount.get("releaseEndDate").getAsLong()) continue;
            JsonObject item = discount.deepCopy();
            JsonObject name = new JsonObject();
            name.add("name", supplier.get("name"));
            item.add("supplier", name);
            item.add("discountItems", taken(server, ShopServer.str(discount, "id"), userId));
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("discountList", page(call, list));
        return answer;
    }

    private static JsonArray taken(ShopServer server, String discountId, String userId) {
        JsonArray items = new JsonArray();
        for (JsonElement e : server.data().getAsJsonArray("discountItems")) {
            JsonObject item = e.getAsJsonObject();
            if (discountId.equals(ShopServer.str(item, "discountId")) && userId.equals(ShopServer.str(item, "userId"))) {
                items.add(item);
            }
        }
        return items;
    }

    /** Takes one copy of the coupon for the user; a coupon taken already or out of its taking time is refused. */
    private static JsonObject take(ShopServer server, ShopServer.Call call, String discountId) {
        String userId = ShopServer.str(call.user(), "userId");
        JsonObject discount = ShopServer.byId(server.data().getAsJsonArray("discounts"), discountId, "优惠券");
        long now = System.currentTimeMillis();
        JsonObject answer = new JsonObject();
        if (taken(server, discountId, userId).size() > 0) {
            answer.addProperty("type", "failure");
            answer.addProperty("title", "领取失败");
            answer.addProperty("desc", "，您已领取过该券");
        } else if (now < discount.get("releaseBeginDate").getAsLong() || now > discount.get("releaseEndDate").getAsLong()) {
            answer.addProperty("type", "failure");
            answer.addProperty("title", "领取失败");
            answer.addProperty("desc", "，不在领券时间内");
        } else {
            JsonArray items = server.data().getAsJsonArray("discountItems");
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(items.size() + 1));
            item.addProperty("discountId", discountId);
            item.addProperty("userId", userId);
            item.addProperty("status", "unused");
            items.add(item);
            answer.addProperty("type", "success");
            answer.addProperty("title", "领取成功");
            answer.addProperty("desc", "，可在我的优惠券中查看");
        }
        return answer;
    }
}
