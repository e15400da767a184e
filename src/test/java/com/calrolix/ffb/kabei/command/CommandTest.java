package com.calrolix.ffb.kabei.command;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.device.Fleet;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;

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

/**
 * A command from the home menu (the relay) goes to the device, and the app waits for the device's
 * answer: it comes, it never comes, or the device is not online to take the command.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandTest {
    private static final String MAC = "860000000000001";
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Starts the home menu and cuts the fuel with the login password. */
    private void cutFuel(boolean online) throws Exception {
        new Fleet(host, "ENTERPRISE").device(MAC, "一号车", 1, 30, 100);
        // Whether the device row is online decides between sending the command and refusing it
        // with 设备不在线.
        host.backend.rows("devices").get(0).addProperty("online", online);
        // With this config for the device type, the grid is expected to offer 断油电; the wait below
        // depends on it.
        host.backend.seed("{\"paramConfigs\":[{\"name\":\"GT06\",\"ExtData\":{\"isBreak\":\"1\",\"isFire\":\"1\"}}]}");
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(0).getFragment().getView() != null));
        View home = AppConfig.getTabItems().get(0).getFragment().getView();
        DraggableGridViewPager grid = home.findViewById(R.id.draggable_grid_view_pager);
        assertTrue(AppHost.runUntil(() -> Fleet.texts(grid).contains("断油电")));
        grid.performItemClick(Fleet.texts(grid).indexOf("断油电"));
        // Tapping 断油电 is expected to open a password dialog; confirming it sends the command.
        Dialog dialog = Fleet.dialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("secret");
        Fleet.button(dialog, "确定").performClick();
    }

    private static boolean waiting() {
        Dialog d = Fleet.dialog();
        // Waiting means a dialog is still up that shows the wait text; a dialog with other text
        // does not count.
        return d != null && Fleet.texts(d.getWindow().getDecorView()).contains("等待设备响应…");
    }

    @Test
    public void theDeviceAnswersTheCommand() throws Exception {
        cutFuel(true);
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("发送成功") && waiting()));
        // The command stored on the backend is the one the device is later said to have answered.
        assertEquals("OPENRELAYNEW", host.backend.rows("commands").get(0).get("cmd").getAsString());
        // The device has not answered yet: the app keeps waiting.
        assertFalse(Clock.runFor(4, () -> !waiting()));
        host.backend.seed("{\"commandResults\":[{\"macid\":\"" + MAC + "\",\"cmd\":\"OPENRELAYNEW\",\"ResponseMsg\":\"OK\"}]}");
        // The answer has to name the same device and the same command for the app to take it.
        assertTrue(Clock.runFor(10, () -> ShadowToast.showedToast("设备已响应")));
        assertNull(Fleet.dialog());
    }

    @Test
    public void aSilentDeviceTimesOut() throws Exception {
        cutFuel(true);
        assertTrue(AppHost.runUntil(CommandTest::waiting));
        // Within 30 s of looper time with no answer the app gives up, says 设备无响应 and closes the
        // dialog.
        assertTrue(Clock.runFor(30, () -> ShadowToast.showedToast("设备无响应")));
        assertNull(Fleet.dialog());
        assertFalse(ShadowToast.showedToast("设备已响应"));
    }

    @Test
    public void anOfflineDeviceIsNotWaitedFor() throws Exception {
        cutFuel(false);
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("设备不在线")));
        // Four seconds of looper time pass without any wait dialog, so nothing is left waiting for
        // the device.
        assertFalse(Clock.runFor(4, CommandTest::waiting));
        assertFalse(ShadowToast.showedToast("发送成功"));
    }
}
