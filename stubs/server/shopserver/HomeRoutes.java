/* Stand-in for the shop's server (see ShopServer): the home tab's feed. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeRoutes {

    static void register(final ShopServer server) {
        // The banner's ads, each naming in its mobileUrl what it opens.
        server.route("GET", "api/v1/home/advertises", call -> {
            call.user();
            JsonObject answer = new JsonObject();
            answer.add("ads", server.data().getAsJsonArray("ads"));
            return answer;
        });
        // The top-level categories.
        server.route("GET", "api/v1/home/categories", call -> {
            call.user();
            JsonArray categories = new JsonArray();
            for (JsonElement e : server.data().getAsJsonArray("categories")) {
                if (e.getAsJsonObject().get("parentId").isJsonNull()) categories.add(e);
            }
            JsonObject answer = new JsonObject();
            answer.add("categories", categories);
            return answer;
        });
        // An ad for each special sale that has not ended, opening its list.
        server.route("GET", "api/v1/home/timeBuys", call -> {
            call.user();
            long now = System.currentTimeMillis();
            JsonArray ads = new JsonArray();
            for (JsonElement e : server.data().getAsJsonArray("timeBuys")) {
                JsonObject sale = e.getAsJsonObject();
                if (now > sale.get("endDate").getAsLong()) continue;
                JsonObject ad = new JsonObject();
                ad.add("id", sale.get("id"));
                ad.add("mobilePath", sale.get("image"));
                ad.addProperty("mobileUrl", "timeBuy/list?timeBuyId=" + ShopServer.str(sale, "id"));
                ads.add(ad);
            }
            JsonObject answer = new JsonObject();
            answer.add("ads", ads);
            return answer;
        });
        // The flash sale that runs now, else the next to start, with its goods.
        server.route("GET", "api/v1/home/secondsKill", call -> {
            call.user();
            long now = System.currentTimeMillis();
            JsonObject data = null;
            JsonObject activity = null;
            for (JsonElement e : server.data().getAsJsonArray("secondsKill")) {
                JsonObject secKill = SearchRoutes.secKill(e.getAsJsonObject(), now);
                if (activity == null || secKill.get("startDate").getAsLong() < activity.get("startDate").getAsLong()) {
                    data = e.getAsJsonObject();
                    activity = secKill;
                }
            }
            JsonArray products = new JsonArray();
            if (data != null) {
                for (JsonElement g : data.getAsJsonArray("products")) {
                    JsonObject item = g.getAsJsonObject();
                    JsonObject product = ShopServer.byId(server.data().getAsJsonArray("products"), ShopServer.str(item, "productId"), "商品");
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "name", "image"}) row.add(key, product.get(key));
                    for (String key : new String[]{"activityPrice", "activityStock", "quantityMin", "quantityMax"}) row.add(key, item.get(key));
                    int total = item.get("totalStock").getAsInt();
                    row.addProperty("salesRate", total == 0 ? 1.0 : (total - item.get("activityStock").getAsInt()) / (double) total);
                    products.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("seckillActivity", activity);
            answer.add("products", products);
            return answer;
        });
        // The first count products on sale.
        server.route("GET", "api/v1/home/hot", call -> {
            call.user();
            int count = call.intParam("count", 10);
            JsonArray products = new JsonArray();
            for (JsonElement e : server.data().getAsJsonArray("products")) {
                JsonObject product = e.getAsJsonObject();
                if (products.size() >= count) break;
                if (!product.get("marketable").getAsBoolean()) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "name", "fullName", "image", "price", "marketPrice", "productAttribute"}) row.add(key, product.get(key));
                products.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("products", products);
            return answer;
        });
        // The products on sale, a page (pageNumber, pageSize) at a time.
        server.route("GET", "api/v1/products/latest", call -> {
            call.user();
            return ListRoutes.products(server, call, product -> true);
        });
        server.route("GET", "api/v1/home/brands", call -> {
            call.user();
            JsonObject answer = new JsonObject();
            answer.add("brands", server.data().getAsJsonArray("brands"));
            return answer;
        });
    }
}
