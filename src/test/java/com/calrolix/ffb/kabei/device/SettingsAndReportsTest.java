package com.calrolix.ffb.kabei.device;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.AboutAct;
import com.calrolix.ffb.kabei.view.act.BaseInfoAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.view.act.MileageStatisticsAct;
import com.calrolix.ffb.kabei.view.act.ModifyPwdAct;
import com.calrolix.ffb.kabei.view.act.MsgNotifyAct;
import com.calrolix.ffb.kabei.view.act.OfflineStatisticsAct;
import com.calrolix.ffb.kabei.view.act.OneKeyShareAct;
import com.calrolix.ffb.kabei.view.act.RenewalOfServiceChargesAct;
import com.calrolix.ffb.kabei.view.act.StayForATimeAct;
import com.calrolix.ffb.kabei.view.act.TheLatestAlarmMsgAct;
import com.calrolix.ffb.libcomentity.BaseItemData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fleet's settings tab (its rows, the current device's service end, the screens each row
 * opens) and the reports tab's rows and screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndReportsTest {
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
     * Switches to the tab and waits for its fragment's view, which exists only after the switch is
     * processed.
     */
    private static ListView list(int tab, int id) throws Exception {
        MainMenuAct.selectTab(tab);
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(tab).getFragment().getView() != null));
        return AppConfig.getTabItems().get(tab).getFragment().getView().findViewById(id);
    }

    /** Taps each row with the id and returns the screens started. */
    private static List<Intent> tap(ListView list, int... ids) {
        // Rows are matched by item id, not position. An id with no row adds nothing, so later
        // indexes shift, and each click takes exactly one started intent from the queue.
        List<Intent> started = new ArrayList<>();
        for (int id : ids) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                BaseItemData item = (BaseItemData) list.getAdapter().getItem(i);
                if (item != null && item.getId() == id) {
                    list.performItemClick(null, i, list.getAdapter().getItemId(i));
                    started.add(shadowOf(AppHost.app()).getNextStartedActivity());
                }
            }
        }
        return started;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void settingsAndReportRowsOpenTheirScreens() throws Exception {
        new Fleet(host, "ENTERPRISE").device("860000000000001", "Alpha", 1, 30, 100);
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));

        ListView settings = list(4, R.id.lv_setting_menu);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < settings.getAdapter().getCount(); i++) {
            ids.add(((BaseItemData) settings.getAdapter().getItem(i)).getId());
        }
        // Settings rows come in this order, not by id; ids 2, 4 and 5 are not shown.
        assertEquals(Arrays.asList(0, 1, 3, 11, 6, 10, 7, 8, 9), ids);
        // Row 6 shows the current device's service end, expire_date in milliseconds formatted as
        // yyyy-MM-dd.
        View end = settings.getAdapter().getView(ids.indexOf(6), null, settings);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(Fleet.current().getExpire_date())));
        assertTrue(Fleet.texts(end).contains(date));

        // Rows 6, 9 and 10 are not tapped here; row 11 opens the renewal screen with flag "sim".
        List<Intent> opened = tap(settings, 0, 1, 3, 7, 8, 11);
        assertEquals(BaseInfoAct.class.getName(), screen(opened.get(0)));
        assertEquals(MsgNotifyAct.class.getName(), screen(opened.get(1)));
        assertEquals(OneKeyShareAct.class.getName(), screen(opened.get(2)));
        assertEquals(ModifyPwdAct.class.getName(), screen(opened.get(3)));
        assertEquals(AboutAct.class.getName(), screen(opened.get(4)));
        assertEquals(RenewalOfServiceChargesAct.class.getName(), screen(opened.get(5)));
        assertEquals("sim", opened.get(5).getStringExtra("flag"));

        // The reports list is on tab 3. Its rows 3 to 5 open the same alarm screen, told apart
        // only by the classify extra.
        ListView reports = list(3, R.id.lv_statistical_report);
        opened = tap(reports, 0, 1, 2, 3, 4, 5);
        assertEquals(MileageStatisticsAct.class.getName(), screen(opened.get(0)));
        assertEquals(OfflineStatisticsAct.class.getName(), screen(opened.get(1)));
        assertEquals(StayForATimeAct.class.getName(), screen(opened.get(2)));
        for (int i = 3; i < 6; i++) {
            assertEquals(TheLatestAlarmMsgAct.class.getName(), screen(opened.get(i)));
        }
        // getIntExtra falls back to 0, so a missing classify extra shows up as 0 here.
        assertEquals(Arrays.asList(5, 38, 3), Arrays.asList(opened.get(3).getIntExtra("classify", 0),
                opened.get(4).getIntExtra("classify", 0), opened.get(5).getIntExtra("classify", 0)));
    }
}
