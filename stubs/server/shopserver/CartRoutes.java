/* Stand-in for the shop's server (see ShopServer): adding to the purchase list (cart), at the
 * product's price or at a flash sale's price. Cart lines: {id, userId, productId, quantity}, plus
 * seckill = the sale's id for a line bought at the flash-sale price. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CartRoutes {

    static void register(final ShopServer server) {
        // A product on sale, within its stock counting what the user's cart already holds of it; the
        // same product adds to its line.
        server.route("POST", "api/v1/cart/add", call -> {
            JsonObject user = call.user();
            JsonObject product = ShopServer.byId(server.data().getAsJsonArray("products"), call.param("productId"), "商品");
            int quantity = quantity(call);
            if (!product.get("marketable").getAsBoolean()) throw new ShopServer.Refused("4001", "商品已下架");
            JsonObject line = null;
            for (JsonElement e : server.data().getAsJsonArray("cart")) {
                JsonObject item = e.getAsJsonObject();
                if (ShopServer.str(user, "userId").equals(ShopServer.str(item, "userId"))
                        && ShopServer.str(product, "id").equals(ShopServer.str(item, "productId")) && !item.has("seckill")) line = item;
            }
            int total = quantity + (line == null ? 0 : line.get("quantity").getAsInt());
            if (total > product.get("stock").getAsInt()) throw new ShopServer.Refused("4001", "库存不足");
            if (line == null) line = newLine(server, user, product);
            line.addProperty("quantity", total);
            return answer(line);
        });
        // A flash sale that is on and holds the product, within its per-buyer limits and its stock.
        server.route("POST", "api/v1/secondsKill/rushAndbuy/add", call -> {
            JsonObject user = call.user();
            JsonObject product = ShopServer.byId(server.data().getAsJsonArray("products"), call.param("productId"), "商品");
            int quantity = quantity(call);
            String activityId = call.param("activityId");
            JsonObject item = ProductDetailRoutes.seckillItem(server, activityId, ShopServer.str(product, "id"));
            JsonObject activity = ShopServer.byId(server.data().getAsJsonArray("secondsKill"), activityId, "秒杀活动");
            if (item == null) throw new ShopServer.Refused("4001", "该商品不在本场秒杀中");
            if (activity.get("status").getAsInt() != 1) throw new ShopServer.Refused("4001", "秒杀尚未开始");
            if (quantity < item.get("quantityMin").getAsInt() || quantity > item.get("quantityMax").getAsInt()) {
                throw new ShopServer.Refused("4001", "每人限购" + item.get("quantityMin").getAsInt() + "-" + item.get("quantityMax").getAsInt() + ShopServer.str(product, "unit"));
            }
            if (quantity > item.get("activityStock").getAsInt()) throw new ShopServer.Refused("4001", "秒杀库存不足");
            item.addProperty("activityStock", item.get("activityStock").getAsInt() - quantity);
            JsonObject line = newLine(server, user, product);
            line.addProperty("quantity", quantity);
            line.addProperty("seckill", activityId);
            return answer(line);
        });
    }

    private static int quantity(ShopServer.Call call) {
        int quantity = call.intParam("quantity", 0);
        if (quantity < 1) throw new ShopServer.Refused("4001", "购买数量至少为1");
        return quantity;
    }

    private static JsonObject newLine(ShopServer server, JsonObject user, JsonObject product) {
        JsonArray cart = server.data().getAsJsonArray("cart");
        int id = 0;
        for (JsonElement e : cart) {
            String lineId = ShopServer.str(e.getAsJsonObject(), "id");
            if (lineId != null) id = Math.max(id, Integer.parseInt(lineId));
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", String.valueOf(id + 1));
        line.add("userId", user.get("userId"));
        line.add("productId", product.get("id"));
        cart.add(line);
        return line;
    }

    private static JsonObject answer(JsonObject line) {
        JsonObject answer = new JsonObject();
        answer.add("cartId", line.get("id"));
        answer.add("quantity", line.get("quantity"));
        return answer;
    }
}
