// Stand-in for the maker's wallet, order and renewal methods. Not the real backend; it takes no payment.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Backend.fail;
import static stubs.server.Backend.ok;
import static stubs.server.Backend.str;

/**
 * The account's wallet ("wallets" {accountId, Balance, Proportion, ...}), its bills ("bills"
 * {accountId, Amount, Content, Time}), the wares on sale ("wares" {Id, Kind, Name, Price, Lines}) and
 * orders ("orders" {OrderId, accountId, state}). An order placed here stays unpaid ("Pending"); only a
 * test's seed changes an order's state or a balance.
 */
class WalletApi {
    private final Backend b;

    WalletApi(Backend b) {
        this.b = b;
        b.register("GetBalance", this::getBalance);
        b.register("GetBill", this::getBill);
        b.register("GetRechargeSaleWare", p -> ware(p, "recharge"));
        b.register("RechargePlaceAnOrder", this::placeOrder);
        b.register("GetExpendState", this::expendState);
    }

    private String getBalance(Map<String, String> p) {
        JsonObject a = LoginApi.session(b, p);
        if (a == null) {
            return fail("403").toString();
        }
        JsonArray data = new JsonArray();
        for (JsonObject w : b.rows("wallets")) {
            if (str(w, "accountId").equals(str(a, "id"))) {
                data.add(w);
            }
        }
        return ok(data).toString();
    }

    /** The account's bills, newest first, page index (from 1) of size rows. */
    private String getBill(Map<String, String> p) {
        JsonObject a = LoginApi.session(b, p);
        if (a == null) {
            return fail("403").toString();
        }
        int index = Integer.parseInt(p.getOrDefault("index", "1"));
        int size = Integer.parseInt(p.getOrDefault("size", "10"));
        JsonArray data = new JsonArray();
        b.rows("bills").stream()
                .filter(r -> str(r, "accountId").equals(str(a, "id")))
                .sorted((x, y) -> Long.compare(y.get("Time").getAsLong(), x.get("Time").getAsLong()))
                .skip((long) Math.max(index - 1, 0) * size).limit(size)
                .forEach(data::add);
        return ok(data).toString();
    }

    /** The first ware of the kind on sale. */
    JsonObject findWare(String kind, String id) {
        for (JsonObject w : b.rows("wares")) {
            if (str(w, "Kind").equals(kind) && (id == null || str(w, "Id").equals(id))) {
                return w;
            }
        }
        return null;
    }

    private String ware(Map<String, String> p, String kind) {
        if (LoginApi.session(b, p) == null) {
            return fail("403").toString();
        }
        JsonObject w = findWare(kind, null);
        return w == null ? fail("2").toString() : ok(w).toString();
    }

    /** A new unpaid order with the WeChat prepay data to pay it with. */
    JsonObject newOrder(JsonObject account, String wareId, String amount, String payAppId) {
        JsonObject order = new JsonObject();
        String id = UUID.randomUUID().toString().replace("-", "");
        order.addProperty("OrderId", id);
        order.addProperty("accountId", str(account, "id"));
        order.addProperty("wareId", wareId);
        order.addProperty("amount", amount);
        order.addProperty("state", "Pending");
        b.collection("orders").add(order);
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", payAppId);
        pay.addProperty("partnerid", "stand-in");
        pay.addProperty("prepayid", "prepay-" + id);
        pay.addProperty("packages", "Sign=WXPay");
        pay.addProperty("noncestr", id.substring(0, 16));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", "unsigned");
        JsonObject data = new JsonObject();
        data.addProperty("OrderId", id);
        data.addProperty("Data", pay.toString());
        return data;
    }

    private String placeOrder(Map<String, String> p) {
        JsonObject a = LoginApi.session(b, p);
        if (a == null) {
            return fail("403").toString();
        }
        String wareId = p.getOrDefault("wareId", "");
        int count = Integer.parseInt(p.getOrDefault("count", "0"));
        if (findWare("recharge", wareId) == null || count <= 0) {
            return fail("2").toString();
        }
        return ok(newOrder(a, wareId, String.valueOf(count / 100.0), p.getOrDefault("payAppId", ""))).toString();
    }

    private String expendState(Map<String, String> p) {
        for (JsonObject o : b.rows("orders")) {
            if (str(o, "OrderId").equals(p.getOrDefault("orderId", ""))) {
                JsonObject s = new JsonObject();
                s.addProperty("state", str(o, "state"));
                return ok(s).toString();
            }
        }
        return fail("2").toString();
    }
}
