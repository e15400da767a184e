package com.calrolix.ffb.kabei.maps;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.AddDefenceAct;
import com.calrolix.ffb.kabei.view.act.DefenceAct;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Fences, opened from the home grid: the device's fences, a new one drawn around the car with its
 * radius, name and alarm kind, an existing one edited, and one swiped away.
 */
@RunWith(RobolectricTestRunner.class)
public class FenceTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Returns the last Circle overlay that is not removed; redrawing leaves removed circles among
     * the overlays.
     */
    static Circle circle(Activity act) {
        BaiduMap map = ((MapView) act.findViewById(R.id.mv_defence_setting)).getMap();
        Circle last = null;
        for (Overlay o : map.getOverlays()) {
            last = o instanceof Circle && !o.isRemoved() ? (Circle) o : last;
        }
        return last;
    }

    /**
     * Backend fence with the given name, or null when none has it.
     */
    private JsonObject fence(String name) {
        for (JsonObject f : host.backend.rows("fences")) {
            if (f.get("FenceName").getAsString().equals(name)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void fencesAreListedAddedEditedAndDeleted() throws Exception {
        new Fleet(host, "ENTERPRISE").device("860000000000001", "一号车", 1, 30, 100);
        // The places entry supplies the address shown on the add screen; the seeded fence has
        // radius 500 and status 1.
        host.backend.seed("{\"paramConfigs\":[{\"name\":\"GT06\",\"ExtData\":{}}],"
                + "\"places\":[{\"lat\":22.54,\"lng\":114.05,\"name\":\"深南大道\"}],"
                + "\"fences\":[{\"Id\":\"1\",\"UserId\":\"7\",\"MacId\":\"860000000000001\",\"FenceName\":\"公司\","
                + "\"Status\":\"1\",\"Lat\":22.5,\"Lng\":114.0,\"Radius\":\"500\",\"Height\":0,\"MapType\":\"BAIDU\"}]}");
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(0).getFragment().getView() != null));
        DraggableGridViewPager grid = AppConfig.getTabItems().get(0).getFragment().getView().findViewById(R.id.draggable_grid_view_pager);
        assertTrue(AppHost.runUntil(() -> Fleet.texts(grid).contains("围栏")));
        grid.performItemClick(Fleet.texts(grid).indexOf("围栏"));
        DefenceAct list = (DefenceAct) AppHost.startNext();
        SwipeMenuListView rows = list.findViewById(R.id.ptplv_defence);
        // One seeded fence gives two rows; the fence itself is at position 1.
        assertTrue(AppHost.runUntil(() -> rows.getAdapter().getCount() == 2));
        assertTrue(Fleet.texts(rows.getAdapter().getView(1, null, rows)).contains("名称:公司"));

        // A new fence around the car: 400 m, named, alarming on the way out.
        list.onButtonClick(0);
        Activity add = AppHost.startNext();
        assertTrue(add instanceof AddDefenceAct);
        assertTrue(AppHost.runUntil(() -> AppHost.texts(add).contains("深南大道")));
        assertTrue(AppHost.texts(add).contains("一号车"));
        // The default radius is 200 m and each tv_add_circle tap adds 100: 200, 300, 400.
        assertEquals(200, circle(add).getRadius());
        add.findViewById(R.id.tv_add_circle).performClick();
        add.findViewById(R.id.tv_add_circle).performClick();
        assertEquals(400, circle(add).getRadius());
        // The circle is centred on the place's latitude, 22.54, which is also the latitude saved.
        assertEquals(22.54, circle(add).getCenter().latitude, 1e-9);
        add.findViewById(R.id.tv_click_edit_defence_name).performClick();
        Dialog name = Fleet.dialog();
        ((EditText) name.findViewById(R.id.et_name)).setText("仓库");
        Fleet.button(name, "确定").performClick();
        add.findViewById(R.id.rb_out).performClick();
        add.findViewById(R.id.rl_set_fence).performClick();
        assertTrue(AppHost.runUntil(() -> add.isFinishing() && fence("仓库") != null));
        JsonObject saved = fence("仓库");
        assertEquals("860000000000001", saved.get("MacId").getAsString());
        // Alarming on the way out (rb_out) is saved as status "2"; switched off (rb_close) is "0".
        assertEquals("2", saved.get("Status").getAsString());
        // The backend keeps the radius as a string.
        assertEquals("400", saved.get("Radius").getAsString());
        assertEquals(22.54, saved.get("Lat").getAsDouble(), 1e-9);
        assertTrue(AppHost.runUntil(() -> rows.getAdapter().getCount() == 3));

        // The first fence edited: switched off.
        rows.performItemClick(null, 1, rows.getAdapter().getItemId(1));
        Activity edit = AppHost.startNext();
        assertTrue(AppHost.texts(edit).contains("公司"));
        assertEquals(500, circle(edit).getRadius());
        edit.findViewById(R.id.rb_close).performClick();
        edit.findViewById(R.id.rl_set_fence).performClick();
        assertTrue(AppHost.runUntil(() -> fence("公司").get("Status").getAsString().equals("0")));
        // Changing only the status leaves the radius as it was.
        assertEquals("500", fence("公司").get("Radius").getAsString());

        // The new fence swiped away.
        rows.clickMenuItem(1, 0);
        Fleet.button(Fleet.dialog(), "是").performClick();
        assertTrue(AppHost.runUntil(() -> fence("仓库") == null && rows.getAdapter().getCount() == 2));
        // Only the new fence is deleted; the seeded one remains.
        assertFalse(host.backend.rows("fences").isEmpty());
    }
}
