package com.calrolix.ffb.kabei;

import android.app.Activity;

import com.calrolix.ffb.kabei.entity.TabEntry;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.LoginPriAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.view.frag.AlarmInfosFrag;
import com.calrolix.ffb.kabei.view.frag.DevicesListFrag;
import com.calrolix.ffb.kabei.view.frag.IndexFrag;
import com.calrolix.ffb.kabei.view.frag.IndexPriFrag;
import com.calrolix.ffb.kabei.view.frag.SettingsFrag;
import com.calrolix.ffb.kabei.view.frag.StatisticalReportFrag;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From the start to the main menu: the tab set follows who is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Takes the launcher through a granted permission request, and fails the test if the next
     * screen started is not the main menu.
     */
    private Activity startToMainMenu() throws Exception {
        LauncherAct launcher = AppHost.start(LauncherAct.class, null);
        AppHost.answerPermissions(launcher, true);
        AppHost.settle();
        Activity menu = AppHost.startNext();
        assertTrue(menu instanceof MainMenuAct);
        return menu;
    }

    /**
     * The fragment classes of the current tab set, in tab order, so whole tab sets can be compared
     * at once.
     */
    private static List<Class> tabFragments() {
        List<Class> classes = new ArrayList<>();
        for (TabEntry tab : AppConfig.getTabItems()) {
            classes.add(tab.getFragmentClass());
        }
        return classes;
    }

    @Test
    public void visitorGetsTheCarOwnerTabsWithTheHomeTabOpen() throws Exception {
        Activity menu = startToMainMenu();
        // With nobody logged in, the tab set is the six car-owner tabs, with IndexPriFrag as the
        // first tab.
        assertEquals(6, AppConfig.getTabItems().size());
        assertTrue(AppConfig.getTabItems().get(0).getFragment() instanceof IndexPriFrag);
        assertTrue(AppHost.texts(menu).containsAll(Arrays.asList("首页", "服务", "轨迹", "钱包", "我的", "商城")));
    }

    @Test
    public void visitorLogsInFromTheMeTabAndGetsTheAccountsTabs() throws Exception {
        // An enterprise account, so that logging in from the menu switches to the fleet tab set.
        host.backend.seed("{\"accounts\":[{\"LoginName\":\"fleet\",\"Password\":\"secret\",\"LoginType\":\"ENTERPRISE\",\"id\":\"7\"}]}");
        Activity menu = startToMainMenu();
        // Tab 4 holds the login link clicked below, and settle lets its fragment lay out before
        // the click.
        MainMenuAct.selectTab(4);
        AppHost.settle();
        menu.findViewById(R.id.tv_login).performClick();
        Activity login = AppHost.startNext();
        assertTrue(login instanceof LoginPriAct);
        assertTrue(AppHost.logIn(login, "fleet", "secret") instanceof MainMenuAct);
        // After an ENTERPRISE login the six tabs are replaced by these five, in this order.
        assertEquals(Arrays.<Class>asList(IndexFrag.class, AlarmInfosFrag.class, DevicesListFrag.class,
                StatisticalReportFrag.class, SettingsFrag.class), tabFragments());
        // The first new tab must be attached to the menu, not only listed.
        assertTrue(AppConfig.getTabItems().get(0).getFragment().isAdded());
    }

    @Test
    public void storedEnterpriseLoginGetsTheFleetTabs() throws Exception {
        // A stored user with auto set is logged in at start, so the launcher goes straight to the
        // fleet tabs without the login screen.
        User user = new User();
        user.setUserName("fleet");
        user.setPsw("secret");
        user.setUserId("7");
        user.setAuto(true);
        user.setLoginType("ENTERPRISE");
        // The stored service URL points this login at the test's own backend.
        user.setServiceUrl(host.backend.url());
        HttpRequestManager.initUserDb(AppHost.app()).insert(user);

        startToMainMenu();
        assertEquals("ENTERPRISE", AppConfig.edition);
        assertEquals(Arrays.<Class>asList(IndexFrag.class, AlarmInfosFrag.class, DevicesListFrag.class,
                StatisticalReportFrag.class, SettingsFrag.class), tabFragments());
        assertTrue(AppConfig.getTabItems().get(0).getFragment() instanceof IndexFrag);
    }
}
