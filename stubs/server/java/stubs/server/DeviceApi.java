// Stand-in for the maker's server, used for tests and tries. Not the real backend.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.Backend.fail;
import static stubs.server.Backend.ok;
import static stubs.server.Backend.str;

/**
 * The device methods: groups, devices and their positions (in the app's AllDevicesRaw key/records
 * form), vehicle files, device configs by product type, car conditions, mileage, binding and
 * unbinding, commands, and the address and weather services the app reaches through the proxy.
 *
 * Collections: "devices" {macid, ownerId, groupId, user_name, platenumber, product_type, lat, lng,
 * speed, course, gps_time, heart_time (else now when online is true, else gps_time), expire_date,
 * activationCode, signal (GPS/LBS/WIFI), electric, describe, sim, mileage, ...}; "groups" {id,
 * name, parentId, ownerId};
 * "paramConfigs"; "vehicles" {macid, ...}; "carConditions" {macid, Number, Key, Value};
 * "commands" (written); "weather" {city, ...}; "places" {lat, lng, name}.
 */
public class DeviceApi {
    /** The columns of a device record, in the order the reply's key gives them. */
    static final List<String> KEYS = Arrays.asList("sys_time", "user_name", "jingdu", "weidu", "ljingdu",
            "lweidu", "datetime", "heart_time", "su", "status", "hangxiang", "sim_id", "user_id", "sale_type",
            "iconType", "server_time", "product_type", "expire_date", "group_id", "statenumber", "electric",
            "describe", "sim", "precision", "isFollow", "plateNumber", "auth", "authList");

    private final Backend b;

    public DeviceApi(Backend backend) {
        b = backend;
        b.register("getUserTypeConfig", p -> ok(array(b.rows("paramConfigs"))).toString());
        b.register("GetCustomTreeById", this::customTree);
        b.register("getDeviceListByCustomId", this::deviceList);
        b.register("GetGpsInfoByMacsUtc", this::gpsInfoByMacs);
        b.register("getUserAndGpsInfoByIDsUtcNew", this::userAndGpsInfo);
        b.register("FuzzySearchForapp", this::fuzzySearch);
        b.register("MoveEquipment", this::moveEquipment);
        b.register("VerifyActivationCodeCZL", this::verifyActivationCode);
        b.register("AddDeviceForKB", this::addDevice);
        b.register("unbundlingDevice", b.onOwnDevice("macid", "8", this::unbind));
        b.register("GetGpsUserByMacId", b.onOwnDevice("macid", "12", this::gpsUser));
        b.register("GetACBVehicleInfo", b.onOwnDevice("macid", "12", this::vehicleInfo));
        b.register("modifyGpsInformation", b.onOwnDevice("macid", "12", this::modifyGpsInformation));
        b.register("SetGpsUserFullNameAndPlateNumber", b.onOwnDevice("macid", "12", this::setNameAndPlate));
        b.register("OBDLatestCarCondition", b.onOwnDevice("macid", "12", this::carCondition));
        b.register("GetDeviceStateMileage", b.onOwnDevice("Macid", "12", this::mileage));
        b.register("SendCommands", b.onOwnDevice("macid", "12", this::sendCommand));
        b.register("POI", this::poi);
        b.register("weather_mini", this::weather);
    }

    private JsonObject group(String id, String ownerId) {
        for (JsonObject g : b.rows("groups")) {
            if (str(g, "id").equals(id) && str(g, "ownerId").equals(ownerId)) {
                return g;
            }
        }
        return null;
    }

    /** The group and every group below it. */
    private List<String> subtree(String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonObject g : b.rows("groups")) {
                if (str(g, "parentId").equals(ids.get(i)) && !ids.contains(str(g, "id"))) {
                    ids.add(str(g, "id"));
                }
            }
        }
        return ids;
    }

    private String customTree(Map<String, String> p) {
        JsonObject acct = LoginApi.session(b, p);
        if (acct == null) {
            return fail("403").toString();
        }
        String id = p.getOrDefault("id", "");
        JsonArray data = new JsonArray();
        for (JsonObject g : b.rows("groups")) {
            if (!str(g, "parentId").equals(id) || !str(g, "ownerId").equals(str(acct, "id"))) {
                continue;
            }
            List<String> ids = subtree(str(g, "id"));
            int count = 0;
            for (JsonObject d : b.ownDevices(acct)) {
                count += ids.contains(str(d, "groupId")) ? 1 : 0;
            }
            JsonObject node = new JsonObject();
            node.addProperty("id", str(g, "id"));
            node.addProperty("pId", id);
            node.addProperty("deptName", str(g, "name"));
            node.addProperty("isParent", ids.size() > 1 ? 1 : 0);
            node.addProperty("deviceCount", String.valueOf(count));
            data.add(node);
        }
        return ok(data).toString();
    }

    private String deviceList(Map<String, String> p) {
        JsonObject acct = LoginApi.session(b, p);
        if (acct == null) {
            return fail("403").toString();
        }
        String id = p.getOrDefault("id", "");
        List<JsonObject> devices = b.ownDevices(acct);
        if (!id.equals(str(acct, "id"))) {
            if (group(id, str(acct, "id")) == null) {
                return fail("13").toString();
            }
            List<String> ids = subtree(id);
            devices.removeIf(d -> !ids.contains(str(d, "groupId")));
        }
        return raw(acct, devices).toString();
    }

    private String gpsInfoByMacs(Map<String, String> p) {
        JsonObject acct = LoginApi.session(b, p);
        if (acct == null) {
            return fail("403").toString();
        }
        List<String> macids = Arrays.asList(p.getOrDefault("macids", "").split(","));
        List<JsonObject> devices = b.ownDevices(acct);
        devices.removeIf(d -> !macids.contains(str(d, "macid")));
        return raw(acct, devices).toString();
    }

    private String userAndGpsInfo(Map<String, String> p) {
        JsonObject acct = LoginApi.session(b, p);
        if (acct == null) {
            return fail("403").toString();
        }
        return raw(acct, b.ownDevices(acct)).toString();
    }

    private String fuzzySearch(Map<String, String> p) {
        JsonObject acct = LoginApi.session(b, p);
        if (acct == null) {
            return fail("403").toString();
        }
        String text = p.getOrDefault("param", "").toLowerCase(Locale.ROOT);
        List<JsonObject> devices = b.ownDevices(acct);
        devices.removeIf(d -> !(str(d, "macid") + "\n" + str(d, "user_name") + "\n" + str(d, "platenumber"))
                .toLowerCase(Locale.ROOT).contains(text));
        return raw(acct, devices).toString();
    }

    /** The AllDevicesRaw reply: the key, one record per device, and the groups they are in. */
    private JsonObject raw(JsonObject acct, List<JsonObject> devices) {
        JsonObject key = new JsonObject();
        for (int i = 0; i < KEYS.size(); i++) {
            key.addProperty(KEYS.get(i), i);
        }
        String now = String.valueOf(System.currentTimeMillis());
        JsonArray records = new JsonArray();
        JsonArray groups = new JsonArray();
        List<String> groupIds = new ArrayList<>();
        for (JsonObject d : devices) {
            String gps = str(d, "gps_time");
            // A device whose link is up beats now, whatever the age of its last fix.
            String heart = d.has("heart_time") ? str(d, "heart_time")
                    : d.has("online") && d.get("online").getAsBoolean() ? now : gps;
            String signal = str(d, "signal");
            String[] state = new String[16];
            Arrays.fill(state, "0");
            state[15] = signal.equals("LBS") ? "16" : signal.equals("WIFI") ? "1" : "0";
            String lat = d.has("lat") ? str(d, "lat") : "0";
            String lng = d.has("lng") ? str(d, "lng") : "0";
            JsonArray r = new JsonArray();
            for (String k : KEYS) {
                switch (k) {
                    case "sys_time": case "datetime": r.add(gps.isEmpty() ? "0" : gps); break;
                    case "heart_time": r.add(heart.isEmpty() ? "0" : heart); break;
                    case "user_name": r.add(str(d, "user_name")); break;
                    case "jingdu": case "ljingdu": r.add(lng); break;
                    case "weidu": case "lweidu": r.add(lat); break;
                    // A device that never reported is not enabled.
                    case "su": r.add(gps.isEmpty() ? "-9" : d.has("speed") ? str(d, "speed") : "0"); break;
                    case "hangxiang": r.add(d.has("course") ? str(d, "course") : "0"); break;
                    case "sim_id": r.add(str(d, "macid")); break;
                    case "user_id": r.add(str(d, "ownerId")); break;
                    case "iconType": case "isFollow": r.add(d.has(k) ? str(d, k) : "0"); break;
                    case "server_time": r.add(now); break;
                    case "group_id": r.add(d.has("groupId") ? str(d, "groupId") : "0"); break;
                    case "statenumber": r.add(String.join(",", state)); break;
                    case "electric": r.add(d.has("electric") ? str(d, "electric") : "0"); break;
                    case "plateNumber": r.add(str(d, "platenumber")); break;
                    default: r.add(str(d, k));
                }
            }
            records.add(r);
            String gid = str(d, "groupId");
            JsonObject g = group(gid, str(acct, "id"));
            if (g != null && !groupIds.contains(gid)) {
                groupIds.add(gid);
                JsonObject o = new JsonObject();
                o.addProperty("id", gid);
                o.addProperty("name", str(g, "name"));
                groups.add(o);
            }
        }
        JsonObject entry = new JsonObject();
        entry.add("key", key);
        entry.add("records", records);
        entry.add("groups", groups);
        JsonArray data = new JsonArray();
        data.add(entry);
        return ok(data);
    }

    private String moveEquipment(Map<String, String> p) {
        JsonObject acct = LoginApi.session(b, p);
        if (acct == null) {
            return fail("403").toString();
        }
        JsonObject d = b.device(p.getOrDefault("macid", ""));
        if (d == null) {
            return fail("12").toString();
        }
        String owner = str(d, "ownerId");
        if (!owner.isEmpty() && !owner.equals(str(acct, "id"))) {
            return fail("9").toString();
        }
        String id = p.getOrDefault("id", "");
        if (!id.equals(str(acct, "id")) && group(id, str(acct, "id")) == null) {
            return fail("13").toString();
        }
        d.addProperty("ownerId", str(acct, "id"));
        d.addProperty("groupId", id.equals(str(acct, "id")) ? "0" : id);
        return ok(new JsonArray()).toString();
    }

    private String verifyActivationCode(Map<String, String> p) {
        JsonObject d = b.device(p.getOrDefault("macid", ""));
        if (d == null) {
            return fail("12").toString();
        }
        if (!str(d, "activationCode").equals(p.getOrDefault("code", ""))) {
            return fail("10").toString();
        }
        return ok(new JsonArray()).toString();
    }

    private String addDevice(Map<String, String> p) {
        JsonObject acct = LoginApi.session(b, p);
        if (acct == null) {
            return fail("403").toString();
        }
        JsonObject d = b.device(p.getOrDefault("Macid", ""));
        if (d == null) {
            return fail("12").toString();
        }
        String owner = str(d, "ownerId");
        if (owner.equals(str(acct, "id"))) {
            return fail("5").toString();
        }
        if (!owner.isEmpty()) {
            return fail("9").toString();
        }
        // Bound to the account itself or to one of its groups.
        String target = p.getOrDefault("login_id", "");
        if (!target.equals(str(acct, "id")) && group(target, str(acct, "id")) == null) {
            return fail("13").toString();
        }
        d.addProperty("ownerId", str(acct, "id"));
        d.addProperty("groupId", target.equals(str(acct, "id")) ? "0" : target);
        d.addProperty("platenumber", p.getOrDefault("Platenumber", ""));
        JsonObject v = vehicle(str(d, "macid"));
        v.addProperty("Brand", p.getOrDefault("Brand", ""));
        v.addProperty("VINNumber", p.getOrDefault("VINNumber", ""));
        v.addProperty("EngineNumber", p.getOrDefault("EngineNumber", ""));
        return ok(new JsonArray()).toString();
    }

    private String unbind(Map<String, String> p, JsonObject acct, JsonObject d) {
        d.addProperty("ownerId", "");
        d.remove("groupId");
        return ok(new JsonArray()).toString();
    }

    /** The vehicle file of the device, created empty when missing. */
    private JsonObject vehicle(String macid) {
        for (JsonObject v : b.collection("vehicles")) {
            if (str(v, "macid").equals(macid)) {
                return v;
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("macid", macid);
        b.collection("vehicles").add(v);
        return v;
    }

    /** The device's name and plate with its vehicle file, under the names the screens read. */
    private JsonObject userInfo(JsonObject d) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : vehicle(str(d, "macid")).entrySet()) {
            o.addProperty(e.getKey(), e.getValue().getAsString());
        }
        o.addProperty("fullName", str(d, "user_name"));
        o.addProperty("FullName", str(d, "user_name"));
        o.addProperty("platenumber", str(d, "platenumber"));
        o.addProperty("PlateNumber", str(d, "platenumber"));
        return o;
    }

    private String gpsUser(Map<String, String> p, JsonObject acct, JsonObject d) {
        return ok(userInfo(d)).toString();
    }

    private String vehicleInfo(Map<String, String> p, JsonObject acct, JsonObject d) {
        JsonArray data = new JsonArray();
        data.add(userInfo(d));
        return ok(data).toString();
    }

    private String modifyGpsInformation(Map<String, String> p, JsonObject acct, JsonObject d) {
        String field = p.getOrDefault("fieldName", "");
        String value = p.getOrDefault("fieldValue", "");
        if (field.isEmpty()) {
            return fail("3").toString();
        }
        if (field.equalsIgnoreCase("fullName")) {
            d.addProperty("user_name", value);
        } else if (field.equalsIgnoreCase("platenumber")) {
            d.addProperty("platenumber", value);
        } else {
            vehicle(str(d, "macid")).addProperty(field, value);
        }
        return ok(new JsonArray()).toString();
    }

    private String setNameAndPlate(Map<String, String> p, JsonObject acct, JsonObject d) {
        d.addProperty("user_name", p.getOrDefault("fullName", ""));
        d.addProperty("platenumber", p.getOrDefault("plateNumber", ""));
        JsonObject v = vehicle(str(d, "macid"));
        v.addProperty("VINNumber", p.getOrDefault("VINNumber", ""));
        v.addProperty("EngineNumber", p.getOrDefault("EngineNumber", ""));
        return ok(new JsonArray()).toString();
    }

    private String carCondition(Map<String, String> p, JsonObject acct, JsonObject d) {
        JsonArray data = new JsonArray();
        for (JsonObject c : b.rows("carConditions")) {
            if (str(c, "macid").equals(str(d, "macid"))) {
                JsonObject o = new JsonObject();
                for (String k : Arrays.asList("Number", "Key", "Value")) {
                    o.addProperty(k, str(c, k));
                }
                data.add(o);
            }
        }
        return ok(data).toString();
    }

    private String mileage(Map<String, String> p, JsonObject acct, JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("Mil", d.has("mileage") ? str(d, "mileage") : "0");
        JsonArray data = new JsonArray();
        data.add(o);
        return ok(data).toString();
    }

    /** Records the command for the device; its result is the device's to give later. */
    private String sendCommand(Map<String, String> p, JsonObject acct, JsonObject d) {
        List<JsonObject> commands = b.collection("commands");
        JsonObject c = new JsonObject();
        String no = String.valueOf(commands.size() + 1);
        c.addProperty("CmdNo", no);
        for (String k : Arrays.asList("macid", "cmd", "param", "pwd", "sendTime")) {
            c.addProperty(k, p.getOrDefault(k, ""));
        }
        commands.add(c);
        JsonObject o = new JsonObject();
        o.addProperty("CmdNo", no);
        // Sent only to a device whose link is up; GetCommandResults (CommandApi) gives its answer.
        o.addProperty("ReturnMsg", d.has("online") && d.get("online").getAsBoolean() ? "SEND_OK" : "DeviceNot");
        JsonArray data = new JsonArray();
        data.add(o);
        return ok(data).toString();
    }

    /** The name of a stored place at the point, else the point itself. */
    private String poi(Map<String, String> p) {
        double lat = Double.parseDouble(p.getOrDefault("lat", "0"));
        double lng = Double.parseDouble(p.getOrDefault("lon", "0"));
        for (JsonObject place : b.rows("places")) {
            if (Math.abs(place.get("lat").getAsDouble() - lat) < 1e-4
                    && Math.abs(place.get("lng").getAsDouble() - lng) < 1e-4) {
                return str(place, "name");
            }
        }
        return String.format(Locale.ROOT, "%.5f,%.5f", lat, lng);
    }

    private String weather(Map<String, String> p) {
        String city = p.getOrDefault("city", "");
        JsonObject o = new JsonObject();
        for (JsonObject w : b.rows("weather")) {
            if (str(w, "city").equals(city)) {
                o.addProperty("status", 1000);
                o.addProperty("desc", "OK");
                o.add("data", w);
                return o.toString();
            }
        }
        o.addProperty("status", 1002);
        o.addProperty("desc", "invilad-citykey");
        return o.toString();
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }
}
