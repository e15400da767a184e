package com.calrolix.ffb.kabei.device;

import android.widget.ExpandableListView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.view.act.DevicesListAct;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the device list rests on: each device's state from its record (the time of its last
 * report and heartbeat, its speed and its service term), the state filters, the sorts, and which
 * devices may become the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListRulesTest {
    private AppHost host;
    private DevicesListAct act;
    private ExpandableListView list;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // There are five devices, one per state the list tells apart: see Fleet.fiveDevices.
        new Fleet(host, "ENTERPRISE").fiveDevices();
        act = AppHost.start(DevicesListAct.class, null);
        list = act.findViewById(R.id.elv_device_list_group);
        // The test waits for all five, so each test starts from the full list.
        assertTrue(AppHost.runUntil(() -> Fleet.listed(list).size() == 5));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private List<String> after(int radio) throws Exception {
        act.findViewById(radio).performClick();
        AppHost.settle();
        return Fleet.listed(list);
    }

    private static DeviceInfo stored(String name) {
        return DaoProvider.getInstance(AppHost.app()).getDevices()
                .findFirstWhere(new DeviceInfo(), new String[]{"user_name"}, new String[]{name}, null, null, null);
    }

    @Test
    public void theStateComesFromTheDeviceRecord() {
        // Alpha's speed, seeded as "30.0", shows with two decimals.
        assertEquals("行驶(30.00km/h)", stored("Alpha").getMotionDescription());
        // Bravo last reported 60 minutes before now, so it shows as offline for 01小时00分.
        assertEquals("离线(01小时00分)", stored("Bravo").getMotionDescription());
        // Charlie reported 10 minutes ago at speed 0. It is still (state "1"), yet it counts as
        // online in the filter test.
        assertEquals("1", stored("Charlie").getMotionState());
        assertTrue(stored("Charlie").getMotionDescription().startsWith("静止"));
        // Delta has a report but no expire_date, and it counts as expired.
        assertTrue(stored("Delta").isExpire());
        // Echo never reported. It is not enabled, and that is not the same as expired.
        assertFalse(stored("Echo").isEnable());
        assertFalse(stored("Echo").isExpire());
        assertEquals("未启用", stored("Echo").getMotionDescription());
    }

    @Test
    public void eachStateFilterListsItsDevices() throws Exception {
        assertEquals(Arrays.asList("Alpha", "Charlie"), after(R.id.rb_online_device));
        assertEquals(Arrays.asList("Bravo"), after(R.id.rb_offline_device));
        assertEquals(Arrays.asList("Delta"), after(R.id.rb_expired_device));
        assertEquals(Arrays.asList("Echo"), after(R.id.rb_not_enabled));
        // The list runs group by group: the ungrouped devices first, then g1's Alpha, then g2's
        // Charlie.
        assertEquals(Arrays.asList("Bravo", "Delta", "Echo", "Alpha", "Charlie"), after(R.id.rb_all_device));
    }

    @Test
    public void sortsByNameAndByMotion() throws Exception {
        // Within each group the names run in reverse alphabetical order, and the groups keep their
        // order.
        assertEquals(Arrays.asList("Echo", "Delta", "Bravo", "Alpha", "Charlie"), after(R.id.rb_name_sorting));
        assertEquals(Arrays.asList("Delta", "Bravo", "Echo", "Alpha", "Charlie"), after(R.id.rb_speed_sorting));
    }

    @Test
    public void onlyAnEnabledDeviceUnderTermBecomesTheCurrentOne() throws Exception {
        // A refused pick shows a toast, sets no current device and leaves the list open.
        Fleet.pick(list, "Delta");
        AppHost.settle();
        assertTrue(ShadowToast.showedToast("已过期"));
        Fleet.pick(list, "Echo");
        AppHost.settle();
        assertTrue(ShadowToast.showedToast("未启用"));
        assertNull(Fleet.current());
        assertFalse(act.isFinishing());

        Fleet.pick(list, "Bravo");
        // No settle is needed here: the accepted pick stores the current device and finishes the
        // list at once.
        assertEquals("Bravo", Fleet.current().getUser_name());
        assertTrue(act.isFinishing());
    }
}
