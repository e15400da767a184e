// Stand-in for the maker's server, used for tests and tries. Not the real backend.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.UUID;

/** Login and logout against the "accounts" collection; each login hands out a fresh mds. */
public class LoginApi {
    private final Backend b;

    public LoginApi(Backend b) {
        this.b = b;
        b.register("loginSystem", p -> login(p, p.getOrDefault("LoginType", "")));
        b.register("MultiTerminalLogon", p -> login(p, ""));
        b.register("LoginOut", this::loginOut);
    }

    /** The account whose session the request's mds names, or null. */
    static JsonObject session(Backend b, Map<String, String> params) {
        String mds = params.getOrDefault("mds", "");
        for (JsonObject a : b.collection("accounts")) {
            if (!mds.isEmpty() && mds.equals(Backend.str(a, "mds"))) {
                return a;
            }
        }
        return null;
    }

    /**
     * A login type given must match the account's; the reply is LoginSuccessInfo at the root, with
     * the account's jkbId when it holds one.
     */
    private String login(Map<String, String> p, String type) {
        for (JsonObject a : b.collection("accounts")) {
            if (!Backend.str(a, "LoginName").equals(p.getOrDefault("LoginName", ""))
                    || !(type.isEmpty() || type.equals(Backend.str(a, "LoginType")))) {
                continue;
            }
            if (!Backend.str(a, "Password").equals(p.getOrDefault("LoginPassword", ""))) {
                return Backend.fail("17").toString();
            }
            String mds = UUID.randomUUID().toString().replace("-", "");
            a.addProperty("mds", mds);
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("id", Backend.str(a, "id"));
            o.addProperty("mds", mds);
            o.addProperty("LoginType", Backend.str(a, "LoginType"));
            o.addProperty("grade", Backend.str(a, "grade"));
            if (a.has("jkbId")) {
                o.add("jkbId", a.get("jkbId"));
            }
            return o.toString();
        }
        return Backend.fail("404").toString();
    }

    private String loginOut(Map<String, String> p) {
        JsonObject a = session(b, p);
        if (a == null) {
            return Backend.fail("403").toString();
        }
        a.remove("mds");
        return Backend.ok(new JsonPrimitive("")).toString();
    }
}
