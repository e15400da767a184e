package com.calrolix.ffb.kabei.device;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.LoginPriAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.google.view.frag.GoogleJsIndexFrag;
import com.calrolix.ffb.kabei.view.frag.DevicesListFrag;
import com.calrolix.ffb.kabei.view.frag.IndexFrag;
import com.calrolix.ffb.kabei.view.frag.IndexServiceFrag;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main menu: its tabs switch the fragments shown, and a current device without a service
 * term gets the expiry dialog, whose button logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTabsTest {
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
     * Reads the fragment from AppConfig's shared tab list, so it reflects the tabs as the running
     * main menu built them.
     */
    private static Fragment tab(int position) {
        return AppConfig.getTabItems().get(position).getFragment();
    }

    /** The colour each bottom tab's icon shows now. */
    private static List<Integer> tabColours(MainMenuAct menu) {
        List<Integer> colours = new ArrayList<>();
        for (View v : Fleet.views(menu.findViewById(R.id.bottom_navigation_bar_container), ImageView.class)) {
            Drawable icon = ((ImageView) v).getDrawable();
            // A state-list icon is unwrapped to the drawable it shows now, so the colour read
            // follows the tab's selected state.
            while (icon instanceof DrawableContainer) {
                icon = icon.getCurrent();
            }
            // Icons that are not GradientDrawable are skipped, so the list can be shorter than the
            // tab count and indexes would shift.
            if (icon instanceof GradientDrawable) {
                colours.add(((GradientDrawable) icon).getColor().getDefaultColor());
            }
        }
        return colours;
    }

    @Test
    public void fleetTabsSwitchAndTheExpiryDialogLogsOut() throws Exception {
        // The last argument is null, so the device has no service term; that is what brings up the
        // expiry dialog here.
        new Fleet(host, "ENTERPRISE").device("860000000000001", "一号车", 1, 30, null);
        MainMenuAct menu = Fleet.mainMenu();
        // The dialog appears only after the device data loads, so the test polls instead of
        // checking at once.
        assertTrue(AppHost.runUntil(() -> Fleet.dialog() != null));
        Dialog dialog = Fleet.dialog();
        assertTrue(Fleet.texts(dialog.getWindow().getDecorView())
                .contains(menu.getString(R.string.com_your_device_has_expired)));

        List<Integer> before = tabColours(menu);
        MainMenuAct.selectTab(2);
        AppHost.settle();
        List<Integer> after = tabColours(menu);
        // After the switch the five icons show five different colours; tabs 0 and 2 change because
        // the selection moved from 0 to 2.
        assertEquals(5, new HashSet<>(after).size());
        assertNotEquals(before.get(0), after.get(0));
        assertNotEquals(before.get(2), after.get(2));
        assertTrue(tab(2) instanceof DevicesListFrag);
        assertTrue(tab(2).isVisible());
        // The old tab's fragment must be hidden, not just covered by the new one.
        assertFalse(tab(0).isVisible());
        assertTrue(tab(0) instanceof IndexFrag);

        // The dialog survives the tab switch, and its button still logs out: LoginPriAct starts
        // and the stored user id is emptied.
        Fleet.button(dialog, menu.getString(R.string.main_tuichudenglu)).performClick();
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(LoginPriAct.class.getName(), next.getComponent().getClassName());
        User stored = (User) HttpRequestManager.initUserDb(AppHost.app()).findOne(new User());
        assertEquals("", stored.getUserId());
    }

    @Test
    public void aPushOpensTheServiceTabAndADeviceUnderTermGetsNoDialog() throws Exception {
        new Fleet(host, "USER").device("860000000000001", "一号车", 1, 30, 100);
        // The isPush extra makes the menu open on the service tab (1) instead of home.
        MainMenuAct menu = AppHost.start(MainMenuAct.class, new Intent().putExtra("isPush", true));
        AppHost.settle();
        assertTrue(tab(1) instanceof IndexServiceFrag);
        assertTrue(tab(1).isVisible());
        MainMenuAct.selectTab(0);
        // Polls because the home tab fills in the device name only after its data arrives.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(menu).contains("名称:一号车")));
        assertFalse(tab(1).isVisible());
        assertNull(Fleet.dialog());
    }

    @Test
    public void theGoogleMapHomeTabStaysShown() throws Exception {
        // The map type is saved persistently, so the finally block restores the default for the
        // tests that follow.
        MapConfig.saveMapType(AppHost.app(), MapConfig.GOOGLE_MAP);
        try {
            new Fleet(host, "ENTERPRISE").device("860000000000001", "一号车", 1, 30, 100);
            Fleet.mainMenu();
            AppHost.settle();
            assertTrue(tab(0) instanceof GoogleJsIndexFrag);
            assertTrue(tab(0).isVisible());
        } finally {
            MapConfig.saveMapType(AppHost.app(), MapConfig.defaultMapType);
        }
    }

    @Test
    public void aCarWithoutTermGetsTheExpiryDialogAndItsMenuStaysShut() throws Exception {
        new Fleet(host, "USER").device("860000000000001", "一号车", 1, 30, null);
        MainMenuAct menu = Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> Fleet.dialog() != null));
        Dialog dialog = Fleet.dialog();
        // With the term missing, tapping a home grid item must start nothing and leave the dialog
        // up.
        View home = tab(0).getView();
        DraggableGridViewPager grid = home.findViewById(R.id.draggable_grid_view_pager);
        grid.performItemClick(0);
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertTrue(dialog.isShowing());

        // Closed, it comes back with the next tab; its one button logs a car owner out.
        dialog.dismiss();
        AppHost.settle();
        MainMenuAct.selectTab(2);
        // Selecting a tab shows a new dialog instance, not the dismissed one again.
        Dialog again = Fleet.dialog();
        assertTrue(again != null && again != dialog);
        assertEquals(1, Fleet.views(again.getWindow().getDecorView(), Button.class).size());
        Fleet.button(again, menu.getString(R.string.main_tuichudenglu)).performClick();
        assertEquals(LoginPriAct.class.getName(),
                shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        // Logging out also finishes the main menu, so back cannot return to it.
        assertTrue(menu.isFinishing());
        assertEquals("", ((User) HttpRequestManager.initUserDb(AppHost.app()).findOne(new User())).getUserId());
    }
}
