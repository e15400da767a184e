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
        b.register("GetPushAlarmSwitch", this::pushSwitch);
        b.register("SetPushAlarmSwitch", this::setPushSwitch);
        b.register("GetUserNotifyAlarmInfo", this::notifyInfo);
        b.register("SetUserNotifyAlarmInfo", p -> setNotify(p, "AcceptWarns", p.getOrDefault("acceptWarns", "")));
        b.register("SetUserInfo", this::setUserInfo);
        b.register("ModifyNotifyNumber", this::modifyNotifyNumber);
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
            if (b.ownDevice(account, Backend.str(a, "Macid")) != null) {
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

    /** The alarm kinds the account switched off for app pushes ("PushAlarmOff", comma list): [[kind, ...]]. */
    private String pushSwitch(Map<String, String> p) {
        JsonObject account = LoginApi.session(b, p);
        if (account == null) {
            return Backend.fail("403").toString();
        }
        JsonArray off = new JsonArray();
        for (String kind : Backend.str(account, "PushAlarmOff").split(",")) {
            if (!kind.isEmpty()) {
                off.add(kind);
            }
        }
        JsonArray data = new JsonArray();
        data.add(off);
        return Backend.ok(data).toString();
    }

    private String setPushSwitch(Map<String, String> p) {
        JsonObject account = LoginApi.session(b, p);
        if (account == null) {
            return Backend.fail("403").toString();
        }
        account.addProperty("PushAlarmOff", p.getOrDefault("alarmData", ""));
        return Backend.ok(new JsonPrimitive("")).toString();
    }

    /** The account's SMS ("message") or phone ("telephone") alarm notice, kept under "Notify_<type>". */
    private static JsonObject notice(JsonObject account, String type) {
        String key = "Notify_" + type;
        if (!account.has(key)) {
            JsonObject n = new JsonObject();
            n.addProperty("TelephoneNumber", "");
            n.addProperty("IsOpen", false);
            n.addProperty("IsLowerOpen", false);
            n.add("AcceptWarns", new JsonArray());
            account.add(key, n);
        }
        return account.getAsJsonObject(key);
    }

    private String notifyInfo(Map<String, String> p) {
        JsonObject account = LoginApi.session(b, p);
        if (account == null) {
            return Backend.fail("403").toString();
        }
        JsonObject n = notice(account, p.getOrDefault("type", "")).deepCopy();
        n.addProperty("Balance", account.has("Balance") ? Backend.str(account, "Balance") : "0");
        return Backend.ok(n).toString();
    }

    /** Sets one field of the notice; AcceptWarns is given as a comma list. */
    private String setNotify(Map<String, String> p, String field, String value) {
        JsonObject account = LoginApi.session(b, p);
        if (account == null) {
            return Backend.fail("403").toString();
        }
        JsonObject n = notice(account, p.getOrDefault("type", ""));
        if (field.equals("AcceptWarns")) {
            JsonArray warns = new JsonArray();
            for (String kind : value.split(",")) {
                if (!kind.isEmpty()) {
                    warns.add(kind);
                }
            }
            n.add(field, warns);
        } else if (field.startsWith("Is")) {
            n.addProperty(field, Boolean.parseBoolean(value));
        } else {
            n.addProperty(field, value);
        }
        return Backend.ok(new JsonPrimitive("")).toString();
    }

    /** fieldName isOpen / isLowerOpen of the notice of the type. */
    private String setUserInfo(Map<String, String> p) {
        String name = p.getOrDefault("fieldName", "");
        if (!name.equals("isOpen") && !name.equals("isLowerOpen")) {
            return Backend.fail("0").toString();
        }
        return setNotify(p, "I" + name.substring(1), p.getOrDefault("fieldValue", ""));
    }

    /** The notice number changes when the code sent to that number (GPSSendVerifyMessage) is given. */
    private String modifyNotifyNumber(Map<String, String> p) {
        String tel = p.getOrDefault("telephoneNumber", "");
        List<JsonObject> codes = b.collection("codes");
        for (JsonObject c : codes) {
            if (Backend.str(c, "Tel").equals(tel) && Backend.str(c, "Code").equals(p.getOrDefault("messageCode", ""))) {
                if (c.get("Expires").getAsLong() < System.currentTimeMillis()) {
                    return Backend.fail("21").toString();
                }
                codes.remove(c);
                return setNotify(p, "TelephoneNumber", tel);
            }
        }
        return Backend.fail("22").toString();
    }
}
