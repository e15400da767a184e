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
 * "alarms" {Id, Macid, Classify, Ptime "yyyy-MM-dd HH:mm:ss", Lat, Lon, ...}.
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
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : b.rows("devices")) {
            if (str(d, "ownerId").equals(str(acct, "id"))) {
                list.add(d);
            }
        }
        return list;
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
}
