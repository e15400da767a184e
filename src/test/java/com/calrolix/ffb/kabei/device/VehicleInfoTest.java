package com.calrolix.ffb.kabei.device;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.BaseInfoAct;
import com.calrolix.ffb.kabei.view.act.DeviceDetailsAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.libcomentity.BaseItemData;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The current device's details and its vehicle's owner data: shown from the backend's device
 * and vehicle file, and edited field by field.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleInfoTest {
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
     * Finds a row by its label and returns its value; an unknown label fails with the label as the
     * message.
     */
    private static String value(ListView list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            BaseItemData item = (BaseItemData) list.getAdapter().getItem(i);
            if (label.equals(item.getExplain())) {
                return item.getValue();
            }
        }
        throw new AssertionError(label);
    }

    /**
     * Clicks every row with the label. The click must open a dialog with an et_name field, which
     * is filled and confirmed with str_ok.
     */
    private static void edit(Activity act, ListView list, String label, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(((BaseItemData) list.getAdapter().getItem(i)).getExplain())) {
                list.performItemClick(null, i, i);
            }
        }
        Dialog dialog = Fleet.dialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(text);
        Fleet.button(dialog, act.getString(R.string.str_ok)).performClick();
    }

    @Test
    public void detailsAndOwnerDataAreShownAndEdited() throws Exception {
        new Fleet(host, "ENTERPRISE").device("860000000000001", "Alpha", 1, 30, 100);
        // The vehicle file is keyed by macid, so its contact data joins the device set up above.
        host.backend.seed("{\"vehicles\":[{\"macid\":\"860000000000001\",\"linkname\":\"张三\",\"linktel\":\"13900000000\"}]}");
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));
        View home = AppConfig.getTabItems().get(0).getFragment().getView();
        DraggableGridViewPager grid = home.findViewById(R.id.draggable_grid_view_pager);
        List<String> labels = Fleet.texts(grid);
        // The grid item is found by its label, so the test does not depend on where the item sits
        // in the grid.
        grid.performItemClick(labels.indexOf("设备详情"));
        DeviceDetailsAct details = (DeviceDetailsAct) AppHost.startNext();
        ListView rows = details.findViewById(R.id.lv_device_detail);
        // Polls until the vehicle file's contact appears, as it arrives after the screen opens.
        assertTrue(AppHost.runUntil(() -> "张三".equals(value(rows, "联系人"))));
        assertEquals("Alpha", value(rows, "the_device_name"));
        assertEquals("粤B00001", value(rows, "车牌号"));

        edit(details, rows, "联系人", "李四");
        assertTrue(AppHost.runUntil(() -> "李四".equals(value(rows, "联系人"))));
        // Editing the contact writes linkname on the backend's vehicle row, not only on screen.
        JsonObject vehicle = host.backend.rows("vehicles").get(0);
        assertEquals("李四", vehicle.get("linkname").getAsString());

        MainMenuAct.selectTab(4);
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(4).getFragment().getView() != null));
        ListView settings = AppConfig.getTabItems().get(4).getFragment().getView().findViewById(R.id.lv_setting_menu);
        // Settings row 0 (id 0) opens the owner data screen, BaseInfoAct.
        settings.performItemClick(null, 0, 0);
        BaseInfoAct owner = (BaseInfoAct) AppHost.startNext();
        ListView ownerRows = owner.findViewById(R.id.lv_device_detail);
        assertTrue(AppHost.runUntil(() -> "李四".equals(value(ownerRows, "联系人"))));
        // Renaming the device here updates both the backend's devices row and the in-memory
        // current device.
        edit(owner, ownerRows, "the_device_name", "Alpha2");
        assertTrue(AppHost.runUntil(() -> "Alpha2".equals(value(ownerRows, "the_device_name"))));
        assertEquals("Alpha2", host.backend.rows("devices").get(0).get("user_name").getAsString());
        assertEquals("Alpha2", Fleet.current().getUser_name());
    }
}
