package com.calrolix.ffb.kabei.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.LoginAct;
import com.calrolix.ffb.kabei.view.act.LoginPriAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.view.frag.IndexMeFrag;
import com.calrolix.ffb.kabei.view.frag.SettingsFrag;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.example.DXSocketLib.utils.FileCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Logging out from the fleet settings tab and from the car owner's "me" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    /**
     * Created for each test in setUp and stopped in tearDown, so no backend state carries over
     * between tests.
     */
    private AppHost host;

    @Before
    public void setUp() {
        host = LoginTest.freshHost();
        // One ENTERPRISE and one USER account. Each test logs in with one of them on the login
        // screen that matches its type.
        host.backend.seed("{\"accounts\":[{\"LoginName\":\"fleet\",\"Password\":\"secret\",\"LoginType\":\"ENTERPRISE\",\"id\":\"7\"},"
                + "{\"LoginName\":\"13800000000\",\"Password\":\"car\",\"LoginType\":\"USER\",\"id\":\"21\"}]}");
    }

    @After
    public void tearDown() {
        // AppConfig is static and outlives this test instance, so its defaults are restored before
        // the host stops.
        AppConfig.resetDefaults();
        host.stop();
    }

    /** Logs in on the given login screen and opens the main menu's tab at that position. */
    private Activity loginAndOpenTab(Activity login, String name, String pwd, int tab) throws Exception {
        Activity menu = AppHost.logIn(login, name, pwd);
        assertTrue(menu instanceof MainMenuAct);
        // A successful login stores a pushId starting with "V4."; assertLoggedOut checks that it
        // has been removed.
        assertTrue(FileCache.getInstance(menu).get("pushId").startsWith("V4."));
        MainMenuAct.selectTab(tab);
        AppHost.settle();
        return menu;
    }

    /**
     * Each row is built fresh through getView to search its text, so this does not depend on which
     * rows the ListView has laid out. Throws if no row holds the text.
     */
    private static void clickRow(Activity menu, String text) {
        ListView list = menu.findViewById(R.id.lv_setting_menu);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getAdapter().getView(i, null, list).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                // Passes a null view and uses the position as the id, so an item listener that
                // reads the clicked view would get null.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Logged out means three things: the next started screen is the given login class, the current
     * user's id is empty, and pushId is gone from the file cache.
     */
    private void assertLoggedOut(Activity menu, Class<?> loginScreen) throws Exception {
        AppHost.settle();
        Activity next = AppHost.startNext();
        assertEquals(loginScreen, next.getClass());
        assertEquals("", LoginRequest.getCurrentUser(next).getUserId());
        assertNull(FileCache.getInstance(next).get("pushId"));
    }

    @Test
    public void settingsTabLogsOutToTheLoginScreen() throws Exception {
        Activity menu = loginAndOpenTab(AppHost.start(LoginAct.class, null), "fleet", "secret", 4);
        // For the fleet login, tab 4 is SettingsFrag, and its confirmation is an AlertDialog, so
        // the positive button is pressed.
        assertTrue(AppConfig.getTabItems().get(4).getFragment() instanceof SettingsFrag);
        clickRow(menu, menu.getString(R.string.main_tuichudenglu));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertLoggedOut(menu, LoginAct.class);
    }

    @Test
    public void meTabLogsOutToTheCarOwnerLoginScreen() throws Exception {
        Activity menu = loginAndOpenTab(AppHost.start(LoginPriAct.class, null), "13800000000", "car", 4);
        // For the car owner, tab 4 is IndexMeFrag. Its dialog is not treated as an AlertDialog;
        // the OK button is found by its text in the dialog window.
        assertTrue(AppConfig.getTabItems().get(4).getFragment() instanceof IndexMeFrag);
        clickRow(menu, menu.getString(R.string.main_tuichudenglu));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> ok = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(ok, menu.getString(R.string.str_ok), View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertLoggedOut(menu, LoginPriAct.class);
    }
}
