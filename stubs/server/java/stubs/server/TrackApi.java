// Stand-in for the maker's server, used for tests and tries. Not the real backend.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.Backend.fail;
import static stubs.server.Backend.ok;
import static stubs.server.Backend.str;

/**
 * The map methods: a device's history track, its trips and fuel price, and its circular fences.
 *
 * Collections: "positions" {macid, lat, lng, time (ms), speed, course, msg, signal ("16" LBS,
 * "1" WIFI, else GPS)}; "trips" {macid, BeginTime, EndTime (ms), distance (km), fuel (L),
 * driveTime (s), maxspeed, speed, speedupTimes, emergencySpeedupTimes, brakeTimes,
 * emergencyBrakeTimes, fraction, jsType, random}; "fences" {Id, UserId, MacId, FenceName, Status, Lat, Lng,
 * Radius, Height, MapType} (written); a device's "oilPrice" (written).
 */
public class TrackApi {
    private final Backend b;

    public TrackApi(Backend backend) {
        b = backend;
        b.register("getOneHistoryTravel", this::history);
        b.register("getStrokeV3_extend", this::strokes);
        b.register("setOilPrice", this::setOilPrice);
        b.register("CircularFenceGetList", this::fenceList);
        b.register("CircularFenceSave", this::fenceSave);
        b.register("CircularFenceModify", this::fenceModify);
        b.register("CircularFenceDelete", this::fenceDelete);
    }

    /** The logged-in account's device with the number under key, or null. */
    private JsonObject own(Map<String, String> p, String key) {
        JsonObject acct = LoginApi.session(b, p);
        return acct == null ? null : b.ownDevice(acct, p.getOrDefault(key, ""));
    }

    private static long num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }

    /** The device's positions between from and to, in time order, as "lon,lat,time,speed,course,msg,signal;...". */
    private String history(Map<String, String> p) {
        if (LoginApi.session(b, p) == null) {
            return fail("403").toString();
        }
        JsonObject d = own(p, "macid");
        if (d == null) {
            return fail("12").toString();
        }
        long from = Long.parseLong(p.getOrDefault("from", "0"));
        long to = Long.parseLong(p.getOrDefault("to", "0"));
        boolean lbs = "true".equals(p.get("playLBS"));
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject pos : b.rows("positions")) {
            long t = num(pos, "time");
            String signal = str(pos, "signal");
            if (str(pos, "macid").equals(str(d, "macid")) && t >= from && t <= to
                    && (lbs || !(signal.equals("16") || signal.equals("1")))) {
                points.add(pos);
            }
        }
        points.sort((x, y) -> Long.compare(num(x, "time"), num(y, "time")));
        StringBuilder s = new StringBuilder();
        for (JsonObject pos : points) {
            s.append(s.length() == 0 ? "" : ";").append(str(pos, "lng")).append(',').append(str(pos, "lat"))
                    .append(',').append(num(pos, "time")).append(',')
                    .append(str(pos, "speed").isEmpty() ? "0" : str(pos, "speed")).append(',')
                    .append(str(pos, "course").isEmpty() ? "0" : str(pos, "course")).append(',')
                    .append(str(pos, "msg")).append(',')
                    .append(str(pos, "signal").isEmpty() ? "0" : str(pos, "signal"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("Point", s.toString());
        JsonArray data = new JsonArray();
        data.add(row);
        return ok(data).toString();
    }

    /** The device's trips that began in the range, with their totals and the device's fuel price. */
    private String strokes(Map<String, String> p) {
        JsonObject d = own(p, "macid");
        if (d == null) {
            return fail(LoginApi.session(b, p) == null ? "403" : "12").toString();
        }
        long from = Long.parseLong(p.getOrDefault("beginTime", "0"));
        long to = Long.parseLong(p.getOrDefault("endTime", "0"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        JsonArray rows = new JsonArray();
        double km = 0, fuel = 0, seconds = 0;
        for (JsonObject t : b.rows("trips")) {
            long begin = num(t, "BeginTime");
            if (!str(t, "macid").equals(str(d, "macid")) || begin < from || begin > to) {
                continue;
            }
            double tripKm = Double.parseDouble(str(t, "distance"));
            double tripFuel = Double.parseDouble(str(t, "fuel"));
            km += tripKm;
            fuel += tripFuel;
            seconds += Double.parseDouble(str(t, "driveTime"));
            JsonObject r = new JsonObject();
            r.addProperty("BeginTime", begin);
            r.addProperty("EndTime", num(t, "EndTime"));
            r.addProperty("btime", format.format(new Date(begin)));
            r.addProperty("etime", format.format(new Date(num(t, "EndTime"))));
            r.addProperty("distance", str(t, "distance"));
            r.addProperty("totalfuelUsed", str(t, "fuel"));
            r.addProperty("fuelHKM", String.format(Locale.ROOT, "%.1f", tripKm == 0 ? 0 : tripFuel * 100 / tripKm));
            r.addProperty("driveTime", str(t, "driveTime"));
            r.addProperty("maxspeed", str(t, "maxspeed"));
            r.addProperty("speed", str(t, "speed"));
            for (String k : new String[]{"speedupTimes", "emergencySpeedupTimes", "brakeTimes", "emergencyBrakeTimes"}) {
                r.addProperty(k, str(t, k).isEmpty() ? "0" : str(t, k));
            }
            for (String k : new String[]{"fraction", "jsType", "random", "maxTempc", "totalSpeedoverSeconds"}) {
                r.addProperty(k, str(t, k));
            }
            rows.add(r);
        }
        JsonArray data = new JsonArray();
        if (rows.size() > 0) {
            JsonObject trip = new JsonObject();
            trip.add("rows", rows);
            trip.addProperty("totalmil", String.format(Locale.ROOT, "%.2f", km));
            trip.addProperty("totalfuel", String.format(Locale.ROOT, "%.2f", fuel));
            trip.addProperty("totalDriveTime", String.valueOf((long) seconds));
            trip.addProperty("avgFuel", String.format(Locale.ROOT, "%.1f", km == 0 ? 0 : fuel * 100 / km));
            trip.addProperty("oilPrice", str(d, "oilPrice").isEmpty() ? 0 : Double.parseDouble(str(d, "oilPrice")));
            data.add(trip);
        }
        return ok(data).toString();
    }

    private String setOilPrice(Map<String, String> p) {
        JsonObject d = own(p, "macid");
        if (d == null) {
            return fail(LoginApi.session(b, p) == null ? "403" : "12").toString();
        }
        Double.parseDouble(p.getOrDefault("oilPrice", ""));
        d.addProperty("oilPrice", p.get("oilPrice"));
        return ok(new JsonArray()).toString();
    }

    private String fenceList(Map<String, String> p) {
        JsonObject d = own(p, "MacId");
        if (d == null) {
            return fail(LoginApi.session(b, p) == null ? "403" : "12").toString();
        }
        JsonArray data = new JsonArray();
        for (JsonObject f : b.rows("fences")) {
            if (str(f, "MacId").equals(str(d, "macid"))) {
                data.add(f);
            }
        }
        return ok(data).toString();
    }

    private static final String[] FIELDS = {"FenceName", "Status", "Lat", "Lng", "Radius", "MapType"};

    private String fenceSave(Map<String, String> p) {
        JsonObject d = own(p, "MacId");
        if (d == null) {
            return fail(LoginApi.session(b, p) == null ? "403" : "12").toString();
        }
        List<JsonObject> fences = b.collection("fences");
        long id = 1;
        for (JsonObject f : fences) {
            id = Math.max(id, num(f, "Id") + 1);
        }
        JsonObject f = new JsonObject();
        f.addProperty("Id", String.valueOf(id));
        f.addProperty("UserId", str(LoginApi.session(b, p), "id"));
        f.addProperty("MacId", str(d, "macid"));
        for (String k : FIELDS) {
            f.addProperty(k, p.getOrDefault(k, ""));
        }
        f.addProperty("Height", p.getOrDefault("Height", "0"));
        fences.add(f);
        return ok(new JsonArray()).toString();
    }

    /** The fence with the Id given, when its device is the logged-in account's. */
    private JsonObject fence(Map<String, String> p) {
        JsonObject acct = LoginApi.session(b, p);
        for (JsonObject f : b.collection("fences")) {
            if (str(f, "Id").equals(p.getOrDefault("Id", "")) && acct != null
                    && b.ownDevice(acct, str(f, "MacId")) != null) {
                return f;
            }
        }
        return null;
    }

    private String fenceModify(Map<String, String> p) {
        JsonObject f = fence(p);
        if (f == null) {
            return fail(LoginApi.session(b, p) == null ? "403" : "12").toString();
        }
        for (String k : FIELDS) {
            f.addProperty(k, p.getOrDefault(k, ""));
        }
        return ok(new JsonArray()).toString();
    }

    private String fenceDelete(Map<String, String> p) {
        JsonObject f = fence(p);
        if (f == null || !str(f, "MacId").equals(p.getOrDefault("MacId", ""))) {
            return fail(LoginApi.session(b, p) == null ? "403" : "12").toString();
        }
        b.collection("fences").remove(f);
        return ok(new JsonArray()).toString();
    }
}
