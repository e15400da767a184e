// Stand-in for the maker's server, used for tests and tries. Not the real backend.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Alarms ("alarms": {Id, Macid, Classify, Ptime "yyyy-MM-dd HH:mm:ss", Lat, Lon, Speed, Notea,
 * Visited, ...}, each of a device in "devices") and the account's alarm settings.
 */
public class AlarmApi {
    private final Backend b;

    public AlarmApi(Backend b) {
        this.b = b;
        b.register("GetAlarmBySortId", this::alarmsBySortId);
        b.register("CleAlarmSignAll", this::clearSigns);
        b.register("processAlarmMessage", this::process);
        b.register("AlarmSoundGetState", this::soundState);
        b.register("AlarmSoundSwitchSetting", this::soundSwitch);
    }

    /** Time of "2024-3-5", "2024-03-05 10:00:00" or "2024/03/05 10:00:00", in ms. */
    static long time(String s) {
        String t = s.trim().replace('/', '-');
        try {
            return new SimpleDateFormat(t.contains(":") ? "yyyy-M-d H:m:s" : "yyyy-M-d").parse(t).getTime();
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    /** The account's alarms: those of its devices. */
    private List<JsonObject> alarmsOf(JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : b.collection("alarms")) {
            JsonObject d = b.device(Backend.str(a, "Macid"));
            if (d != null && Backend.str(d, "ownerId").equals(Backend.str(account, "id"))) {
                list.add(a);
            }
        }
        return list;
    }

    /** A page of the user's alarms older than minTime, newest first, with the device's name. */
    private String alarmsBySortId(Map<String, String> p) {
        JsonObject account = LoginApi.session(b, p);
        if (account == null || !Backend.str(account, "id").equals(p.getOrDefault("sortyId", ""))) {
            return Backend.fail("403").toString();
        }
        long before = time(p.getOrDefault("minTime", ""));
        int size = Integer.parseInt(p.getOrDefault("pageSize", "20"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : alarmsOf(account)) {
            if (time(Backend.str(a, "Ptime")) < before) {
                list.add(a);
            }
        }
        list.sort((x, y) -> Long.compare(time(Backend.str(y, "Ptime")), time(Backend.str(x, "Ptime"))));
        JsonArray data = new JsonArray();
        for (JsonObject a : list.subList(0, Math.min(size, list.size()))) {
            JsonObject row = a.deepCopy();
            row.addProperty("Fullname", Backend.str(b.device(Backend.str(a, "Macid")), "user_name"));
            data.add(row);
        }
        return Backend.ok(data).toString();
    }

    /** Marks all the user's alarms seen. */
    private String clearSigns(Map<String, String> p) {
        JsonObject account = LoginApi.session(b, p);
        if (account == null) {
            return Backend.fail("403").toString();
        }
        for (JsonObject a : alarmsOf(account)) {
            a.addProperty("Visited", "1");
        }
        JsonObject r = new JsonObject();
        r.addProperty("Result", true);
        JsonArray data = new JsonArray();
        data.add(r);
        return Backend.ok(data).toString();
    }

    /** The operator handles an alarm of theirs: it leaves the list. */
    private String process(Map<String, String> p) {
        JsonObject account = LoginApi.session(b, p);
        if (account == null || !Backend.str(account, "id").equals(p.getOrDefault("operatorId", ""))) {
            return Backend.fail("403").toString();
        }
        for (JsonObject a : alarmsOf(account)) {
            if (Backend.str(a, "Id").equals(p.getOrDefault("id", ""))) {
                b.collection("alarms").remove(a);
                return Backend.ok(new JsonPrimitive("")).toString();
            }
        }
        return Backend.fail("404").toString();
    }

    /** The account's alarm sound: "0" on (the default), "1" off. */
    private String soundState(Map<String, String> p) {
        JsonObject account = LoginApi.session(b, p);
        if (account == null) {
            return Backend.fail("403").toString();
        }
        JsonObject r = new JsonObject();
        r.addProperty("State", account.has("AlarmSound") ? Backend.str(account, "AlarmSound") : "0");
        JsonArray data = new JsonArray();
        data.add(r);
        return Backend.ok(data).toString();
    }

    private String soundSwitch(Map<String, String> p) {
        JsonObject account = LoginApi.session(b, p);
        if (account == null) {
            return Backend.fail("403").toString();
        }
        account.addProperty("AlarmSound", p.getOrDefault("state", ""));
        return Backend.ok(new JsonPrimitive("")).toString();
    }
}
