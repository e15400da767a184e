// Stand-in for the maker's server, used for tests and tries. Not the real backend.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubs.server.Backend.fail;
import static stubs.server.Backend.ok;
import static stubs.server.Backend.str;

/**
 * Command results, vehicle checks, voltage, trips and reports.
 *
 * Collections: "commands" (written by DeviceApi's SendCommands: CmdNo, macid, cmd, param, ...);
 * "commandResults" {macid, cmd, ResponseMsg}: the device's answer to a command of that kind, once
 * it has given one.
 */
public class CommandApi {
    private final Backend b;

    public CommandApi(Backend backend) {
        b = backend;
        b.register("GetCommandResults", this::commandResults);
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
}
