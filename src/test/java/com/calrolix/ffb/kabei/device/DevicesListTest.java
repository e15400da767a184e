package com.calrolix.ffb.kabei.device;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.libhttpserverapi.tree.TreeNode;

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
 * The fleet's device tab: the group tree, the devices of the chosen group with counts per state,
 * and picking the current device, which the home map then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesListTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aGroupsDevicesAndPickingTheCurrentOne() throws Exception {
        new Fleet(host, "ENTERPRISE").fiveDevices();
        MainMenuAct menu = Fleet.mainMenu();
        // The home tab's first load makes the first device the current one; the pick comes after.
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));
        MainMenuAct.selectTab(2);
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(2).getFragment().getView() != null));
        View tab = AppConfig.getTabItems().get(2).getFragment().getView();
        ExpandableListView list = tab.findViewById(R.id.elv_device_list_group);
        assertTrue(AppHost.runUntil(() -> Fleet.listed(list).size() == 5));
        // The counts follow the five states: online is Alpha and Charlie, offline is Bravo,
        // expired is Delta, not enabled is Echo.
        assertTrue(Fleet.texts(tab).containsAll(Arrays.asList(
                "全部(5)", "在线(2)", "离线(1)", "已过期(1)", "未启用(1)")));

        ListView tree = tab.findViewById(R.id.lv_tree_group);
        // At first the tree holds the account and its top group. 车队B appears only once 车队A has
        // been opened.
        assertEquals(Arrays.asList("fleet", "车队A"), names(tree));
        // Row 1 is 车队A. Its devices include Charlie from its subgroup 车队B.
        tree.performItemClick(null, 1, 0);
        assertTrue(AppHost.runUntil(() -> Fleet.listed(list).equals(Arrays.asList("Alpha", "Charlie"))));
        assertTrue(AppHost.runUntil(() -> names(tree).equals(Arrays.asList("fleet", "车队A", "车队B"))));

        // The list's reply made the home ask again for the device current then (Alpha), and that
        // reply writes Alpha back as the current device: let the replies on their way arrive first.
        AppHost.settle();
        Fleet.pick(list, "Charlie");
        // The pick stores the current device before any reply, so no wait is needed.
        assertEquals("Charlie", Fleet.current().getUser_name());
        View home = AppConfig.getTabItems().get(0).getFragment().getView();
        // The home tab shows the newly picked device, and it is the tab on screen afterwards.
        assertTrue(AppHost.runUntil(() -> Fleet.texts(home).contains("名称:Charlie")));
        assertTrue(AppConfig.getTabItems().get(0).getFragment().isVisible());
    }

    private static List<String> names(ListView tree) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            names.add(((TreeNode) tree.getAdapter().getItem(i)).getName());
        }
        return names;
    }
}
