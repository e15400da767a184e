// Stand-in for the maker's server, used for tests and tries. Not the real backend.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.server.Backend.fail;
import static stubs.server.Backend.ok;
import static stubs.server.Backend.str;

/**
 * The device media methods: pictures and videos the devices took, paged by time, and the voice
 * messages between the app and a device (uploads, downloads, history, delete).
 *
 * Collections: "pictures" {Id, Macid, PicName, Addtime, Lat, Lon, Time(ms)}; "videos" {Id, Macid,
 * VideoName, Addtime, Lat, Lon, Time(ms)}; "voices" {Id, UserId, Target (macid), Content (file
 * name), InfoType ("0": voice), IsUser, Addtime(ms), timeLen, Data (the file's text, for seeded
 * ones)}.
 * DownVoice answers an uploaded file byte for byte, a seeded one as its Data in UTF-8.
 */
public class MediaApi {
    private final Backend b;

    public MediaApi(Backend backend) {
        b = backend;
        b.register("GetPictureList", b.onOwnDevice("macid", "12", (p, acct, d) -> list(p, d, "pictures")));
        b.register("DeletePicture", p -> delete(p, "pictures"));
        b.register("GetVideoList", b.onOwnDevice("macid", "12", (p, acct, d) -> list(p, d, "videos")));
        b.register("DeleteVideo", p -> delete(p, "videos"));
        b.register("GetMultimediaRecords", b.onOwnDevice("target", "12", this::records));
        b.register("GetVoiceHistory", b.onOwnDevice("macid", "12", this::voiceHistory));
        b.register("PostMultimedia", b.onOwnDevice("Macid", "12", this::postMultimedia));
        b.register("DeleteSingleVoice", this::deleteVoices);
        b.registerFile("DownVoice", this::downVoice);
    }

    /** Uploaded voice files by name. */
    private final Map<String, byte[]> voiceFiles = new ConcurrentHashMap<>();

    private static long addtime(JsonObject o) {
        String t = str(o, "Addtime");
        return t.isEmpty() ? 0 : Long.parseLong(t);
    }

    /** The device's voice records newer than maxTime, oldest first. */
    private String records(Map<String, String> p, JsonObject acct, JsonObject d) {
        String target = str(d, "macid");
        long maxTime = Long.parseLong(p.getOrDefault("maxTime", "0"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : b.rows("voices")) {
            if (str(o, "Target").equals(target) && addtime(o) > maxTime) {
                items.add(o);
            }
        }
        items.sort((x, y) -> Long.compare(addtime(x), addtime(y)));
        JsonArray data = new JsonArray();
        items.forEach(data::add);
        return ok(data).toString();
    }

    /** The device's voice records after minTime, oldest first, at most count of them. */
    private String voiceHistory(Map<String, String> p, JsonObject acct, JsonObject d) {
        String macid = str(d, "macid");
        long minTime = Long.parseLong(p.getOrDefault("minTime", "0"));
        int count = Integer.parseInt(p.getOrDefault("count", "20"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : b.rows("voices")) {
            if (str(o, "Target").equals(macid) && addtime(o) > minTime) {
                items.add(o);
            }
        }
        items.sort((x, y) -> Long.compare(addtime(x), addtime(y)));
        JsonArray data = new JsonArray();
        items.subList(0, Math.min(count, items.size())).forEach(data::add);
        return ok(data).toString();
    }

    /** Keeps the uploaded FileData part as a voice message from the account to the device. */
    private String postMultimedia(Map<String, String> p, JsonObject acct, JsonObject device) {
        String macid = str(device, "macid");
        byte[] file = Backend.part(p, "FileData");
        if (file == null) {
            return fail("0").toString();
        }
        List<JsonObject> voices = b.collection("voices");
        long now = System.currentTimeMillis();
        String id = String.valueOf(now) + String.format("%07d", voices.size() + 1);
        String name = id + ".amr";
        voiceFiles.put(name, file);
        JsonObject v = new JsonObject();
        v.addProperty("Id", id);
        v.addProperty("UserId", str(acct, "id"));
        v.addProperty("Target", macid);
        v.addProperty("Content", name);
        v.addProperty("InfoType", "0");
        v.addProperty("IsUser", true);
        v.addProperty("Addtime", now);
        voices.add(v);
        JsonObject d = new JsonObject();
        d.addProperty("FileName", name);
        d.addProperty("Time", now);
        d.addProperty("Id", id);
        JsonArray data = new JsonArray();
        data.add(d);
        return ok(data).toString();
    }

    /** Removes the listed voice records of the account's devices. */
    private String deleteVoices(Map<String, String> p) {
        JsonObject acct = LoginApi.session(b, p);
        if (acct == null) {
            return fail("403").toString();
        }
        List<String> ids = Arrays.asList(p.getOrDefault("ids", "").split(","));
        List<JsonObject> voices = b.collection("voices");
        int removed = 0;
        for (JsonObject o : voices) {
            if (ids.contains(str(o, "Id")) && b.ownDevice(acct, str(o, "Target")) != null) {
                voices.remove(o);
                removed++;
            }
        }
        return removed == 0 ? fail("0").toString() : ok(new JsonArray()).toString();
    }

    /** The voice file with that name, or null. */
    private byte[] downVoice(Map<String, String> p) {
        String name = p.getOrDefault("FileName", "");
        byte[] file = voiceFiles.get(name);
        if (file != null) {
            return file;
        }
        for (JsonObject o : b.rows("voices")) {
            if (str(o, "Content").equals(name)) {
                return str(o, "Data").getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static long time(JsonObject o) {
        String t = str(o, "Time");
        return t.isEmpty() ? 0 : Long.parseLong(t);
    }

    /** The device's items older than MinTime, newest first, at most Count of them. */
    private String list(Map<String, String> p, JsonObject d, String collection) {
        String macid = str(d, "macid");
        long minTime = Long.parseLong(p.getOrDefault("MinTime", String.valueOf(Long.MAX_VALUE)));
        int count = Integer.parseInt(p.getOrDefault("Count", "15"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : b.rows(collection)) {
            if (str(o, "Macid").equals(macid) && time(o) < minTime) {
                items.add(o);
            }
        }
        items.sort((x, y) -> Long.compare(time(y), time(x)));
        JsonArray data = new JsonArray();
        for (JsonObject o : items.subList(0, Math.min(count, items.size()))) {
            data.add(o);
        }
        return ok(data).toString();
    }

    /** Removes the item with that Id from a device of the account. */
    private String delete(Map<String, String> p, String collection) {
        JsonObject acct = LoginApi.session(b, p);
        if (acct == null) {
            return fail("403").toString();
        }
        for (JsonObject o : b.collection(collection)) {
            if (str(o, "Id").equals(p.getOrDefault("Id", "")) && b.ownDevice(acct, str(o, "Macid")) != null) {
                b.collection(collection).remove(o);
                return ok(new JsonArray()).toString();
            }
        }
        return fail("0").toString();
    }
}
