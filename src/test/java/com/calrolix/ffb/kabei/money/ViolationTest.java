package com.calrolix.ffb.kabei.money;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.view.act.AddViolationQuiryCarAct;
import com.calrolix.ffb.kabei.view.act.SingleViolationQuiryCarAct;
import com.calrolix.ffb.kabei.view.act.ViolationAct;
import com.calrolix.ffb.kabei.view.act.ViolationDetailsAct;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Querying a car's violations: the form filled from the car's file, a city picked, the details shown. */
@RunWith(RobolectricTestRunner.class)
public class ViolationTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        new Fleet(host, "ENTERPRISE");
        DeviceInfo device = new DeviceInfo();
        device.setUser_name("Alpha");
        device.setSim_id("1064800000001");
        DaoProvider.getInstance(AppHost.app()).getUserDevices().insert(device);
        // One province with one city, so the picker's default is 广东-深圳; the violation matches the
        // seeded car's plate, engine number and VIN.
        host.backend.seed("{\"cities\":[{\"Province\":\"广东\",\"Province_code\":\"GD\",\"Citys\":["
                + "{\"City_name\":\"深圳\",\"City_code\":\"GD_SZ\",\"Abbr\":\"粤\"}]}],"
                + "\"vehicleFiles\":[{\"custid\":\"7\",\"PlateNumber\":\"粤B12345\",\"EngineNumber\":\"E100\",\"VINNumber\":\"V200\",\"City\":\"GD_SZ\"}],"
                + "\"violations\":[{\"PlateNumber\":\"粤B12345\",\"EngineNumber\":\"E100\",\"VINNumber\":\"V200\","
                + "\"Date\":\"2026-11-01 08:00\",\"Area\":\"深南大道\",\"Act\":\"闯红灯\",\"Code\":\"1625\",\"Fen\":\"6\",\"Money\":\"200\",\"Handled\":0}]}");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private SingleViolationQuiryCarAct formWithCity() throws Exception {
        SingleViolationQuiryCarAct form = AppHost.start(SingleViolationQuiryCarAct.class, null);
        EditText plate = form.findViewById(R.id.let_plate_no);
        // The form is filled from the car's file once it loads, so the test waits for the plate.
        assertTrue(AppHost.runUntil(() -> plate.getText().toString().equals("粤B12345")));
        assertEquals("V200", ((EditText) form.findViewById(R.id.let_vin_no)).getText().toString());
        form.findViewById(R.id.let_register_city).performClick();
        assertTrue(AppHost.runUntil(() -> shadowOf(AppHost.app()).getLatestPopupWindow() != null));
        PopupWindow picker = shadowOf(AppHost.app()).getLatestPopupWindow();
        // Confirming the picker without a choice takes the only city, shown as "province-city".
        picker.getContentView().findViewById(R.id.btnSubmit).performClick();
        assertEquals("广东-深圳", ((EditText) form.findViewById(R.id.let_register_city)).getText().toString());
        return form;
    }

    @Test
    public void aCarsViolationsAreShown() throws Exception {
        SingleViolationQuiryCarAct form = formWithCity();
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.runUntil(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null));
        ViolationDetailsAct details = (ViolationDetailsAct) AppHost.startNext();
        assertTrue(AppHost.runUntil(() -> AppHost.texts(details).contains("闯红灯")));
        // Matched as a substring of all texts, so the area need not be a view's whole text.
        assertTrue(AppHost.texts(details).toString().contains("深南大道"));
    }

    @Test
    public void aCarIsFiledWithThePlateKeyboard() throws Exception {
        // With "0" no car is filed yet, so the button opens the add screen.
        ViolationAct violation = AppHost.start(ViolationAct.class, new Intent().putExtra("isBindedArchives", "0"));
        violation.findViewById(R.id.btn_open_violation_service).performClick();
        assertTrue(AppHost.runUntil(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null));
        AddViolationQuiryCarAct add = (AddViolationQuiryCarAct) AppHost.startNext();
        EditText plate = add.findViewById(R.id.let_plate_no);
        // The add screen is filled from the seeded file too.
        assertEquals("粤B12345", plate.getText().toString());
        // Cleared so the typed keys build the plate from nothing.
        plate.setText("");
        plate.performClick();
        KeyboardView keys = add.findViewById(R.id.keyboard_view);
        assertEquals(View.VISIBLE, keys.getVisibility());
        // KeyboardView's listener getter is not public, so it is reached by reflection to feed key
        // codes straight to the app.
        java.lang.reflect.Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        KeyboardView.OnKeyboardActionListener typing = (KeyboardView.OnKeyboardActionListener) listener.invoke(keys);
        // Of the nine codes '7' is refused and -1 adds no character, leaving the seven of 粤C66666.
        for (int code : new int[]{'粤', '7', 'C', '6', '6', '6', '6', '6', -1}) {
            typing.onKey(code, new int[]{code});
        }
        // The second place takes a letter only.
        assertEquals("粤C66666", plate.getText().toString());
        // After the last key the keyboard is hidden again.
        assertEquals(View.GONE, keys.getVisibility());

        add.findViewById(R.id.let_register_city).performClick();
        assertTrue(AppHost.runUntil(() -> shadowOf(AppHost.app()).getLatestPopupWindow() != null));
        shadowOf(AppHost.app()).getLatestPopupWindow().getContentView().findViewById(R.id.btnSubmit).performClick();
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.runUntil(add::isFinishing));
        assertTrue(ShadowToast.showedToast("保存成功"));
        // The new file is added after the seeded one, which stays at index 0.
        JsonObject filed = host.backend.rows("vehicleFiles").get(1);
        assertEquals("粤C66666", filed.get("PlateNumber").getAsString());
        assertEquals("GD_SZ", filed.get("City").getAsString());
        // Filed under the same customer 7 as the seeded car.
        assertEquals("7", filed.get("custid").getAsString());
    }

    @Test
    public void aWrongEngineNumberOrAMissingFieldQueriesNothing() throws Exception {
        SingleViolationQuiryCarAct form = formWithCity();
        ((EditText) form.findViewById(R.id.let_engine_no)).setText("");
        // An empty engine number is refused with the input prompt, before any query.
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast(form.getString(R.string.vq_input_engine_no))));
        ((EditText) form.findViewById(R.id.let_engine_no)).setText("E999");
        // E999 matches no seeded violation's engine number E100, so the query ends in the
        // check-your-details toast.
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("检查下，您所填的信息是否正确")));
    }
}
