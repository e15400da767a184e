// Stand-in for the maker's wallet, order and renewal methods. Not the real backend; it takes no payment.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Backend.fail;
import static stubs.server.Backend.ok;
import static stubs.server.Backend.str;

/**
 * The account's wallet ("wallets" {accountId, Balance, Proportion, ...}), its bills ("bills"
 * {accountId, Amount, Content, Time}), the wares on sale ("wares" {Id, Kind, Name, Price, Lines}) and
 * orders ("orders" {OrderId, accountId, state}), and for violation queries the cities ("cities"), the
 * account's vehicle files and the recorded violations. An order placed here stays unpaid ("Pending");
 * only a test's seed changes an order's state or a balance.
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
        b.register("GetEquipmentAccessSaoeWare", p -> serviceWare(p, "service", "macName"));
        b.register("GetSimRenewWareId", p -> serviceWare(p, "sim", "macid"));
        b.register("sellBatchExtension", this::sellBatchExtension);
        b.register("WeChatExtensionOrder", this::weChatExtensionOrder);
        b.register("GetSaleWare", this::saleWare);
        b.register("VioFunctionDelay", this::sellBatchExtension);
        b.register("VioGetSupportCities", p -> ok(array(b.rows("cities"))).toString());
        b.register("VioQueryServiceInfo", this::vehicleFiles);
        b.register("AppAddVehicleFiles", this::addVehicleFile);
        b.register("CreditViolationInquiry", this::creditViolationInquiry);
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
        // A fixed sign and partnerid, unlike real WeChat Pay app payment data, whose sign is
        // computed over the other fields with the merchant's key.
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

    /** The ware of the kind sold for the product type (or SIM) named by the key. */
    private String serviceWare(Map<String, String> p, String kind, String key) {
        if (LoginApi.session(b, p) == null) {
            return fail("403").toString();
        }
        for (JsonObject w : b.rows("wares")) {
            if (str(w, "Kind").equals(kind) && (!w.has("For") || str(w, "For").equals(p.getOrDefault(key, "")))) {
                return ok(w).toString();
            }
        }
        return fail("2").toString();
    }

    /** The price of the ware's line (deviceService = the line's Index), or null. */
    private String linePrice(String wareId, String index) {
        for (JsonObject w : b.rows("wares")) {
            if (str(w, "Id").equals(wareId) && w.has("Lines")) {
                for (com.google.gson.JsonElement l : w.getAsJsonArray("Lines")) {
                    if (str(l.getAsJsonObject(), "Index").equals(index)) {
                        return str(l.getAsJsonObject(), "Price");
                    }
                }
            }
        }
        return null;
    }

    /**
     * Pays a renewal (sellBatchExtension) or the violation service for a car (VioFunctionDelay,
     * vINNumber) from the balance: a balance below the line's price answers "NotBalance";
     * otherwise an order is filed, pending until the backend (a test's seed) settles it.
     */
    private String sellBatchExtension(Map<String, String> p) {
        JsonObject a = LoginApi.session(b, p);
        if (a == null) {
            return fail("403").toString();
        }
        String price = linePrice(p.getOrDefault("wareId", ""), p.getOrDefault("deviceService", ""));
        if (price == null || !price.equals(p.getOrDefault("Price", p.get("price")))) {
            return fail("2").toString();
        }
        double balance = 0;
        for (JsonObject w : b.rows("wallets")) {
            if (str(w, "accountId").equals(str(a, "id"))) {
                balance = Double.parseDouble(str(w, "Balance"));
            }
        }
        JsonObject r = new JsonObject();
        if (balance < Double.parseDouble(price)) {
            r.addProperty("success", false);
            r.addProperty("status", "1");
            r.addProperty("errMag", "NotBalance");
            return ok(r).toString();
        }
        JsonObject order = newOrder(a, p.get("wareId"), price, "");
        order.remove("Data");
        List<JsonObject> orders = b.collection("orders");
        orders.get(orders.size() - 1).addProperty("vin", p.getOrDefault("vINNumber", ""));
        r.addProperty("success", true);
        r.addProperty("status", "0");
        r.addProperty("errMag", "");
        r.addProperty("OrderId", str(order, "OrderId"));
        return ok(r).toString();
    }

    private String weChatExtensionOrder(Map<String, String> p) {
        JsonObject a = LoginApi.session(b, p);
        if (a == null) {
            return fail("403").toString();
        }
        String price = linePrice(p.getOrDefault("wareId", ""), p.getOrDefault("deviceService", ""));
        if (price == null) {
            return fail("2").toString();
        }
        return ok(newOrder(a, p.get("wareId"), price, p.getOrDefault("payAppId", ""))).toString();
    }

    private static JsonArray array(Iterable<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** The ware on sale under the id the caller names (any kind). */
    private String saleWare(Map<String, String> p) {
        if (LoginApi.session(b, p) == null) {
            return fail("403").toString();
        }
        for (JsonObject w : b.rows("wares")) {
            if (str(w, "Id").equals(p.getOrDefault("wareId", ""))) {
                return ok(w).toString();
            }
        }
        return fail("2").toString();
    }

    /** The vehicle files ("vehicleFiles" {custid, PlateNumber, EngineNumber, VINNumber, City}) of the account. */
    private String vehicleFiles(Map<String, String> p) {
        JsonObject a = LoginApi.session(b, p);
        if (a == null) {
            return fail("403").toString();
        }
        JsonArray data = new JsonArray();
        for (JsonObject f : b.rows("vehicleFiles")) {
            if (str(f, "custid").equals(str(a, "id"))) {
                data.add(f);
            }
        }
        return ok(data).toString();
    }

    private String addVehicleFile(Map<String, String> p) {
        JsonObject a = LoginApi.session(b, p);
        if (a == null) {
            return fail("403").toString();
        }
        if (p.getOrDefault("plateNumber", "").isEmpty() || p.getOrDefault("city", "").isEmpty()) {
            return fail("2").toString();
        }
        JsonObject f = new JsonObject();
        f.addProperty("custid", p.getOrDefault("custid", ""));
        f.addProperty("PlateNumber", p.get("plateNumber"));
        f.addProperty("EngineNumber", p.getOrDefault("engineNumber", ""));
        f.addProperty("VINNumber", p.getOrDefault("vINNumber", ""));
        f.addProperty("City", p.get("city"));
        b.collection("vehicleFiles").add(f);
        return ok(f).toString();
    }

    /**
     * The recorded violations ("violations" {PlateNumber, EngineNumber, VINNumber, Date, Area, Act,
     * Code, Fen, Money, Handled}) of the plate: ErrorCode "0" with them, or "6" when the engine or
     * VIN number given is not the car's.
     */
    private String creditViolationInquiry(Map<String, String> p) {
        if (LoginApi.session(b, p) == null) {
            return fail("403").toString();
        }
        JsonObject answer = new JsonObject();
        JsonArray found = new JsonArray();
        String code = "0";
        for (JsonObject v : b.rows("violations")) {
            if (str(v, "PlateNumber").equals(p.getOrDefault("plateNo", ""))) {
                if (!str(v, "EngineNumber").equals(p.get("engineNo")) || !str(v, "VINNumber").equals(p.get("vinNo"))) {
                    code = "6";
                }
                found.add(v);
            }
        }
        answer.addProperty("ErrorCode", code);
        answer.addProperty("Resmsg", code.equals("0") ? "ok" : "mismatch");
        answer.add("QueryResult", code.equals("0") ? found : new JsonArray());
        JsonArray data = new JsonArray();
        data.add(answer);
        return ok(data).toString();
    }

    /** The order's state: its last row wins, so a test's seed settles an order. */
    private String expendState(Map<String, String> p) {
        JsonObject s = null;
        for (JsonObject o : b.rows("orders")) {
            if (str(o, "OrderId").equals(p.getOrDefault("orderId", ""))) {
                s = new JsonObject();
                s.addProperty("state", str(o, "state"));
            }
        }
        return s == null ? fail("2").toString() : ok(s).toString();
    }
}
