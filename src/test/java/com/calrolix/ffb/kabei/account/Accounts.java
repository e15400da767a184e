package com.calrolix.ffb.kabei.account;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libcomentity.AnnotatedKeyBuilder;
import com.calrolix.ffb.libhttpserverapi.entity.AllLastAppVersionData;
import com.galdeno.orm.helper.DatabaseHelper;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import stubs.server.Backend;

/**
 * An account the backend holds, logged in on the phone: the stored user carries its id and session.
 */
final class Accounts {
    private Accounts() {
    }

    /**
     * Seeds a single account row and stores the matching user, so the app starts already logged
     * in. Both share the session "mds-" + id, and the row has Tel 13900000000, Name equal to the
     * login name and an empty HeadPortrait.
     */
    static User loggedIn(Backend backend, String id, String loginName, String password, String type) {
        backend.seed("{\"accounts\":[{\"id\":\"" + id + "\",\"LoginName\":\"" + loginName + "\",\"Password\":\""
                + password + "\",\"LoginType\":\"" + type + "\",\"Tel\":\"13900000000\",\"Name\":\"" + loginName
                + "\",\"HeadPortrait\":\"\",\"mds\":\"mds-" + id + "\"}]}");
        User user = new User();
        user.setUserName(loginName);
        user.setPsw(password);
        user.setUserId(id);
        user.setMds("mds-" + id);
        user.setLoginType(type);
        user.setServiceUrl(backend.url());
        HttpRequestManager.initUserDb(AppHost.app()).insert(user);
        return user;
    }

    /**
     * The app's database and settings outlive a test in the same sandbox: the stored users, the
     * cached version and the server settings are dropped before and after each test.
     */
    static void forget() {
        HttpRequestManager.initUserDb(AppHost.app()).deleteAll();
        DatabaseHelper.getInstance(AppHost.app()).getDao(AnnotatedKeyBuilder.class, AllLastAppVersionData.Version.class).deleteAll();
        AppConfig.resetDefaults();
    }

    static String password(Backend backend, String id) {
        // get() throws when no row has this id.
        return backend.rows("accounts").stream().filter(a -> a.get("id").getAsString().equals(id))
                .findFirst().get().get("Password").getAsString();
    }
}
