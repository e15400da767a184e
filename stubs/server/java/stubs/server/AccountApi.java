// Stand-in for the maker's account methods (register, SMS codes, passwords, account details). Not the real backend.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static stubs.server.Backend.fail;
import static stubs.server.Backend.ok;
import static stubs.server.Backend.str;

/**
 * Accounts, devices and SMS codes as the backend holds them: registration (with or without a
 * device, with or without a code), password reset and change, the account's details and head
 * image. A code lives five minutes and is used up by the call it verifies.
 */
class AccountApi {
    static final long CODE_LIFE_MS = 5 * 60 * 1000;

    private final Backend b;

    AccountApi(Backend b) {
        this.b = b;
        b.register("GPSSendVerifyMessage", this::sendVerifyMessage);
        b.register("DetectionDeviceStatus", this::detectionDeviceStatus);
        b.register("RegisterNew", this::registerNew);
        b.register("DeviceNumberRegisterAccount", this::deviceNumberRegisterAccount);
        b.register("GpsVerifyingRegister", this::gpsVerifyingRegister);
        b.register("GpsVerifyingPassword", this::gpsVerifyingPassword);
        b.register("modifyUserPwd", p -> changePassword(p, p.get("oldPwd"), p.get("pwd")));
        b.register("modifyEnterprisePwd", p -> changePassword(p, p.get("reg_olbpass"), p.get("reg_pass")));
        b.register("DesnGetCustInformation", this::getCustInformation);
        b.register("DesnSettingCustHead", this::settingCustHead);
        b.register("modifyEnterprise", this::modifyEnterprise);
    }

    /** A fresh six-digit code for the phone; the stand-in sends no SMS, a test reads "codes". */
    private String sendVerifyMessage(Map<String, String> p) {
        String tel = p.getOrDefault("telNumber", "");
        if (tel.isEmpty()) {
            return fail("23").toString();
        }
        JsonObject code = new JsonObject();
        code.addProperty("Tel", tel);
        code.addProperty("Code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
        code.addProperty("Expires", System.currentTimeMillis() + CODE_LIFE_MS);
        b.collection("codes").add(code);
        return ok(JsonNull.INSTANCE).toString();
    }

    /** A device can start a registration when the backend holds it and nobody owns it yet. */
    private String detectionDeviceStatus(Map<String, String> p) {
        String error = freeDeviceError(p.getOrDefault("macid", ""));
        if (error != null) {
            return fail(error).toString();
        }
        JsonObject status = new JsonObject();
        status.addProperty("macid", p.get("macid"));
        return ok(status).toString();
    }

    private String registerNew(Map<String, String> p) {
        String name = p.getOrDefault("UserName", "");
        String macid = p.getOrDefault("Macid", "");
        String error = freeDeviceError(macid);
        if (error == null) {
            error = newAccountError(name, p.get("Password"));
        }
        if (error != null) {
            return fail(error).toString();
        }
        JsonObject account = createAccount(name, p.get("Password"));
        JsonObject device = b.device(macid);
        device.addProperty("ownerId", str(account, "id"));
        if (!p.getOrDefault("PlaterNumber", "").isEmpty()) {
            device.addProperty("platenumber", p.get("PlaterNumber"));
        }
        return ok(new JsonArray()).toString();
    }

    private String deviceNumberRegisterAccount(Map<String, String> p) {
        String tel = p.getOrDefault("telNumber", "");
        String macid = p.getOrDefault("macid", "");
        String error = freeDeviceError(macid);
        if (error == null) {
            error = newAccountError(tel, p.get("password"));
        }
        if (error == null) {
            error = useCode(tel, p.get("verification"));
        }
        if (error != null) {
            return fail(error).toString();
        }
        JsonObject account = createAccount(tel, p.get("password"));
        b.device(macid).addProperty("ownerId", str(account, "id"));
        return ok(JsonNull.INSTANCE).toString();
    }

    private String gpsVerifyingRegister(Map<String, String> p) {
        String tel = p.getOrDefault("telNumber", "");
        String error = newAccountError(tel, p.get("password"));
        if (error == null) {
            error = useCode(tel, p.get("verification"));
        }
        if (error != null) {
            return fail(error).toString();
        }
        createAccount(tel, p.get("password"));
        return ok(JsonNull.INSTANCE).toString();
    }

    /** Sets a new password for the account of that phone (or login name) with a valid code. */
    private String gpsVerifyingPassword(Map<String, String> p) {
        String tel = p.getOrDefault("telNumber", "");
        String password = p.getOrDefault("newPassword", "");
        JsonObject account = null;
        for (JsonObject a : b.collection("accounts")) {
            if (str(a, "Tel").equals(tel) || str(a, "LoginName").equals(tel)) {
                account = a;
                break;
            }
        }
        if (tel.isEmpty() || account == null) {
            return fail("7").toString();
        }
        if (password.isEmpty()) {
            return fail("29").toString();
        }
        String error = useCode(tel, p.get("verification"));
        if (error != null) {
            return fail(error).toString();
        }
        account.addProperty("Password", password);
        return ok(JsonNull.INSTANCE).toString();
    }

    /** The logged-in account's password, changed when the old one matches. */
    private String changePassword(Map<String, String> p, String oldPwd, String newPwd) {
        JsonObject account = LoginApi.session(b, p);
        if (account == null) {
            return fail("403").toString();
        }
        if (oldPwd == null || !oldPwd.equals(str(account, "Password"))) {
            return fail("17").toString();
        }
        if (newPwd == null || newPwd.isEmpty()) {
            return fail("29").toString();
        }
        if (newPwd.equals(oldPwd)) {
            return fail("14").toString();
        }
        account.addProperty("Password", newPwd);
        return ok(new JsonArray()).toString();
    }

    private String getCustInformation(Map<String, String> p) {
        JsonObject account = LoginApi.session(b, p);
        if (account == null) {
            return fail("403").toString();
        }
        JsonObject info = new JsonObject();
        info.addProperty("Id", str(account, "id"));
        info.addProperty("Account", str(account, "Name"));
        info.addProperty("HeadPortrait", str(account, "HeadPortrait"));
        info.addProperty("Tel", str(account, "Tel"));
        JsonArray data = new JsonArray();
        data.add(info);
        return ok(data).toString();
    }

    /** Keeps the uploaded "fileData" part and points the account's HeadPortrait at it. */
    private String settingCustHead(Map<String, String> p) {
        JsonObject account = LoginApi.session(b, p);
        if (account == null) {
            return fail("403").toString();
        }
        byte[] image = Backend.part(p, "fileData");
        if (image == null || image.length == 0) {
            return fail("0").toString();
        }
        String name = "head-" + str(account, "id") + "-" + System.currentTimeMillis() + ".jpg";
        account.addProperty("HeadPortrait", b.putFile(name, image));
        return ok(JsonNull.INSTANCE).toString();
    }

    /** One field of the logged-in account: "company" is its name, "phone" its phone number. */
    private String modifyEnterprise(Map<String, String> p) {
        JsonObject account = LoginApi.session(b, p);
        if (account == null) {
            return fail("403").toString();
        }
        if (!str(account, "id").equals(p.get("id"))) {
            return fail("18").toString();
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (e.getKey().equals("company")) {
                account.addProperty("Name", e.getValue());
            } else if (e.getKey().equals("phone")) {
                account.addProperty("Tel", e.getValue());
            }
        }
        return ok(new JsonArray()).toString();
    }

    /** Null when the device is held and has no owner; else the error code. */
    private String freeDeviceError(String macid) {
        JsonObject device = macid.isEmpty() ? null : b.device(macid);
        if (device == null) {
            return "12";
        }
        return str(device, "ownerId").isEmpty() ? null : "15";
    }

    private String newAccountError(String loginName, String password) {
        if (loginName.isEmpty() || password == null || password.isEmpty()) {
            return "29";
        }
        for (JsonObject a : b.collection("accounts")) {
            if (str(a, "LoginName").equals(loginName)) {
                return "11";
            }
        }
        return null;
    }

    /** Null when the phone has this code and it has not expired; the code is then used up. */
    private String useCode(String tel, String code) {
        List<JsonObject> codes = b.collection("codes");
        for (JsonObject c : codes) {
            if (str(c, "Tel").equals(tel) && str(c, "Code").equals(code)) {
                if (c.get("Expires").getAsLong() < System.currentTimeMillis()) {
                    return "21";
                }
                codes.remove(c);
                return null;
            }
        }
        return "22";
    }

    private JsonObject createAccount(String loginName, String password) {
        long id = 1;
        for (JsonObject a : b.collection("accounts")) {
            try {
                id = Math.max(id, Long.parseLong(str(a, "id")) + 1);
            } catch (NumberFormatException e) {
                // ids that are not numbers take no part in numbering
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("LoginName", loginName);
        account.addProperty("Password", password);
        account.addProperty("LoginType", "USER");
        account.addProperty("id", String.valueOf(id));
        account.addProperty("Tel", loginName);
        account.addProperty("Name", loginName);
        account.addProperty("HeadPortrait", "");
        b.collection("accounts").add(account);
        return account;
    }
}
