/* Stand-in for the shop's server (see ShopServer): the Mine tab's account balance, bank cards, addresses, password and message settings. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class MineRoutes {

    static void register(final ShopServer server) {
        // The balance lives on the user: totalBalance = frozen (recharged, not yet settled) + withdrawable.
        server.route("GET", "api/v1/account/balance", call -> amount(call.user()));
        server.route("POST", "api/v1/account/recharge", call -> {
            JsonObject user = call.user();
            JsonObject card = card(server, user, call.param("bankId"));
            if (!"PASS".equals(ShopServer.str(card, "status"))) throw new ShopServer.Refused("4001", "该银行卡未通过验证");
            BigDecimal money = money(call.param("amount"));
            if (money.signum() <= 0) throw new ShopServer.Refused("4001", "充值金额有误");
            user.addProperty("totalBalance", money(ShopServer.str(user, "totalBalance")).add(money).toPlainString());
            user.addProperty("frozenAmount", money(ShopServer.str(user, "frozenAmount")).add(money).toPlainString());
            return amount(user);
        });
        server.route("GET", "api/v1/account/myBankCardList", call -> {
            JsonObject user = call.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : server.data().getAsJsonArray("bankCards")) {
                JsonObject card = e.getAsJsonObject();
                if (!ShopServer.str(user, "userId").equals(ShopServer.str(card, "userId"))) continue;
                JsonObject shown = card.deepCopy();
                shown.remove("verifyAmount");
                list.add(shown);
            }
            JsonObject answer = new JsonObject();
            answer.add("bankCardList", list);
            return answer;
        });
        server.route("GET", "api/v1/account/searchBank", call -> {
            call.user();
            JsonObject answer = new JsonObject();
            answer.add("bankList", server.data().getAsJsonArray("banks"));
            return answer;
        });
        // The opening banks (branches) of the bank with this name.
        server.route("GET", "api/v1/account/searchOpenBank", call -> {
            call.user();
            String code = ShopServer.str(bank(server, call.param("bankName")), "bankCode");
            JsonArray list = new JsonArray();
            for (JsonElement e : server.data().getAsJsonArray("openBanks")) {
                if (code.equals(ShopServer.str(e.getAsJsonObject(), "bankClsCode"))) list.add(e);
            }
            JsonObject answer = new JsonObject();
            answer.add("openBankList", list);
            return answer;
        });
        // Binding stages 1 and 2: the card is saved unverified; the bank then sends a small amount
        // that the user confirms in stage 3.
        server.route("POST", "api/v1/account/saveUserBank", call -> {
            JsonObject user = call.user();
            String bankName = call.param("bankName");
            String bankNo = call.param("bankNo");
            String openBankNo = call.param("openBankNo");
            String name = call.param("name");
            String idCard = call.param("idCard");
            String mobile = call.param("mobile");
            if (!bankNo.matches("\\d{16,19}")) throw new ShopServer.Refused("4001", "银行卡号有误");
            if (!idCard.matches("\\d{17}[\\dXx]")) throw new ShopServer.Refused("4001", "身份证号有误");
            if (!mobile.matches("1\\d{10}")) throw new ShopServer.Refused("4001", "手机号有误");
            JsonArray cards = server.data().getAsJsonArray("bankCards");
            int next = 1;
            for (JsonElement e : cards) {
                JsonObject card = e.getAsJsonObject();
                if (bankNo.equals(ShopServer.str(card, "bankNo"))) throw new ShopServer.Refused("4001", "该银行卡已绑定");
                next = Math.max(next, Integer.parseInt(ShopServer.str(card, "id")) + 1);
            }
            String now = String.valueOf(System.currentTimeMillis());
            String cents = bankNo.substring(bankNo.length() - 2);
            JsonObject card = new JsonObject();
            card.addProperty("id", String.valueOf(next));
            card.addProperty("isSelected", false);
            card.addProperty("createDate", now);
            card.addProperty("modifyDate", now);
            card.addProperty("userType", "1");
            card.addProperty("userId", ShopServer.str(user, "userId"));
            card.addProperty("subjectType", "1");
            card.addProperty("subjectName", name);
            card.addProperty("idType", "1");
            card.addProperty("idCard", idCard);
            card.addProperty("bankNo", bankNo);
            card.addProperty("bank", bankName);
            card.addProperty("bankBasicCode", openBankNo);
            card.addProperty("bankInit", ShopServer.str(bank(server, bankName), "bankCode"));
            card.addProperty("mobile", mobile);
            card.addProperty("defaultCard", "0");
            card.addProperty("status", "VERFIY");
            card.addProperty("ownBank", false);
            card.addProperty("origThirdLogNo", "");
            card.addProperty("verifyAmount", "00".equals(cents) ? "0.01" : "0." + cents);
            cards.add(card);
            return null;
        });
        // Stage 3: the amount the bank sent; a wrong amount fails the card.
        server.route("POST", "api/v1/account/verifyBankCardByJZB", call -> {
            JsonObject card = card(server, call.user(), call.param("bankId"));
            boolean right = money(call.param("amount")).compareTo(money(ShopServer.str(card, "verifyAmount"))) == 0;
            card.addProperty("status", right ? "PASS" : "FAIL");
            if (!right) throw new ShopServer.Refused("4001", "验证金额不正确");
            return null;
        });

        server.route("GET", "api/v1/address/list/data", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject address : addresses(server, call.user())) list.add(address);
            JsonObject answer = new JsonObject();
            answer.add("addresses", list);
            return answer;
        });
        // Adds an address, or edits the one with this id; the first address is the default.
        server.route("POST", "api/v1/address/save", call -> {
            JsonObject user = call.user();
            String phone = call.param("phone");
            if (!phone.matches("1\\d{10}")) throw new ShopServer.Refused("4001", "手机号有误");
            JsonArray all = server.data().getAsJsonArray("addresses");
            String id = call.params.get("id");
            JsonObject address;
            String now = String.valueOf(System.currentTimeMillis());
            if (id == null || id.isEmpty()) {
                int next = 1;
                for (JsonElement e : all) next = Math.max(next, Integer.parseInt(ShopServer.str(e.getAsJsonObject(), "id")) + 1);
                address = new JsonObject();
                address.addProperty("id", String.valueOf(next));
                address.addProperty("createDate", now);
                address.addProperty("memberId", ShopServer.str(user, "userId"));
                address.addProperty("areaId", ShopServer.str(user, "areaId"));
                address.addProperty("zipCode", "");
                address.addProperty("isDefault", String.valueOf(addresses(server, user).length == 0));
                all.add(address);
            } else {
                address = own(server, user, id);
            }
            address.addProperty("modifyDate", now);
            address.addProperty("consignee", call.param("consignee"));
            address.addProperty("phone", phone);
            address.addProperty("areaName", call.param("areaName"));
            address.addProperty("address", call.param("address"));
            if ("true".equals(call.params.get("isDefault"))) makeDefault(server, user, address);
            return null;
        });
        server.route("POST", "api/v1/address/setDefault", call -> {
            JsonObject user = call.user();
            makeDefault(server, user, own(server, user, call.param("id")));
            return null;
        });
        server.route("POST", "api/v1/address/delete", call -> {
            server.data().getAsJsonArray("addresses").remove(own(server, call.user(), call.param("id")));
            return null;
        });

        server.route("POST", "api/v1/user/updatePassword", call -> {
            JsonObject user = call.user();
            if (!call.param("oldPassword").equals(ShopServer.str(user, "password"))) throw new ShopServer.Refused("4001", "原密码错误");
            user.addProperty("password", call.param("newPassword"));
            return null;
        });
        // The member's message settings; a member without a row has the defaults.
        server.route("GET", "api/v1/my/role", call -> {
            JsonObject answer = new JsonObject();
            answer.add("role", role(server, call.user()));
            return answer;
        });
        server.route("POST", "api/v1/my/role/update", call -> {
            JsonObject role = role(server, call.user());
            for (String key : new String[]{"isOrderMessage", "isProductMessage"}) {
                String value = call.params.get(key);
                if (value != null) role.addProperty(key, String.valueOf(Boolean.parseBoolean(value)));
            }
            JsonObject answer = new JsonObject();
            answer.add("role", role);
            return answer;
        });
    }

    private static JsonObject amount(JsonObject user) {
        BigDecimal total = money(ShopServer.str(user, "totalBalance"));
        BigDecimal frozen = money(ShopServer.str(user, "frozenAmount"));
        JsonObject amount = new JsonObject();
        amount.addProperty("phone", ShopServer.str(user, "phone"));
        amount.addProperty("totalBalance", total.toPlainString());
        amount.addProperty("frozenAmount", frozen.toPlainString());
        amount.addProperty("totalTranOutAmount", total.subtract(frozen).toPlainString());
        JsonObject answer = new JsonObject();
        answer.add("amount", amount);
        return answer;
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text == null ? "0" : text).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            throw new ShopServer.Refused("4001", "金额有误");
        }
    }

    private static JsonObject card(ShopServer server, JsonObject user, String id) {
        JsonObject card = ShopServer.byId(server.data().getAsJsonArray("bankCards"), id, "银行卡");
        if (!ShopServer.str(user, "userId").equals(ShopServer.str(card, "userId"))) throw new ShopServer.Refused("4001", "银行卡不存在");
        return card;
    }

    private static JsonObject bank(ShopServer server, String name) {
        for (JsonElement e : server.data().getAsJsonArray("banks")) {
            if (name.equals(ShopServer.str(e.getAsJsonObject(), "bankName"))) return e.getAsJsonObject();
        }
        throw new ShopServer.Refused("4001", "银行不存在");
    }

    private static JsonObject[] addresses(ShopServer server, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data().getAsJsonArray("addresses")) {
            if (ShopServer.str(user, "userId").equals(ShopServer.str(e.getAsJsonObject(), "memberId"))) list.add(e.getAsJsonObject());
        }
        return list.toArray(new JsonObject[0]);
    }

    private static JsonObject own(ShopServer server, JsonObject user, String id) {
        JsonObject address = ShopServer.byId(server.data().getAsJsonArray("addresses"), id, "地址");
        if (!ShopServer.str(user, "userId").equals(ShopServer.str(address, "memberId"))) throw new ShopServer.Refused("4001", "地址不存在");
        return address;
    }

    private static void makeDefault(ShopServer server, JsonObject user, JsonObject address) {
        for (JsonObject other : addresses(server, user)) other.addProperty("isDefault", String.valueOf(other == address));
    }

    private static JsonObject role(ShopServer server, JsonObject user) {
        JsonArray roles = server.data().getAsJsonArray("roles");
        for (JsonElement e : roles) {
            if (ShopServer.str(user, "userId").equals(ShopServer.str(e.getAsJsonObject(), "memberId"))) return e.getAsJsonObject();
        }
        JsonObject role = new JsonObject();
        role.addProperty("memberId", ShopServer.str(user, "userId"));
        for (String key : new String[]{"isEnabled", "isAddInformation", "isOrderMessage", "isProductMessage"}) role.addProperty(key, "true");
        roles.add(role);
        return role;
    }
}
