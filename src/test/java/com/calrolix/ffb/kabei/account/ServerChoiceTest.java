package com.calrolix.ffb.kabei.account;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.LoginAct;
import com.calrolix.ffb.kabei.view.act.SelServerAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Choosing a backend server from the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerChoiceTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = LoginTest.freshHost();
        // Two servers in two areas. The right-hand list shows the servers of one area at a time.
        host.backend.seed("{\"servers\":[{\"Name\":\"华南\",\"Area\":\"中国\",\"ServerPrefix\":\"south\"},"
                + "{\"Name\":\"Europe 1\",\"Area\":\"Europe\",\"ServerPrefix\":\"eu1\"}]}");
        // testMode is static, so tearDown sets it back to false.
        AppConfig.testMode = true;
    }

    @After
    public void tearDown() {
        AppConfig.testMode = false;
        AppConfig.resetDefaults();
        host.stop();
    }

    @Test
    public void pickingAServerSetsItAndReturnsToLogin() throws Exception {
        LoginAct login = AppHost.start(LoginAct.class, null);
        login.findViewById(R.id.rl_server).performClick();
        SelServerAct sel = (SelServerAct) AppHost.startNext();
        RecyclerView areas = sel.findViewById(R.id.frv_pop_course_classify_left);
        RecyclerView servers = sel.findViewById(R.id.frv_pop_course_classify_right);
        // Before anything is picked, both areas are shown, along with the single server of the
        // first area.
        assertTrue(AppHost.runUntil(() -> areas.getChildCount() == 2 && servers.getChildCount() == 1));
        // Picking the second area, Europe, replaces the right-hand list with its one server.
        areas.getChildAt(1).performClick();
        assertTrue(AppHost.runUntil(() -> "Europe 1".equals(((TextView) servers.getChildAt(0).findViewById(R.id.tv_pop_course_classify_label_item)).getText().toString())));
        servers.getChildAt(0).performClick();
        AppHost.settle();

        assertTrue(sel.isFinishing());
        // serverUrl is the stub backend's url, while brandName and appName come from the picked
        // row's Name and ServerPrefix.
        assertEquals(host.backend.url(), AppConfig.serverUrl);
        assertEquals("Europe 1", AppConfig.brandName);
        assertEquals("eu1", AppConfig.appName);
        assertEquals("Europe 1", ((TextView) login.findViewById(R.id.tv_sever)).getText().toString());
    }
}
