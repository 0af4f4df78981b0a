/* Stand-in for the shop's server (see ShopServer): one product's details. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ProductDetailRoutes {

    static void register(final ShopServer server) {
        // The product with its supplier and its specification group (the products of the same name):
        // every member is listed, those on sale with the same attribute may be switched to. With an
        // activityId, a flash sale holding the product adds its price and limits.
        server.route("GET", "api/v1/product", call -> {
            call.user();
            JsonObject product = ShopServer.byId(server.data().getAsJsonArray("products"), call.param("productId"), "商品").deepCopy();
            JsonArray images = new JsonArray();
            for (JsonElement image : product.getAsJsonArray("images")) images.add(server.baseUrl() + image.getAsString());
            product.add("images", images);
            product.add("supplier", ShopServer.byId(server.data().getAsJsonArray("suppliers"), ShopServer.str(product, "supplierId"), "供应商"));
            JsonArray same = new JsonArray();
            JsonArray specs = new JsonArray();
            JsonArray shown = new JsonArray();
            for (JsonElement e : server.data().getAsJsonArray("products")) {
                JsonObject other = e.getAsJsonObject();
                if (!ShopServer.str(product, "name").equals(ShopServer.str(other, "name"))) continue;
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "name", "fullName"}) item.add(key, other.get(key));
                same.add(item);
                JsonObject spec = new JsonObject();
                spec.add("prodId", other.get("id"));
                specs.add(spec);
                if (other.get("marketable").getAsBoolean()
                        && ShopServer.str(product, "productAttribute").equals(ShopServer.str(other, "productAttribute"))) {
                    shown.add(other.get("id"));
                }
            }
            product.add("sameSpecProdList", same);
            product.add("specificationValues", specs);
            product.add("needShowSameSpecProds", shown);
            String activityId = call.params.get("activityId");
            if (activityId != null && !activityId.isEmpty()) {
                JsonObject item = seckillItem(server, activityId, ShopServer.str(product, "id"));
                if (item != null) {
                    for (String key : new String[]{"activityPrice", "activityStock", "quantityMin", "quantityMax"}) product.add(key, item.get(key));
                }
            }
            return product;
        });
    }

    /** The flash sale's entry for the product, or null when the sale does not hold it. */
    static JsonObject seckillItem(ShopServer server, String activityId, String productId) {
        JsonObject activity = ShopServer.byId(server.data().getAsJsonArray("secondsKill"), activityId, "秒杀活动");
        for (JsonElement e : activity.getAsJsonArray("products")) {
            if (productId.equals(ShopServer.str(e.getAsJsonObject(), "productId"))) return e.getAsJsonObject();
        }
        return null;
    }
}
