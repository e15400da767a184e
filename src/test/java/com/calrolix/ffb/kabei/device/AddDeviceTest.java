package com.calrolix.ffb.kabei.device;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.view.act.AddEquipmentAct;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.DevicesListAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.view.act.VerificationDeviceAct;
import com.calrolix.ffb.kabei.view.act.QRCodeScanAct;
import com.google.gson.JsonObject;
import com.zbar.lib.decode.CaptureHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding a device: its number and activation code scanned from the label, the car's data typed,
 * the code checked and the device added to the account, and the device list reloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        // The camera permission lets the scan screen go on to its preview instead of asking for
        // it.
        shadowOf(AppHost.app()).grantPermissions(android.Manifest.permission.CAMERA);
        // The phone's speaker plays any sound it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Records each player that is created, so that the test can count the beeps.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * Filled in at construction, before setUp registers the listener that adds to it.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @After
    public void tearDown() {
        host.stop();
    }

    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    @Test
    public void aScannedDeviceIsBoundAndListed() throws Exception {
        new Fleet(host, "ENTERPRISE").device("860000000000001", "Alpha", 1, 30, 100);
        // The device to bind, with activation code 5678 and an expiry 100 days ahead.
        host.backend.seed("{\"devices\":[{\"macid\":\"860000000000009\",\"activationCode\":\"5678\","
                + "\"user_name\":\"Zulu\",\"expire_date\":\"" + (System.currentTimeMillis() + 100 * Fleet.DAY) + "\"}]}");
        Fleet.mainMenu();
        MainMenuAct.selectTab(2);
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(2).getFragment().getView() != null));
        View tab = AppConfig.getTabItems().get(2).getFragment().getView();
        ExpandableListView devices = tab.findViewById(R.id.elv_device_list_group);
        assertTrue(AppHost.runUntil(() -> Fleet.listed(devices).size() == 1));

        tab.findViewById(R.id.iv_base_right).performClick();
        AddEquipmentAct add = (AddEquipmentAct) AppHost.startNext();
        add.findViewById(R.id.iv_snan_qr).performClick();
        QRCodeScanAct scan = (QRCodeScanAct) AppHost.startNext();
        // Lets the scan screen finish starting before its surface is created.
        AppHost.settle();
        // The camera preview's surface comes up.
        SurfaceView preview = scan.findViewById(R.id.capture_preview);
        // The fake surface never calls its callbacks itself. They are called by hand so that the
        // capture starts and a handler exists.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The decoded text is the device number and a code, joined by #. Only the number is
        // checked as filled in.
        assertTrue(CaptureHandler.getCurrent().deliverDecoded("860000000000009#1234"));
        AppHost.settle();
        assertTrue(scan.isFinishing());
        assertEquals(1, players.size());
        // The beep's player has moved past PREPARED, so it was started and not only loaded.
        assertTrue(players.get(0).getState() != ShadowMediaPlayer.State.PREPARED);
        assertEquals("860000000000009", ((EditText) add.findViewById(R.id.et_equipment_num)).getText().toString());

        type(add, R.id.et_car_num, "粤B12345");
        type(add, R.id.et_brand, "比亚迪");
        // The first submit, before 5678 is typed, is refused.
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("设备号或密码错误")));

        type(add, R.id.et_activation_code, "5678");
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.runUntil(add::isFinishing));
        // Row 1 is the seeded device, after the fleet's own one at row 0.
        JsonObject bound = host.backend.rows("devices").get(1);
        assertEquals("7", bound.get("ownerId").getAsString());
        assertEquals("粤B12345", bound.get("platenumber").getAsString());
        // The device tab reloads by itself and lists the new device after Alpha.
        assertTrue(AppHost.runUntil(() -> Fleet.listed(devices).equals(Arrays.asList("Alpha", "Zulu"))));
    }

    @Test
    public void aDeviceVerifiedByItsCodeMovesIntoTheChosenGroup() throws Exception {
        // The list's rows are counted as 0–4 for these five devices; the seeded one follows at 5.
        new Fleet(host, "ENTERPRISE").fiveDevices();
        host.backend.seed("{\"devices\":[{\"macid\":\"860000000000009\",\"activationCode\":\"5678\",\"user_name\":\"Zulu\"}]}");
        DevicesListAct list = AppHost.start(DevicesListAct.class, null);
        ExpandableListView devices = list.findViewById(R.id.elv_device_list_group);
        assertTrue(AppHost.runUntil(() -> Fleet.listed(devices).size() == 5));
        ((ListView) list.findViewById(R.id.lv_tree_group)).performItemClick(null, 1, 0);
        assertTrue(AppHost.runUntil(() -> Fleet.listed(devices).equals(Arrays.asList("Alpha", "Charlie"))));

        VerificationDeviceAct verify = AppHost.start(VerificationDeviceAct.class, null);
        type(verify, R.id.et_equipment_num, "860000000000009");
        type(verify, R.id.et_activation_code, "5678");
        verify.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.runUntil(verify::isFinishing));
        JsonObject moved = host.backend.rows("devices").get(5);
        assertEquals("7", moved.get("ownerId").getAsString());
        assertEquals("g1", moved.get("groupId").getAsString());
        // The moved device appears in the shown group's list between Alpha and Charlie, without
        // the list being reopened.
        assertTrue(AppHost.runUntil(() -> Fleet.listed(devices).equals(Arrays.asList("Alpha", "Zulu", "Charlie"))));
    }
}
