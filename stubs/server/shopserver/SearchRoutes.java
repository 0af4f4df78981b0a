/* Stand-in for the shop's server (see ShopServer): search and its history, the categories of the sort tab, and the flash sales. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class SearchRoutes {

    static void register(final ShopServer server) {
        // The products on sale whose name holds the keyword (an empty keyword holds in every name), sorted and filtered as the lists are.
        server.route("GET", "api/v1/products/search/normal", call -> {
            String keyword = keyword(server, call);
            return ListRoutes.products(server, call, product -> ShopServer.str(product, "fullName").contains(keyword));
        });
        // The suppliers whose name holds the keyword, each with its first products on sale.
        server.route("GET", "api/v1/supplier/search", call -> {
            String keyword = keyword(server, call);
            JsonArray rows = new JsonArray();
            for (JsonElement e : server.data().getAsJsonArray("suppliers")) {
                JsonObject supplier = e.getAsJsonObject();
                if (!ShopServer.str(supplier, "name").contains(keyword)) continue;
                JsonArray products = new JsonArray();
                for (JsonElement p : server.data().getAsJsonArray("products")) {
                    JsonObject product = p.getAsJsonObject();
                    if (products.size() < 4 && product.get("marketable").getAsBoolean()
                            && ShopServer.str(supplier, "id").equals(ShopServer.str(product, "supplierId"))) {
                        JsonObject item = new JsonObject();
                        item.add("id", product.get("id"));
                        item.add("image", product.get("image"));
                        products.add(item);
                    }
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "name", "reputation"}) row.add(key, supplier.get(key));
                row.add("products", products);
                rows.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("suppliers", page(call, rows));
            return answer;
        });
        // The shop's last ten keywords, newest first, and the ten that all shops searched most.
        server.route("GET", "api/v1/search/records", call -> {
            String userId = ShopServer.str(call.user(), "userId");
            JsonArray records = new JsonArray();
            Map<String, Integer> counts = new HashMap<>();
            JsonArray all = server.data().getAsJsonArray("searchRecords");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject record = all.get(i).getAsJsonObject();
                String keyword = ShopServer.str(record, "keyword");
                if (userId.equals(ShopServer.str(record, "userId")) && records.size() < 10) records.add(keyword);
                counts.merge(keyword, record.get("times").getAsInt(), Integer::sum);
            }
            List<String> hot = new ArrayList<>(counts.keySet());
            hot.sort((a, b) -> counts.get(b) - counts.get(a));
            JsonArray hotRecords = new JsonArray();
            for (String keyword : hot.subList(0, Math.min(10, hot.size()))) hotRecords.add(keyword);
            JsonObject answer = new JsonObject();
            answer.add("records", records);
            answer.add("hotRecords", hotRecords);
            return answer;
        });
        server.route("POST", "api/v1/clear/records", call -> {
            String userId = ShopServer.str(call.user(), "userId");
            Iterator<JsonElement> it = server.data().getAsJsonArray("searchRecords").iterator();
            while (it.hasNext()) {
                if (userId.equals(ShopServer.str(it.next().getAsJsonObject(), "userId"))) it.remove();
            }
            return null;
        });
        // The level-1 categories with their children, and the brands of the first one.
        server.route("GET", "api/v1/categories", call -> {
            call.user();
            JsonArray categories = children(server, null);
            for (JsonElement e : categories) {
                JsonObject category = e.getAsJsonObject();
                category.add("children", children(server, ShopServer.str(category, "id")));
            }
            JsonObject answer = new JsonObject();
            answer.add("categories", categories);
            answer.add("brands", categories.size() == 0 ? new JsonArray() : brands(server, ShopServer.str(categories.get(0).getAsJsonObject(), "id")));
            return answer;
        });
        server.route("GET", "api/v1/categories/children", call -> {
            call.user();
            String parentId = ShopServer.byId(server.data().getAsJsonArray("categories"), call.param("parentId"), "分类").get("id").getAsString();
            JsonObject answer = new JsonObject();
            answer.add("categories", children(server, parentId));
            answer.add("brands", brands(server, parentId));
            return answer;
        });
        // Today's flash sales that have not ended (those that have, tomorrow's), by start.
        server.route("GET", "api/v1/secondsKill/list", call -> {
            call.user();
            long now = System.currentTimeMillis();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.data().getAsJsonArray("secondsKill")) list.add(secKill(e.getAsJsonObject(), now));
            list.sort((a, b) -> Long.compare(a.get("startDate").getAsLong(), b.get("startDate").getAsLong()));
            JsonArray activityList = new JsonArray();
            for (JsonObject secKill : list) activityList.add(secKill);
            JsonObject answer = new JsonObject();
            answer.add("activityList", activityList);
            return answer;
        });
        // One page of the goods of the flash sale that starts at startTimestamp.
        server.route("GET", "api/v1/secondsKill/products", call -> {
            call.user();
            long now = System.currentTimeMillis();
            String start = call.param("startTimestamp");
            for (JsonElement e : server.data().getAsJsonArray("secondsKill")) {
                JsonObject secKill = secKill(e.getAsJsonObject(), now);
                if (!start.equals(secKill.get("startDate").getAsString())) continue;
                JsonArray goods = new JsonArray();
                for (JsonElement g : e.getAsJsonObject().getAsJsonArray("products")) {
                    JsonObject item = g.getAsJsonObject();
                    JsonObject product = ShopServer.byId(server.data().getAsJsonArray("products"), ShopServer.str(item, "productId"), "商品");
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "sn", "name", "fullName", "image", "unit", "price", "marketPrice", "stock", "marketable"}) {
                        row.add(key, product.get(key));
                    }
                    for (String key : new String[]{"activityPrice", "activityStock", "quantityMin", "quantityMax"}) row.add(key, item.get(key));
                    // activityStock is what is left (a purchase takes from it) of totalStock.
                    int total = item.get("totalStock").getAsInt();
                    int left = item.get("activityStock").getAsInt();
                    row.addProperty("residueSeckillStock", left);
                    row.addProperty("salesRate", total == 0 ? 1.0 : (total - left) / (double) total);
                    goods.add(row);
                }
                JsonObject answer = new JsonObject();
                answer.add("seckillActivity", secKill);
                answer.add("productList", page(call, goods));
                return answer;
            }
            throw new ShopServer.Refused("4001", "秒杀活动已结束");
        });
    }

    /** The keyword searched; a keyword that is not empty goes into the shop's search history. */
    private static String keyword(ShopServer server, ShopServer.Call call) {
        String userId = ShopServer.str(call.user(), "userId");
        String keyword = call.params.containsKey("keyword") ? call.params.get("keyword").trim() : "";
        if (keyword.isEmpty()) return keyword;
        JsonArray records = server.data().getAsJsonArray("searchRecords");
        int times = 1;
        for (int i = 0; i < records.size(); i++) {
            JsonObject record = records.get(i).getAsJsonObject();
            if (userId.equals(ShopServer.str(record, "userId")) && keyword.equals(ShopServer.str(record, "keyword"))) {
                times += record.get("times").getAsInt();
                records.remove(i);
                break;
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("keyword", keyword);
        record.addProperty("times", times);
        records.add(record);
        return keyword;
    }

    private static JsonArray page(ShopServer.Call call, JsonArray rows) {
        int pageNumber = call.intParam("pageNumber", 1);
        int pageSize = call.intParam("pageSize", 20);
        if (pageNumber < 1 || pageSize < 1) throw new ShopServer.Refused("4001", "分页参数有误");
        JsonArray page = new JsonArray();
        for (int i = (pageNumber - 1) * pageSize; i < Math.min(rows.size(), pageNumber * pageSize); i++) page.add(rows.get(i));
        return page;
    }

    /** The categories under parentId (null: the level-1 ones). */
    private static JsonArray children(ShopServer server, String parentId) {
        JsonArray children = new JsonArray();
        for (JsonElement e : server.data().getAsJsonArray("categories")) {
            JsonObject category = e.getAsJsonObject();
            String parent = ShopServer.str(category, "parentId");
            if (parentId == null ? parent == null : parentId.equals(parent)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "name", "icon"}) item.add(key, category.get(key));
                children.add(item);
            }
        }
        return children;
    }

    /** The brands of the products on sale in the category or under it. */
    private static JsonArray brands(ShopServer server, String categoryId) {
        List<String> brandIds = new ArrayList<>();
        for (JsonElement e : server.data().getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            String productCategory = ShopServer.str(product, "categoryId");
            if (!product.get("marketable").getAsBoolean() || productCategory == null) continue;
            if (categoryId.equals(productCategory) || categoryId.equals(ShopServer.str(
                    ShopServer.byId(server.data().getAsJsonArray("categories"), productCategory, "分类"), "parentId"))) {
                brandIds.add(ShopServer.str(product, "brandId"));
            }
        }
        JsonArray brands = new JsonArray();
        for (JsonElement e : server.data().getAsJsonArray("brands")) {
            JsonObject brand = e.getAsJsonObject();
            if (!brandIds.contains(ShopServer.str(brand, "id"))) continue;
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "name", "mobileLogo"}) item.add(key, brand.get(key));
            brands.add(item);
        }
        return brands;
    }

    /**
     * A flash sale runs every day from startTime to endTime ("HH:mm"): its next run that has not
     * ended at now, with status 1 while it runs and 0 before. The status is kept in the data too,
     * where buying (CartRoutes) reads it.
     */
    static JsonObject secKill(JsonObject data, long now) {
        LocalTime start = LocalTime.parse(ShopServer.str(data, "startTime"));
        int seconds = Math.floorMod(LocalTime.parse(ShopServer.str(data, "endTime")).toSecondOfDay() - start.toSecondOfDay(), 86400);
        long duration = (seconds == 0 ? 86400 : seconds) * 1000L;
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = LocalDate.now(zone).minusDays(1);
        long startDate = day.atTime(start).atZone(zone).toInstant().toEpochMilli();
        while (startDate + duration <= now) {
            day = day.plusDays(1);
            startDate = day.atTime(start).atZone(zone).toInstant().toEpochMilli();
        }
        data.addProperty("status", now >= startDate ? 1 : 0);
        JsonObject secKill = new JsonObject();
        for (String key : new String[]{"id", "name", "status"}) secKill.add(key, data.get(key));
        secKill.addProperty("startDate", startDate);
        secKill.addProperty("endDate", startDate + duration);
        secKill.addProperty("curDate", now);
        return secKill;
    }
}
