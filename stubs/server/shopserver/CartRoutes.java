/* Stand-in for the shop's server (see ShopServer): adding to the purchase list (cart), at the
 * product's price or at a flash sale's price; listing the user's cart by supplier (the ERP cart
 * split into ERP products and the others), changing a line's quantity and deleting lines. Cart
 * lines: {id, userId, productId, quantity}, plus seckill = the sale's id for a line bought at the
 * flash-sale price. A line's price is its sale's price, else the product's price tier for its
 * quantity. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        server.route("GET", "api/v1/cart/list", call -> list(server, userLines(server, call.user()), null));
        // cartype erp: the lines of ERP products; other: the rest.
        server.route("GET", "api/v1/cart/erp/list", call -> list(server, userLines(server, call.user()), "erp".equals(call.param("cartype"))));
        // A quantity the line can't take leaves it as it is, with a warning.
        server.route("POST", "api/v1/cart/edit", call -> {
            JsonObject line = userLine(server, call.user(), call.param("cartId"));
            JsonObject product = product(server, line);
            int quantity = call.intParam("quantity", 0);
            String warn = null;
            JsonObject sale = line.has("seckill") ? ProductDetailRoutes.seckillItem(server, ShopServer.str(line, "seckill"), ShopServer.str(product, "id")) : null;
            if (quantity < 1) warn = "购买数量至少为1";
            else if (quantity > product.get("stock").getAsInt()) warn = "库存不足";
            else if (sale != null && (quantity < sale.get("quantityMin").getAsInt() || quantity > sale.get("quantityMax").getAsInt())) {
                warn = "每人限购" + sale.get("quantityMin").getAsInt() + "-" + sale.get("quantityMax").getAsInt() + ShopServer.str(product, "unit");
            }
            if (warn == null) line.addProperty("quantity", quantity);
            JsonObject answer = message(warn == null ? "success" : "warn", warn == null ? "修改成功" : warn);
            answer.addProperty("price", price(server, line));
            answer.add("quantity", line.get("quantity"));
            return answer;
        });
        // cartIds like "12,15,"; only the user's own lines go.
        server.route("POST", "api/v1/cart/delete", call -> {
            JsonObject user = call.user();
            List<String> ids = ids(call.params.get("cartIds"));
            if (ids.isEmpty()) return message("warn", "请选择要删除的商品");
            JsonArray cart = server.data().getAsJsonArray("cart");
            for (String id : ids) cart.remove(userLine(server, user, id));
            return message("success", "删除成功");
        });
    }

    static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : Arrays.asList(joined == null ? new String[0] : joined.split(","))) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }

    static JsonObject message(String type, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("content", content);
        JsonObject answer = new JsonObject();
        answer.add("message", message);
        return answer;
    }

    static List<JsonObject> userLines(ShopServer server, JsonObject user) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : server.data().getAsJsonArray("cart")) {
            if (ShopServer.str(user, "userId").equals(ShopServer.str(e.getAsJsonObject(), "userId"))) lines.add(e.getAsJsonObject());
        }
        return lines;
    }

    static JsonObject userLine(ShopServer server, JsonObject user, String id) {
        JsonObject line = ShopServer.byId(server.data().getAsJsonArray("cart"), id, "购物车商品");
        if (!ShopServer.str(user, "userId").equals(ShopServer.str(line, "userId"))) throw new ShopServer.Refused("4001", "购物车商品不存在");
        return line;
    }

    static JsonObject product(ShopServer server, JsonObject line) {
        return ShopServer.byId(server.data().getAsJsonArray("products"), ShopServer.str(line, "productId"), "商品");
    }

    /** On sale: marketable and in stock. */
    static boolean onSale(JsonObject product) {
        return product.get("marketable").getAsBoolean() && product.get("stock").getAsInt() > 0;
    }

    /** The unit price of the line: its flash sale's price, else the tier its quantity falls in, else the product's price. */
    static double price(ShopServer server, JsonObject line) {
        JsonObject product = product(server, line);
        if (line.has("seckill")) {
            JsonObject sale = ProductDetailRoutes.seckillItem(server, ShopServer.str(line, "seckill"), ShopServer.str(product, "id"));
            if (sale != null) return sale.get("activityPrice").getAsDouble();
        }
        int quantity = line.get("quantity").getAsInt();
        for (JsonElement e : product.getAsJsonArray("priceLevelList")) {
            JsonObject level = e.getAsJsonObject();
            if (level.get("level_start").getAsInt() <= quantity && quantity <= level.get("level_end").getAsInt()) return level.get("level_price").getAsDouble();
        }
        return product.get("price").getAsDouble();
    }

    /** ListBean: the lines grouped by supplier in the suppliers' order; erp null takes every line. */
    private static JsonObject list(ShopServer server, List<JsonObject> lines, Boolean erp) {
        JsonArray suppliers = new JsonArray();
        for (JsonElement s : server.data().getAsJsonArray("suppliers")) {
            JsonObject supplier = s.getAsJsonObject();
            JsonArray products = new JsonArray();
            for (JsonObject line : lines) {
                JsonObject product = product(server, line);
                if (!ShopServer.str(supplier, "id").equals(ShopServer.str(product, "supplierId"))) continue;
                if (erp != null && erp != "ERPProduct".equals(ShopServer.str(product, "productAttribute"))) continue;
                products.add(cartProduct(server, line, product));
            }
            if (products.size() == 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", supplier.get("id").getAsInt());
            row.add("name", supplier.get("name"));
            row.add("products", products);
            suppliers.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("supplier", suppliers);
        return answer;
    }

    private static JsonObject cartProduct(ShopServer server, JsonObject line, JsonObject product) {
        JsonObject row = new JsonObject();
        row.addProperty("cartItemId", line.get("id").getAsInt());
        row.addProperty("productId", product.get("id").getAsInt());
        row.add("productName", product.get("fullName"));
        row.add("productImage", product.get("image"));
        row.add("productSpecification", product.get("specification"));
        row.add("productAttribute", product.get("productAttribute"));
        row.addProperty("productStatus", onSale(product) ? "SALEING" : "UNSALEING");
        row.add("quantity", line.get("quantity"));
        JsonObject sale = line.has("seckill") ? ProductDetailRoutes.seckillItem(server, ShopServer.str(line, "seckill"), ShopServer.str(product, "id")) : null;
        row.addProperty("isTimeBuy", sale != null);
        row.addProperty("timeBuyItemId", sale == null ? 0 : line.get("seckill").getAsInt());
        row.addProperty("timeBuyItemTimebuyPrice", sale == null ? 0 : sale.get("activityPrice").getAsDouble());
        row.addProperty("timeBuyItemTimebuyMinNum", sale == null ? 0 : sale.get("quantityMin").getAsInt());
        row.addProperty("timeBuyItemTimebuyNum", sale == null ? 0 : sale.get("quantityMax").getAsInt());
        row.addProperty("price", sale == null ? price(server, line) : product.get("price").getAsDouble());
        return row;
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
