/* Stand-in for the shop's server (see ShopServer): the user's orders, their actions (cancel, confirm or delay receipt), logistics, paying them (balance, WeChat, Alipay, offline transfer vouchers). */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

class OrderRoutes {
    private static final String[] TABS = {null, "check", "pay", "send", "receive"};
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(final ShopServer server) {
        // orderStatus is the tab: 0 all, 1 awaiting review, 2 awaiting payment, 3 awaiting shipping, 4 awaiting receipt.
        server.route("GET", "api/v1/orders", call -> {
            JsonObject user = call.user();
            int tab = call.intParam("orderStatus", 0);
            if (tab < 0 || tab >= TABS.length) throw new ShopServer.Refused("4001", "参数orderStatus有误");
            int page = call.intParam("page", 1);
            int size = call.intParam("pageSize", 10);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : server.data().getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (owns(user, order) && (TABS[tab] == null || TABS[tab].equals(ShopServer.str(order, "state")))) mine.add(order);
            }
            mine.sort((a, b) -> Long.compare(Long.parseLong(ShopServer.str(b, "createDate")), Long.parseLong(ShopServer.str(a, "createDate"))));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(mine.size(), page * size); i++) list.add(shown(server, mine.get(i)));
            JsonObject answer = new JsonObject();
            answer.add("orderList", list);
            return answer;
        });
        server.route("GET", "api/v1/order/info", call -> {
            JsonObject answer = new JsonObject();
            answer.add("order", shown(server, order(server, call)));
            return answer;
        });
        server.route("GET", "api/v1/order/logistical", call -> {
            JsonElement shipping = order(server, call).get("shipping");
            if (shipping == null || shipping.isJsonNull()) throw new ShopServer.Refused("4001", "订单尚未发货");
            return shipping;
        });
        server.route("GET", "api/v1/order/cancel", call -> {
            JsonObject order = order(server, call);
            if (!"unconfirmed".equals(ShopServer.str(order, "orderStatus"))) throw new ShopServer.Refused("4001", "订单已审核，不能取消");
            order.addProperty("orderStatus", "cancelled");
            return moved(order);
        });
        server.route("GET", "api/v1/order/confirmGoods", call -> {
            JsonObject order = awaitingReceipt(order(server, call));
            order.addProperty("confirmGoodsStatus", "confirmGoods");
            order.addProperty("orderStatus", "completed");
            order.add("confirmGoodsEndTime", null);
            return moved(order);
        });
        // Receipt can be put off once, by a week.
        server.route("GET", "api/v1/order/delayConfirmGoods", call -> {
            JsonObject order = awaitingReceipt(order(server, call));
            if (order.get("isDelayConfirmGoods").getAsBoolean()) throw new ShopServer.Refused("4001", "每个订单只能延时收货一次");
            order.addProperty("isDelayConfirmGoods", true);
            order.addProperty("delayConfirmGoodsNumber", "1");
            order.addProperty("confirmGoodsEndTime", String.valueOf(Long.parseLong(ShopServer.str(order, "confirmGoodsEndTime")) + 7 * DAY));
            return moved(order);
        });

        // Before paying, the app checks that the amount it shows is still the one to pay.
        server.route("GET", "api/v1/account/payAssist", call -> {
            JsonObject order = order(server, call);
            boolean same = payable(order) && money(call.param("orderAmount")).compareTo(money(ShopServer.str(order, "amountPayable"))) == 0;
            JsonObject answer = new JsonObject();
            answer.addProperty("status", String.valueOf(same));
            answer.addProperty("message", same ? "" : "订单金额已变化");
            return answer;
        });
        // WeChat and Alipay start with a payment of the order's amount by that channel.
        server.route("POST", "api/v1/pay/prePay", call -> {
            JsonObject order = payableOrder(server, call);
            String type = call.param("type");
            if (!"weixin".equals(type) && !"alipay".equals(type)) throw new ShopServer.Refused("4001", "不支持的支付方式");
            order.addProperty("prePay", type);
            return null;
        });
        server.route("POST", "api/v1/pay/weixin", call -> {
            JsonObject order = prePaid(server, call, "weixin");
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "wx0000000000000000");
            pay.addProperty("partnerid", "1900000109");
            pay.addProperty("prepayid", "wx" + System.currentTimeMillis() + ShopServer.str(order, "sn"));
            pay.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("packageValue", "Sign=WXPay");
            // In this stub the sign is a plain SHA-256 hex digest of this object's JSON text, with
            // no key. WeChat Pay instead signs the sorted key=value pairs of the payment fields
            // with the merchant's API key, using MD5 or HMAC-SHA256 in its v2 API.
            pay.addProperty("sign", sha256(pay.toString()));
            return pay;
        });
        server.route("POST", "api/v1/pay/alipay", call -> {
            JsonObject order = prePaid(server, call, "alipay");
            String content = "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + ShopServer.str(order, "sn")
                    + "\",\"total_amount\":\"" + ShopServer.str(order, "amountPayable") + "\",\"subject\":\"" + call.param("name")
                    + "\"}&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + System.currentTimeMillis();
            JsonObject answer = new JsonObject();
            // Here the sign is a plain SHA-256 hex digest of the unencoded content string.
            // Alipay's app payment string is instead signed with the merchant's RSA private key
            // (RSA2, SHA256withRSA), carries a sign_type field, and has its values URL-encoded.
            answer.addProperty("params", content + "&sign=" + sha256(content));
            return answer;
        });
        // Paying from the balance takes the code texted to the account's phone.
        server.route("POST", "api/v1/pay/balance/code", call -> {
            JsonObject order = payableOrder(server, call);
            order.addProperty("payCode", String.format("%06d", RANDOM.nextInt(1_000_000)));
            return null;
        });
        server.route("POST", "api/v1/pay/balance", call -> {
            JsonObject user = call.user();
            JsonObject order = payableOrder(server, call);
            if (!call.param("code").equals(ShopServer.str(order, "payCode"))) throw new ShopServer.Refused("4001", "验证码错误");
            BigDecimal balance = money(ShopServer.str(user, "totalBalance"));
            BigDecimal pay = money(ShopServer.str(order, "amountPayable"));
            if (balance.compareTo(pay) < 0) throw new ShopServer.Refused("4001", "余额不足");
            user.addProperty("totalBalance", balance.subtract(pay).toPlainString());
            order.remove("payCode");
            order.addProperty("paymentStatus", "paid");
            order.addProperty("amountPayable", "0.00");
            order.addProperty("paymentMethodName", "余额支付");
            order.addProperty("payDate", String.valueOf(System.currentTimeMillis()));
            return moved(order);
        });

        server.route("GET", "api/v1/order/paymentLineTransfers", call -> {
            JsonObject order = order(server, call);
            JsonArray list = new JsonArray();
            BigDecimal arrived = BigDecimal.ZERO.setScale(2);
            for (JsonElement e : order.getAsJsonArray("paymentLineTransfers")) {
                JsonObject transfer = e.getAsJsonObject().deepCopy();
                for (int i = 1; i <= 3; i++) {
                    String image = ShopServer.str(transfer, "voucherImg" + i);
                    if (image == null) continue;
                    transfer.addProperty("voucherImg" + i, server.baseUrl() + image);
                    if (transfer.get("voucherStatus" + i).getAsInt() == 1) arrived = arrived.add(money(ShopServer.str(transfer, "arrivalAmount" + i)));
                }
                list.add(transfer);
            }
            JsonObject answer = new JsonObject();
            answer.add("paymentLineTransfers", list);
            answer.addProperty("totalPayLineAmt", arrived.toPlainString());
            return answer;
        });
        // Up to three photos of one transfer (voucherImg1..3, base64); each waits for the platform to check it.
        server.route("POST", "api/v1/order/uploadVoucher", call -> {
            JsonObject user = call.user();
            JsonObject order = payableOrder(server, call);
            JsonArray transfers = order.getAsJsonArray("paymentLineTransfers");
            String id = String.valueOf(transfers.size() + 1);
            JsonObject transfer = new JsonObject();
            transfer.addProperty("id", id);
            transfer.addProperty("orderNo", ShopServer.str(order, "sn"));
            transfer.addProperty("memberName", ShopServer.str(user, "name"));
            transfer.addProperty("createDate", String.valueOf(System.currentTimeMillis()));
            transfer.addProperty("status", "0");
            for (int i = 1; i <= 3 && call.params.get("voucherImg" + i) != null; i++) {
                byte[] image;
                try {
                    image = Base64.getDecoder().decode(call.param("voucherImg" + i));
                } catch (IllegalArgumentException e) {
                    throw new ShopServer.Refused("4001", "凭证图片有误");
                }
                String path = "upload/voucher/" + ShopServer.str(order, "sn") + "-" + id + "-" + i + ".jpg";
                server.file(path, image);
                transfer.addProperty("voucherImg" + i, path);
                transfer.addProperty("voucherStatus" + i, 0);
                transfer.addProperty("arrivalAmount" + i, "0.00");
            }
            if (!transfer.has("voucherImg1")) throw new ShopServer.Refused("4001", "请上传转账凭证");
            transfers.add(transfer);
            return null;
        });
    }

    private static boolean owns(JsonObject user, JsonObject order) {
        return ShopServer.str(user, "userId").equals(ShopServer.str(order, "userId"));
    }

    /** The user's order with the sn of the request. */
    private static JsonObject order(ShopServer server, ShopServer.Call call) {
        JsonObject user = call.user();
        String sn = call.param("sn");
        for (JsonElement e : server.data().getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (sn.equals(ShopServer.str(order, "sn")) && owns(user, order)) return order;
        }
        throw new ShopServer.Refused("4001", "订单不存在");
    }

    private static boolean payable(JsonObject order) {
        return "confirmed".equals(ShopServer.str(order, "orderStatus")) && "unpaid".equals(ShopServer.str(order, "paymentStatus"));
    }

    private static JsonObject payableOrder(ShopServer server, ShopServer.Call call) {
        JsonObject order = order(server, call);
        if (!payable(order)) throw new ShopServer.Refused("4001", "订单当前不能支付");
        return order;
    }

    /** A payable order whose prePay chose this channel, paid in full. */
    private static JsonObject prePaid(ShopServer server, ShopServer.Call call, String type) {
        JsonObject order = payableOrder(server, call);
        if (!type.equals(ShopServer.str(order, "prePay"))) throw new ShopServer.Refused("4001", "请先发起支付");
        if (money(call.param("totalFee")).compareTo(money(ShopServer.str(order, "amountPayable"))) != 0) throw new ShopServer.Refused("4001", "支付金额有误");
        return order;
    }

    private static JsonObject awaitingReceipt(JsonObject order) {
        if (!"receive".equals(ShopServer.str(order, "state"))) throw new ShopServer.Refused("4001", "订单不在待收货状态");
        return order;
    }

    /** Sets the order's state (the badge and tab it counts in) from its statuses after a change. */
    private static JsonObject moved(JsonObject order) {
        String status = ShopServer.str(order, "orderStatus");
        String state = !"confirmed".equals(status) ? ("unconfirmed".equals(status) ? "check" : status)
                : "unpaid".equals(ShopServer.str(order, "paymentStatus")) ? "pay"
                : "unshipped".equals(ShopServer.str(order, "shippingStatus")) ? "send" : "receive";
        order.addProperty("state", state);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", true);
        return answer;
    }

    /** The order as the app sees it: without the server's own fields, images as addresses. */
    private static JsonObject shown(ShopServer server, JsonObject order) {
        JsonObject copy = order.deepCopy();
        for (String key : new String[]{"userId", "state", "payCode", "prePay", "shipping"}) copy.remove(key);
        for (JsonElement item : copy.getAsJsonArray("items")) {
            JsonObject line = item.getAsJsonObject();
            line.addProperty("thumbnail", server.baseUrl() + ShopServer.str(line, "thumbnail"));
        }
        return copy;
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text == null ? "0" : text).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            throw new ShopServer.Refused("4001", "金额有误");
        }
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
