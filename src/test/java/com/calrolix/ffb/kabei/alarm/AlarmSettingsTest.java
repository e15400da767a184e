package com.calrolix.ffb.kabei.alarm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.view.act.AlarmInfosAct;
import com.calrolix.ffb.kabei.view.act.AlarmNotifyTelSettingAct;
import com.calrolix.ffb.kabei.view.act.AppMsgTelAlarmNotifyAct;
import com.calrolix.ffb.kabei.view.act.AppPushAlarmSwitchAct;
import com.calrolix.ffb.kabei.view.act.MsgNotifyAct;
import com.calrolix.ffb.kabei.view.act.PushSmsTelAlarmSwitchAct;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The alarm settings: app push kinds, SMS/phone notices and their number, the alarm sound. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSettingsTest {
    /**
     * Created per test; each test builds its account with new Fleet(host, "USER").
     */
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
     * The account created by new Fleet is read as the first accounts row, and the switches are
     * checked against it.
     */
    private JsonObject account() {
        return host.backend.rows("accounts").get(0);
    }

    /**
     * getChildAt counts only laid-out children, so callers wait for getChildCount before using a
     * row index.
     */
    private static CheckBox pushSwitch(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.tb_alarm_switch);
    }

    @Test
    public void pushKindsFromTheAlarmList() throws Exception {
        new Fleet(host, "USER");
        // PushAlarmOff lists the classify values with push turned off, comma separated. "5" makes
        // row 1 start unchecked, and turning row 2 off prepends 38, giving "38,5".
        account().addProperty("PushAlarmOff", "5");
        AlarmInfosAct alarms = AppHost.start(AlarmInfosAct.class, new Intent());
        alarms.getRightImageView().performClick();
        Activity act = AppHost.startNext();
        assertEquals(AppPushAlarmSwitchAct.class, act.getClass());
        ListView list = act.findViewById(R.id.lv_push_tip);
        // Waiting for row 1 to be unchecked ensures the account's setting has loaded, not only the
        // rows.
        assertTrue(AppHost.runUntil(() -> list.getChildCount() == 3 && !pushSwitch(list, 1).isChecked()));
        assertTrue(AppHost.texts(act).containsAll(java.util.Arrays.asList("脱落报警", "断电报警", "围栏报警")));
        for (int row = 0; row < 3; row++) {
            assertNotNull(((ImageView) list.getChildAt(row).findViewById(R.id.iv_ic_sys_setting)).getDrawable());
        }
        assertTrue(pushSwitch(list, 0).isChecked());
        pushSwitch(list, 2).performClick();
        assertTrue(AppHost.runUntil(() -> "38,5".equals(account().get("PushAlarmOff").getAsString())));
    }

    @Test
    public void smsNoticeSwitchAndNumber() throws Exception {
        new Fleet(host, "USER");
        Activity hub = AppHost.start(AppMsgTelAlarmNotifyAct.class, new Intent());
        hub.findViewById(R.id.rl_sms_notify).performClick();
        PushSmsTelAlarmSwitchAct sms = (PushSmsTelAlarmSwitchAct) AppHost.startNext();
        TextView number = sms.findViewById(R.id.tv_phone_num);
        // No number is set yet, so the label shows the not-set text and the switch starts off.
        assertTrue(AppHost.runUntil(() -> number.getText().toString().equals(sms.getString(R.string.cent_no_set))));
        CheckBox open = sms.findViewById(R.id.tb_receive_alarm_notify);
        assertFalse(open.isChecked());
        open.performClick();
        assertTrue(AppHost.runUntil(() -> account().getAsJsonObject("Notify_message").get("IsOpen").getAsBoolean()));

        sms.findViewById(R.id.rl_phone_num).performClick();
        Activity tel = AppHost.startNext();
        assertEquals(AlarmNotifyTelSettingAct.class, tel.getClass());
        ((EditText) tel.findViewById(R.id.et_user_name)).setText("13900000001");
        tel.findViewById(R.id.tv_verification_code).performClick();
        assertTrue(AppHost.runUntil(() -> host.backend.rows("codes").size() == 1));
        ((EditText) tel.findViewById(R.id.et_verification_code)).setText("000000");
        // A code other than the backend's must leave TelephoneNumber empty.
        tel.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
        assertEquals("", account().getAsJsonObject("Notify_message").get("TelephoneNumber").getAsString());
        ((EditText) tel.findViewById(R.id.et_verification_code)).setText(host.backend.rows("codes").get(0).get("Code").getAsString());
        // Only the backend's code saves the number, updates the label on the SMS screen and closes
        // the number screen.
        tel.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.runUntil(() -> number.getText().toString().equals("13900000001")));
        assertTrue(tel.isFinishing());
        assertEquals("13900000001", account().getAsJsonObject("Notify_message").get("TelephoneNumber").getAsString());
    }

    @Test
    public void alarmSoundSwitch() throws Exception {
        new Fleet(host, "USER");
        Activity act = AppHost.start(MsgNotifyAct.class, new Intent());
        CheckBox sound = act.findViewById(R.id.cb_msg_notify_switch);
        assertTrue(AppHost.runUntil(sound::isChecked));
        sound.performClick();
        // The switch starts checked; one click stores AlarmSound as "1".
        assertTrue(AppHost.runUntil(() -> account().has("AlarmSound") && "1".equals(account().get("AlarmSound").getAsString())));
    }
}
