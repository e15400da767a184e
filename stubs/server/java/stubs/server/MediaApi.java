// Stand-in for the maker's server, used for tests and tries. Not the real backend.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Backend.fail;
import static stubs.server.Backend.ok;
import static stubs.server.Backend.str;

/**
 * The device media methods: pictures and videos the devices took, paged by time.
 *
 * Collections: "pictures" {Id, Macid, PicName, Addtime, Lat, Lon, Time(ms)}; "videos" {Id, Macid,
 * VideoName, Addtime, Lat, Lon, Time(ms)}.
 */
public class MediaApi {
    private final Backend b;

    public MediaApi(Backend backend) {
        b = backend;
        b.register("GetPictureList", p -> list(p, "pictures"));
        b.register("DeletePicture", p -> delete(p, "pictures"));
        b.register("GetVideoList", p -> list(p, "videos"));
        b.register("DeleteVideo", p -> delete(p, "videos"));
    }

    /** The account's device with that number, or null. */
    private JsonObject ownDevice(JsonObject acct, String macid) {
        JsonObject d = b.device(macid);
        return d != null && str(d, "ownerId").equals(str(acct, "id")) ? d : null;
    }

    private static long time(JsonObject o) {
        String t = str(o, "Time");
        return t.isEmpty() ? 0 : Long.parseLong(t);
    }

    /** The device's items older than MinTime, newest first, at most Count of them. */
    private String list(Map<String, String> p, String collection) {
        JsonObject acct = LoginApi.session(b, p);
        if (acct == null) {
            return fail("403").toString();
        }
        String macid = p.getOrDefault("macid", "");
        if (ownDevice(acct, macid) == null) {
            return fail("12").toString();
        }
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
            if (str(o, "Id").equals(p.getOrDefault("Id", "")) && ownDevice(acct, str(o, "Macid")) != null) {
                b.collection(collection).remove(o);
                return ok(new JsonArray()).toString();
            }
        }
        return fail("0").toString();
    }
}
