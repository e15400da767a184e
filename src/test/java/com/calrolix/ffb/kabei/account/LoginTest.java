package com.calrolix.ffb.kabei.account;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.LoginAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.view.frag.SettingsFrag;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.request.UserInfoApi;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = freshHost();
        host.backend.seed("{\"accounts\":[{\"LoginName\":\"fleet\",\"Password\":\"secret\",\"LoginType\":\"ENTERPRISE\",\"id\":\"7\"}]}");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A new backend, with the settings and saved users that earlier tests left behind cleared. */
    static AppHost freshHost() {
        AppConfig.resetDefaults();
        HttpRequestManager.initUserDb(AppHost.app()).deleteAll();
        HttpRequestManager.createUserDb(AppHost.app()).deleteAll();
        return new AppHost();
    }

    static void type(Activity a, String name, String pwd) {
        ((EditText) a.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(pwd);
        a.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void accountLoginOpensTheMainMenu() throws Exception {
        LoginAct login = AppHost.start(LoginAct.class, null);
        assertEquals(View.GONE, login.findViewById(R.id.rl_server).getVisibility());
        List<String> asked = AppHost.watchAddresses();
        type(login, "fleet", "secret");
        assertTrue(AppHost.runUntil(login::isFinishing));
        // The password goes in the request's body, never in an address.
        assertFalse(asked.isEmpty());
        assertFalse(asked.toString().contains("secret"));
        Activity menu = AppHost.startNext();
        assertTrue(menu instanceof MainMenuAct);
        User user = LoginRequest.getCurrentUser(login);
        JsonObject account = host.backend.rows("accounts").get(0);
        assertEquals("7", user.getUserId());
        assertEquals(account.get("mds").getAsString(), user.getMds());
        assertEquals("ENTERPRISE", AppConfig.edition);
    }

    @Test
    public void savedUserIsOfferedAndCanBeDeleted() throws Exception {
        LoginAct first = AppHost.start(LoginAct.class, null);
        ((CheckBox) first.findViewById(R.id.cb_save_login_info)).setChecked(true);
        type(first, "fleet", "secret");
        assertTrue(AppHost.runUntil(first::isFinishing));

        LoginAct login = AppHost.start(LoginAct.class, null);
        assertEquals("fleet", ((EditText) login.findViewById(R.id.et_user_name)).getText().toString());
        login.findViewById(R.id.cb_show_login_info).performClick();
        ListView list = (ListView) shadowOf(AppHost.app()).getLatestPopupWindow().getContentView().findViewById(R.id.listView_pop);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("fleet", ((TextView) row.findViewById(R.id.tv_user_name_pop_manager_user)).getText().toString());
        row.findViewById(R.id.btn_delete_pop_manager_user).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("", ((EditText) login.findViewById(R.id.et_user_name)).getText().toString());
        assertEquals(0, HttpRequestManager.createUserDb(login).queryWhere(new User(), null, null, null, null, null).size());
    }

    @Test
    public void wrongPasswordOrUnknownNameShowsTheErrorAndStays() throws Exception {
        LoginAct login = AppHost.start(LoginAct.class, null);
        for (String[] typed : new String[][]{{"fleet", "wrong"}, {"nobody", "secret"}}) {
            ShadowToast.reset();
            type(login, typed[0], typed[1]);
            assertTrue(AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast() != null));
            assertEquals(login.getString(R.string.username_or_pwd_error), ShadowToast.getTextOfLatestToast());
        }
        AppHost.settle();
        assertFalse(login.isFinishing());
        assertNull(LoginRequest.getCurrentUser(login));
        assertFalse(host.backend.rows("accounts").get(0).has("mds"));
    }

    @Test
    public void emptyNameOrPasswordIsAskedFor() throws Exception {
        LoginAct login = AppHost.start(LoginAct.class, null);
        type(login, "", "secret");
        assertEquals(login.getString(R.string.log_user), ShadowToast.getTextOfLatestToast());
        type(login, "fleet", "");
        assertEquals(login.getString(R.string.log_pwdnil), ShadowToast.getTextOfLatestToast());
        AppHost.settle();
        assertFalse(login.isFinishing());
        assertFalse(host.backend.rows("accounts").get(0).has("mds"));
    }

    @Test
    public void touristLoginWorksOnlyWhenTheDemoAccountIsHeld() throws Exception {
        LoginAct login = AppHost.start(LoginAct.class, null);
        login.findViewById(R.id.tv_tourist).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(login.getString(R.string.username_or_pwd_error), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        host.backend.seed("{\"accounts\":[{\"LoginName\":\"体验账户\",\"Password\":\"DEMO_PASSWORD\",\"LoginType\":\"ENTERPRISE\",\"id\":\"1\"}]}");
        login.findViewById(R.id.tv_tourist).performClick();
        assertTrue(AppHost.runUntil(login::isFinishing));
        assertTrue(AppHost.startNext() instanceof MainMenuAct);
        assertEquals("体验账户", LoginRequest.getCurrentUser(login).getUserName());
    }

    @Test
    public void unknownSessionLogsInAgainAndReplaysTheRequestOrReportsAFailedLogin() throws Exception {
        User stored = new User("7", "fleet", "secret", host.backend.url(), "", "stale", "", "ENTERPRISE", false, false);
        HttpRequestManager.initUserDb(AppHost.app()).insert(stored);
        JsonObject account = host.backend.rows("accounts").get(0);
        SettingsFrag.logout(AppHost.app());
        // loginSystem hands out a new session, and the replayed LoginOut ends it.
        assertTrue(AppHost.runUntil(() -> !"stale".equals(LoginRequest.getCurrentUser(AppHost.app()).getMds())
                && !account.has("mds")));
        assertEquals(32, LoginRequest.getCurrentUser(AppHost.app()).getMds().length());

        // With the password changed on the server, the failed login reaches the request's callback.
        account.addProperty("Password", "changed");
        String[] failure = {null};
        UserInfoApi.setUserInfo(AppHost.app(), false, "1", "isOpen", "1", new NetworkCallback() {
            @Override
            public void onFailure(NetworkReasonEnums reason, String message) {
                failure[0] = message;
            }
        });
        assertTrue(AppHost.runUntil(() -> failure[0] != null));
        assertEquals(AppHost.app().getString(R.string.username_or_pwd_error), failure[0]);
    }
}
