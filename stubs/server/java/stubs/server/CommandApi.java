// Stand-in for the maker's server, used for tests and tries. Not the real backend.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubs.server.Backend.fail;
import static stubs.server.Backend.ok;
import static stubs.server.Backend.str;

/**
 * Command results, vehicle checks, voltage, trips and reports.
 *
 * Collections: "commands" (written by DeviceApi's SendCommands: CmdNo, macid, cmd, param, ...);
 * "commandResults" {macid, cmd, ResponseMsg}: the device's answer to a command of that kind, once
 * it has given one; "mileageDays" {macid, day "yyyy-MM-dd", MinMil, MaxMil}: a device's odometer at
 * the day's first and last fix; on "devices": stop_time (ms, when a device at speed 0 stopped);
 * "alarms" {Id, Macid, Classify, Ptime "yyyy-MM-dd HH:mm:ss", Lat, Lon, ...}; "voltages" {macid,
 * Time (ms), Voltage}; "tripDays" {macid, day "yyyy-MM-dd", Mil (km), Duration (s of driving),
 * Idling (s), Fuel (l), Price (yuan), Accelerate, SlowDown (counts)}; on "accounts": PushAlarmOff
 * (the alarm kinds switched off, comma separated); "obdSystems" {sysId, obdTitle, obddescription}:
 * the systems a vehicle check covers; "obdCodes" {macid, sysId, obdcode, obdcodestr,
 * obddescription}: a device's current fault codes.
 */
public class CommandApi {
    private final Backend b;

    public CommandApi(Backend backend) {
        b = backend;
        b.register("GetCommandResults", this::commandResults);
        b.register("GetHistoryBySortIdAndGpsTime", this::dayMileage);
        b.register("GetGpsUserOfflineList", this::offlineList);
        b.register("GetGpsUserStopList", this::stopList);
        b.register("GetAlarmByCustidAndClassify", this::latestAlarms);
        b.register("GetVoltageListKB", b.onOwnDevice("macid", "12", this::voltages));
        b.register("getCurCodeV3", b.onOwnDevice("macid", "12", this::vehicleCheck));
        b.register("SwitchgearRemindEdit", this::switchAlarm);
        b.register("SimpleTripStatistics", b.onOwnDevice("macid", "12", this::tripStatistics));
    }

    /** The command's state: answered (Status true, with the device's message) or still waiting. */
    private String commandResults(Map<String, String> p) {
        JsonObject acct = LoginApi.session(b, p);
        if (acct == null) {
            return fail("403").toString();
        }
        String macid = p.getOrDefault("macid", "");
        for (JsonObject c : b.rows("commands")) {
            if (!str(c, "CmdNo").equals(p.getOrDefault("cmdNo", "")) || !str(c, "macid").equals(macid)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("CmdNo", str(c, "CmdNo"));
            o.addProperty("Status", false);
            o.addProperty("ResponseMsg", "");
            for (JsonObject r : b.rows("commandResults")) {
                if (str(r, "macid").equals(macid) && str(r, "cmd").equals(str(c, "cmd"))) {
                    o.addProperty("Status", true);
                    o.addProperty("ResponseMsg", str(r, "ResponseMsg"));
                }
            }
            JsonArray data = new JsonArray();
            data.add(o);
            return ok(data).toString();
        }
        return fail("12").toString();
    }

    /** The account's devices, when the id given is the logged-in account's; else null. */
    private List<JsonObject> devicesOf(Map<String, String> p, String idKey) {
        JsonObject acct = LoginApi.session(b, p);
        if (acct == null || !str(acct, "id").equals(p.getOrDefault(idKey, ""))) {
            return null;
        }
        return b.ownDevices(acct);
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** Each device's mileage on the day ("yyyy-M-d"): its last odometer reading less its first. */
    private String dayMileage(Map<String, String> p) {
        List<JsonObject> devices = devicesOf(p, "sortyId");
        if (devices == null) {
            return fail("403").toString();
        }
        String day;
        try {
            day = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-M-d").parse(p.getOrDefault("today", "")));
        } catch (ParseException e) {
            return fail("1").toString();
        }
        JsonArray data = new JsonArray();
        for (JsonObject d : devices) {
            for (JsonObject m : b.rows("mileageDays")) {
                if (str(m, "macid").equals(str(d, "macid")) && str(m, "day").equals(day)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Fullname", str(d, "user_name"));
                    o.addProperty("GpsTime", d.has("gps_time") ? time(Long.parseLong(str(d, "gps_time"))) : "");
                    o.addProperty("Macid", str(d, "macid"));
                    o.addProperty("MaxMil", m.get("MaxMil").getAsDouble());
                    o.addProperty("MinMil", m.get("MinMil").getAsDouble());
                    o.addProperty("Mil", m.get("MaxMil").getAsDouble() - m.get("MinMil").getAsDouble());
                    data.add(o);
                }
            }
        }
        return ok(data).toString();
    }

    /** A device's row in the offline and stop lists. */
    private static JsonObject row(JsonObject d, String key, long seconds) {
        JsonObject o = new JsonObject();
        o.addProperty("platenumber", str(d, "platenumber"));
        o.addProperty("macid", str(d, "macid"));
        o.addProperty(key, String.valueOf(seconds));
        o.addProperty("latgpstime", time(Long.parseLong(str(d, "gps_time"))));
        o.addProperty("lat", str(d, "lat"));
        o.addProperty("lng", str(d, "lng"));
        o.addProperty("linkName", str(d, "linkName"));
        o.addProperty("linkTel", str(d, "linkTel"));
        o.addProperty("addr", "");
        o.addProperty("fullName", str(d, "user_name"));
        return o;
    }

    /** The devices whose link has been down 20 minutes or more, with the seconds since. */
    private String offlineList(Map<String, String> p) {
        List<JsonObject> devices = devicesOf(p, "sortid");
        if (devices == null) {
            return fail("403").toString();
        }
        long now = System.currentTimeMillis();
        JsonArray data = new JsonArray();
        for (JsonObject d : devices) {
            boolean online = d.has("online") && d.get("online").getAsBoolean();
            String heart = d.has("heart_time") ? str(d, "heart_time") : str(d, "gps_time");
            if (!online && !heart.isEmpty() && now - Long.parseLong(heart) >= 20 * 60 * 1000L) {
                data.add(row(d, "latoffline", (now - Long.parseLong(heart)) / 1000));
            }
        }
        return ok(data).toString();
    }

    /** The devices standing still (speed 0 since stop_time), with the seconds since. */
    private String stopList(Map<String, String> p) {
        List<JsonObject> devices = devicesOf(p, "sortid");
        if (devices == null) {
            return fail("403").toString();
        }
        long now = System.currentTimeMillis();
        JsonArray data = new JsonArray();
        for (JsonObject d : devices) {
            if (d.has("stop_time") && d.has("gps_time") && Double.parseDouble(str(d, "speed")) == 0) {
                data.add(row(d, "latstoptime", (now - Long.parseLong(str(d, "stop_time"))) / 1000));
            }
        }
        return ok(data).toString();
    }

    /** The account's alarms of the kind from the last "time" minutes, newest first. */
    private String latestAlarms(Map<String, String> p) {
        List<JsonObject> devices = devicesOf(p, "custid");
        if (devices == null) {
            return fail("403").toString();
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        long since = now - Long.parseLong(p.getOrDefault("time", "0")) * 60 * 1000L;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : b.rows("alarms")) {
            for (JsonObject d : devices) {
                try {
                    long at = f.parse(str(a, "Ptime")).getTime();
                    if (str(a, "Macid").equals(str(d, "macid")) && str(a, "Classify").equals(p.getOrDefault("classify", ""))
                            && at >= since) {
                        JsonObject o = new JsonObject();
                        for (String k : new String[]{"Id", "Ptime", "Macid", "Lon", "Lat"}) {
                            o.addProperty(k, str(a, k));
                        }
                        o.addProperty("FullName", str(d, "user_name"));
                        o.addProperty("IntervalTime", String.valueOf((now - at) / 1000));
                        o.addProperty("linkName", str(d, "linkName"));
                        o.addProperty("linkTel", str(d, "linkTel"));
                        o.addProperty("addr", "");
                        o.addProperty("platenumber", str(d, "platenumber"));
                        list.add(o);
                    }
                } catch (ParseException e) {
                    return fail("1").toString();
                }
            }
        }
        list.sort((x, y) -> str(y, "Ptime").compareTo(str(x, "Ptime")));
        JsonArray data = new JsonArray();
        list.forEach(data::add);
        return ok(data).toString();
    }

    /** The device's latest voltage and its readings, oldest first. */
    private String voltages(Map<String, String> p, JsonObject acct, JsonObject d) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : b.rows("voltages")) {
            if (str(v, "macid").equals(str(d, "macid"))) {
                list.add(v);
            }
        }
        list.sort((x, y) -> Long.compare(x.get("Time").getAsLong(), y.get("Time").getAsLong()));
        JsonArray history = new JsonArray();
        for (JsonObject v : list) {
            JsonObject h = new JsonObject();
            h.addProperty("Time", v.get("Time").getAsLong());
            h.addProperty("Voltage", str(v, "Voltage"));
            history.add(h);
        }
        JsonObject o = new JsonObject();
        o.addProperty("CurrentVoltage", list.isEmpty() ? "" : str(list.get(list.size() - 1), "Voltage"));
        o.addProperty("UpdateTime", list.isEmpty() ? 0 : list.get(list.size() - 1).get("Time").getAsLong());
        o.add("VoltageHistory", history);
        JsonArray data = new JsonArray();
        data.add(o);
        return ok(data).toString();
    }

    /** Switches the account's alarm of the kind on (out of PushAlarmOff) or off (into it). */
    private String switchAlarm(Map<String, String> p) {
        JsonObject acct = LoginApi.session(b, p);
        if (acct == null) {
            return fail("403").toString();
        }
        String kind = p.getOrDefault("alarmNum", "");
        List<String> off = new ArrayList<>();
        for (String k : str(acct, "PushAlarmOff").split(",")) {
            if (!k.isEmpty() && !k.equals(kind)) {
                off.add(k);
            }
        }
        if (!Boolean.parseBoolean(p.getOrDefault("isOpen", ""))) {
            off.add(kind);
        }
        acct.addProperty("PushAlarmOff", String.join(",", off));
        return ok(new JsonArray()).toString();
    }

    /** Sums of the devices' trip days over the last n days: {Mil, Duration, Idling, Fuel, Price, Accelerate, SlowDown}. */
    private double[] tripSums(List<JsonObject> devices, int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String first = f.format(new Date(System.currentTimeMillis() - (days - 1) * 24 * 3600 * 1000L));
        String[] keys = {"Mil", "Duration", "Idling", "Fuel", "Price", "Accelerate", "SlowDown"};
        double[] sums = new double[keys.length];
        for (JsonObject t : b.rows("tripDays")) {
            for (JsonObject d : devices) {
                if (str(t, "macid").equals(str(d, "macid")) && str(t, "day").compareTo(first) >= 0) {
                    for (int i = 0; i < keys.length; i++) {
                        sums[i] += t.has(keys[i]) ? t.get(keys[i]).getAsDouble() : 0;
                    }
                }
            }
        }
        return sums;
    }

    private static String round(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", Double.isNaN(v) || Double.isInfinite(v) ? 0 : v);
    }

    /**
     * The device's trips over the last day (type 0) or 7 days (type 2), and the same figures for the
     * other devices of its product type ("Scity"): idling in % of driving time, hard accelerations
     * and brakings per 10 km, fuel per 100 km, cost per km.
     */
    private String tripStatistics(Map<String, String> p, JsonObject acct, JsonObject d) {
        int days = "2".equals(p.get("type")) ? 7 : 1;
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject o : b.rows("devices")) {
            if (str(o, "product_type").equals(str(d, "product_type")) && !str(o, "macid").equals(str(d, "macid"))) {
                same.add(o);
            }
        }
        double[] my = tripSums(java.util.Collections.singletonList(d), days);
        double[] city = tripSums(same, days);
        JsonObject o = new JsonObject();
        o.addProperty("Mil", round(my[0]));
        o.addProperty("Duration", String.valueOf((long) my[1] / 60));
        o.addProperty("TotalPrice", round(my[4]));
        o.addProperty("FuelHKM", round(my[3] / my[0] * 100));
        o.addProperty("MoneyHKM", round(my[4] / my[0]));
        o.addProperty("ScityFuelHKM", round(city[3] / city[0] * 100));
        String[] names = {"", "Idling", "AccelerateTime", "SlowDownTime", "AvgSpeed"};
        for (int k = 0; k < 2; k++) {
            double[] s = k == 0 ? my : city;
            String prefix = k == 0 ? "" : "Scity";
            o.addProperty(prefix + names[1], round(s[2] / s[1] * 100));
            o.addProperty(prefix + names[2], round(s[5] / s[0] * 10));
            o.addProperty(prefix + names[3], round(s[6] / s[0] * 10));
            o.addProperty(prefix + names[4], round(s[0] / (s[1] / 3600)));
        }
        JsonArray data = new JsonArray();
        data.add(o);
        return ok(data).toString();
    }

    /**
     * The device's vehicle check: each system with its count of fault codes, the codes, and a score
     * of 100 less 10 a code (0 at least).
     */
    private String vehicleCheck(Map<String, String> p, JsonObject acct, JsonObject d) {
        JsonArray codes = new JsonArray();
        for (JsonObject c : b.rows("obdCodes")) {
            if (str(c, "macid").equals(str(d, "macid"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(codes.size() + 1));
                for (String k : new String[]{"obdcode", "obdcodestr", "obddescription", "sysId"}) {
                    o.addProperty(k, str(c, k));
                }
                codes.add(o);
            }
        }
        JsonArray systems = new JsonArray();
        for (JsonObject s : b.rows("obdSystems")) {
            int count = 0;
            for (int i = 0; i < codes.size(); i++) {
                count += str(codes.get(i).getAsJsonObject(), "sysId").equals(str(s, "sysId")) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("sysId", str(s, "sysId"));
            o.addProperty("obdTitle", str(s, "obdTitle"));
            o.addProperty("obdCount", String.valueOf(count));
            o.addProperty("obddescription", str(s, "obddescription"));
            o.addProperty("obd", count > 0 ? "1" : "0");
            systems.add(o);
        }
        JsonObject reply = ok(codes);
        reply.addProperty("fraction", String.valueOf(Math.max(0, 100 - 10 * codes.size())));
        reply.addProperty("info", "");
        reply.addProperty("err", "");
        reply.add("obdSys", systems);
        return reply.toString();
    }
}
