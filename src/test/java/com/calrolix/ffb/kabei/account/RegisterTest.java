package com.calrolix.ffb.kabei.account;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.RegisterAct;
import com.calrolix.ffb.kabei.view.act.RegisterNeedSMSVerificationNoImeiPriAct;
import com.calrolix.ffb.kabei.view.act.RegisterNeedSMSVerificationPriAct;
import com.calrolix.ffb.kabei.view.act.VerifyActivationCodeAct;
import android.content.Intent;
import com.calrolix.ffb.kabei.view.act.DetectionDeviceStatusAct;
import com.calrolix.ffb.kabei.view.act.LoginAct;
import com.calrolix.ffb.kabei.view.act.RegisterNeedSMSVerificationAct;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Registering an account from the login screen, and the SMS code it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private AppHost host;

    @Before
    public void setUp() {
        Accounts.forget();
        host = new AppHost();
        host.backend.seed("{\"devices\":[{\"macid\":\"861234\",\"user_name\":\"车1\"}]}");
    }

    @After
    public void tearDown() {
        AppConfig.mapEnabled = true;
        Accounts.forget();
        host.stop();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void deviceNumberThenPhoneAndCodeRegistersTheOwner() throws Exception {
        LoginAct login = AppHost.start(LoginAct.class, null);
        click(login, R.id.tv_user_register);
        Activity device = AppHost.startNext();
        assertTrue(device instanceof DetectionDeviceStatusAct);
        type(device, R.id.et_equipment_num, "861234");
        click(device, R.id.btn_next);
        assertTrue(AppHost.runUntil(() -> shadowNext() != null));
        Activity sms = AppHost.startNext();
        assertTrue(sms instanceof RegisterNeedSMSVerificationAct);
        assertEquals("861234", ((TextView) sms.findViewById(R.id.et_imei)).getText().toString());

        type(sms, R.id.et_user_name, "13800000001");
        click(sms, R.id.tv_verification_code);
        assertTrue(AppHost.runUntil(() -> host.backend.rows("codes").size() == 1));
        AppHost.settle();
        assertFalse(sms.findViewById(R.id.tv_verification_code).isEnabled());
        type(sms, R.id.et_verification_code, host.backend.rows("codes").get(0).get("Code").getAsString());
        type(sms, R.id.et_pwd, "pw123456");
        type(sms, R.id.et_re_pwd, "pw123456");
        List<String> asked = AppHost.watchAddresses();
        click(sms, R.id.btn_submit);
        assertTrue(AppHost.runUntil(() -> host.backend.rows("accounts").size() == 1));
        assertFalse(asked.toString().contains("pw123456"));
        JsonObject account = host.backend.rows("accounts").get(0);
        assertEquals("13800000001", account.get("LoginName").getAsString());
        assertEquals("pw123456", account.get("Password").getAsString());
        assertEquals(account.get("id").getAsString(), host.backend.rows("devices").get(0).get("ownerId").getAsString());
        AppHost.settle();
        assertTrue(sms.isFinishing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void withoutMapTheLoginScreenRegistersNameDeviceAndPassword() throws Exception {
        AppConfig.mapEnabled = false;
        LoginAct login = AppHost.start(LoginAct.class, null);
        click(login, R.id.tv_user_register);
        Activity register = AppHost.startNext();
        assertTrue(register instanceof RegisterAct);
        type(register, R.id.et_user_name, "13800000002");
        type(register, R.id.et_imei, "861234");
        type(register, R.id.et_pwd, "pw2");
        type(register, R.id.et_re_pwd, "pw2");
        List<String> asked = AppHost.watchAddresses();
        click(register, R.id.btn_submit);
        assertTrue(AppHost.runUntil(() -> host.backend.rows("accounts").size() == 1));
        assertFalse(asked.toString().contains("pw2"));
        JsonObject account = host.backend.rows("accounts").get(0);
        assertEquals("13800000002", account.get("LoginName").getAsString());
        assertEquals("USER", account.get("LoginType").getAsString());
        assertEquals(account.get("id").getAsString(), host.backend.rows("devices").get(0).get("ownerId").getAsString());
        AppHost.settle();
        assertTrue(register.isFinishing());
    }

    @Test
    public void carOwnerLoginRegistersWithPhoneAndCodeOnly() throws Exception {
        Activity register = AppHost.start(RegisterNeedSMSVerificationNoImeiPriAct.class, null);
        type(register, R.id.et_user_name, "13800000003");
        click(register, R.id.tv_verification_code);
        assertTrue(AppHost.runUntil(() -> host.backend.rows("codes").size() == 1));
        type(register, R.id.et_verification_code, host.backend.rows("codes").get(0).get("Code").getAsString());
        type(register, R.id.et_pwd, "pw3");
        type(register, R.id.et_re_pwd, "pw3");
        List<String> asked = AppHost.watchAddresses();
        click(register, R.id.btn_submit);
        assertTrue(AppHost.runUntil(() -> host.backend.rows("accounts").size() == 1));
        assertFalse(asked.toString().contains("pw3"));
        assertEquals("13800000003", host.backend.rows("accounts").get(0).get("LoginName").getAsString());
        assertTrue(host.backend.rows("codes").isEmpty());
        AppHost.settle();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
    }

    @Test
    public void activationStepHandsDeviceAndCodeToTheSmsRegistration() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("macId", "861234");
        intent.putExtra("activationCode", "A1");
        Activity register = AppHost.start(RegisterNeedSMSVerificationPriAct.class, intent);
        type(register, R.id.et_user_name, "13800000004");
        host.backend.seed("{\"codes\":[{\"Tel\":\"13800000004\",\"Code\":\"4444\",\"Expires\":" + (System.currentTimeMillis() + 60000) + "}]}");
        type(register, R.id.et_verification_code, "4444");
        type(register, R.id.et_pwd, "pw4");
        type(register, R.id.et_re_pwd, "pw4");
        // The activation code is required before anything is sent.
        type(register, R.id.et_activation_code, "");
        click(register, R.id.btn_submit);
        AppHost.settle();
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        assertTrue(host.backend.rows("accounts").isEmpty());

        type(register, R.id.et_activation_code, "A1");
        click(register, R.id.btn_submit);
        assertTrue(AppHost.runUntil(() -> host.backend.rows("accounts").size() == 1));
        assertEquals("13800000004", host.backend.rows("accounts").get(0).get("LoginName").getAsString());
        AppHost.settle();
        assertTrue(register.isFinishing());
    }

    @Test
    public void wrongOrExpiredCodeIsRefused() throws Exception {
        host.backend.seed("{\"codes\":[{\"Tel\":\"13800000005\",\"Code\":\"5555\",\"Expires\":" + (System.currentTimeMillis() - 1) + "}]}");
        Activity register = AppHost.start(RegisterNeedSMSVerificationNoImeiPriAct.class, null);
        type(register, R.id.et_user_name, "13800000005");
        type(register, R.id.et_pwd, "pw5");
        type(register, R.id.et_re_pwd, "pw5");
        type(register, R.id.et_verification_code, "5556");
        click(register, R.id.btn_submit);
        assertTrue(AppHost.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        type(register, R.id.et_verification_code, "5555");
        click(register, R.id.btn_submit);
        assertTrue(AppHost.runUntil(() -> "验证码已失效".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(host.backend.rows("accounts").isEmpty());
        assertFalse(register.isFinishing());
    }

    @Test
    public void emptyOrUnequalFieldsStopTheRegistration() throws Exception {
        Activity register = AppHost.start(RegisterAct.class, null);
        type(register, R.id.et_user_name, "13800000006");
        type(register, R.id.et_pwd, "pw6");
        type(register, R.id.et_re_pwd, "pw6");
        click(register, R.id.btn_submit);
        AppHost.settle();
        assertEquals("请输入设备号", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_imei, "861234");
        type(register, R.id.et_re_pwd, "pw7");
        click(register, R.id.btn_submit);
        AppHost.settle();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        Activity device = AppHost.start(DetectionDeviceStatusAct.class, null);
        click(device, R.id.btn_next);
        AppHost.settle();
        assertEquals("请输入设备号", ShadowToast.getTextOfLatestToast());

        Activity activation = AppHost.start(VerifyActivationCodeAct.class, null);
        type(activation, R.id.et_equipment_num, "861234");
        click(activation, R.id.btn_submit);
        AppHost.settle();
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        assertTrue(host.backend.rows("accounts").isEmpty());
        assertTrue(shadowNext() == null);
    }

    private static android.content.Intent shadowNext() {
        return org.robolectric.Shadows.shadowOf(AppHost.app()).peekNextStartedActivity();
    }
}
