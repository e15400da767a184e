package com.calrolix.ffb.kabei.device;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.view.act.DevicesListAct;
import com.calrolix.ffb.kabei.view.act.SearchDeviceAct;
import com.calrolix.ffb.libcomentity.DeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searching the account's devices by name, number or plate as the user types, and picking one
 * of the results as the current device.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDeviceTest {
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
     * Names of the devices in the result list, in adapter order.
     */
    private static List<String> results(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((DeviceInfo) list.getAdapter().getItem(i)).getUser_name());
        }
        return names;
    }

    /**
     * Advancing the main looper's clock is what lets the delayed search run; without idleFor no
     * results ever arrive.
     */
    private static void type(SearchDeviceAct search, String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        // The search starts once typing has paused for a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void typedTextFindsDevicesAndOneIsPicked() throws Exception {
        // Of the five devices only Delta matches the number ...004, and only Bravo contains "avo".
        new Fleet(host, "ENTERPRISE").fiveDevices();
        DevicesListAct list = AppHost.start(DevicesListAct.class, null);
        list.findViewById(R.id.set_devices).performClick();
        SearchDeviceAct search = (SearchDeviceAct) AppHost.startNext();
        ListView found = search.findViewById(R.id.lv_device);

        type(search, "860000000000004");
        assertTrue(AppHost.runUntil(() -> results(found).equals(Arrays.asList("Delta"))));
        // Picking a device whose term has lapsed only shows "已过期"; the search screen stays open,
        // so typing can go on.
        found.performItemClick(null, 0, 0);
        AppHost.settle();
        assertTrue(ShadowToast.showedToast("已过期"));

        type(search, "avo");
        assertTrue(AppHost.runUntil(() -> results(found).equals(Arrays.asList("Bravo"))));
        // A device under term becomes the current one and the search screen closes.
        found.performItemClick(null, 0, 0);
        assertEquals("Bravo", Fleet.current().getUser_name());
        assertTrue(search.isFinishing());
    }
}
