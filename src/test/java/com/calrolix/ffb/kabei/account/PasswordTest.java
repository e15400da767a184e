package com.calrolix.ffb.kabei.account;

import android.app.Activity;
import android.widget.Button;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.view.act.AccountSettingsAct;
import com.calrolix.ffb.kabei.view.act.LoginAct;
import com.calrolix.ffb.kabei.view.act.ModifyPwdAct;
import com.calrolix.ffb.kabei.view.act.ResetPwdAct;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.calrolix.ffb.kabei.account.RegisterTest.click;
import static com.calrolix.ffb.kabei.account.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Forgotten password (SMS code) and password change (old password).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private AppHost host;

    @Before
    public void setUp() {
        Accounts.forget();
        host = new AppHost();
    }

    @After
    public void tearDown() {
        Accounts.forget();
        host.stop();
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        host.backend.seed("{\"accounts\":[{\"id\":\"21\",\"LoginName\":\"owner\",\"Password\":\"old\",\"LoginType\":\"USER\",\"Tel\":\"13700000001\"}]}");
        LoginAct login = AppHost.start(LoginAct.class, null);
        click(login, R.id.tv_forgot_pwd);
        Activity reset = AppHost.startNext();
        assertTrue(reset instanceof ResetPwdAct);
        type(reset, R.id.et_user_name, "13700000001");
        click(reset, R.id.tv_verification_code);
        assertTrue(AppHost.runUntil(() -> host.backend.rows("codes").size() == 1));
        type(reset, R.id.et_verification_code, host.backend.rows("codes").get(0).get("Code").getAsString());
        type(reset, R.id.et_pwd, "new1");
        type(reset, R.id.et_re_pwd, "new1");
        List<String> asked = AppHost.watchAddresses();
        click(reset, R.id.btn_submit);
        assertTrue(AppHost.runUntil(() -> Accounts.password(host.backend, "21").equals("new1")));
        assertFalse(asked.toString().contains("new1"));
        AppHost.settle();
        assertEquals("修改成功，请使用新密码登录", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());

        // The countdown of the code just sent goes on, labelled, on the screen opened again.
        Button again = AppHost.start(ResetPwdAct.class, null).findViewById(R.id.tv_verification_code);
        assertFalse(again.isEnabled());
        assertTrue(again.getText().toString().matches("\\d+秒后重新获取"));
    }

    @Test
    public void resetRefusesAMistypedConfirmationOrAWrongOrExpiredCode() throws Exception {
        host.backend.seed("{\"accounts\":[{\"id\":\"22\",\"LoginName\":\"owner2\",\"Password\":\"old\",\"LoginType\":\"USER\",\"Tel\":\"13700000002\"}],"
                + "\"codes\":[{\"Tel\":\"13700000002\",\"Code\":\"2222\",\"Expires\":" + (System.currentTimeMillis() - 1) + "}]}");
        Activity reset = AppHost.start(ResetPwdAct.class, null);
        type(reset, R.id.et_user_name, "13700000002");
        type(reset, R.id.et_pwd, "new2");
        type(reset, R.id.et_re_pwd, "new9");
        type(reset, R.id.et_verification_code, "2223");
        click(reset, R.id.btn_submit);
        assertTrue(AppHost.runUntil(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast())));
        type(reset, R.id.et_re_pwd, "new2");
        click(reset, R.id.btn_submit);
        assertTrue(AppHost.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        type(reset, R.id.et_verification_code, "2222");
        click(reset, R.id.btn_submit);
        assertTrue(AppHost.runUntil(() -> "验证码已失效".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("old", Accounts.password(host.backend, "22"));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void carOwnerChangesPasswordFromAccountSettings() throws Exception {
        Accounts.loggedIn(host.backend, "31", "861234", "old3", "USER");
        Activity settings = AppHost.start(AccountSettingsAct.class, null);
        click(settings, R.id.rl_modify_pwd);
        Activity modify = AppHost.startNext();
        assertTrue(modify instanceof ModifyPwdAct);
        type(modify, R.id.et_old_pwd, "old3");
        type(modify, R.id.et_new_pwd, "new3");
        type(modify, R.id.et_re_pwd, "new3");
        List<String> asked = AppHost.watchAddresses();
        click(modify, R.id.btn_modify_pwd);
        assertTrue(AppHost.runUntil(() -> Accounts.password(host.backend, "31").equals("new3")));
        assertFalse(asked.toString().contains("old3") || asked.toString().contains("new3"));
        AppHost.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
    }

    @Test
    public void changeRefusesAWrongOldPasswordOrUnequalOrEmptyFields() throws Exception {
        Accounts.loggedIn(host.backend, "32", "fleet", "old4", "ENTERPRISE");
        Activity modify = AppHost.start(ModifyPwdAct.class, null);
        type(modify, R.id.et_new_pwd, "new4");
        type(modify, R.id.et_re_pwd, "new4");
        click(modify, R.id.btn_modify_pwd);
        AppHost.settle();
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());

        type(modify, R.id.et_old_pwd, "old4");
        type(modify, R.id.et_re_pwd, "new5");
        click(modify, R.id.btn_modify_pwd);
        AppHost.settle();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(modify, R.id.et_old_pwd, "wrong");
        type(modify, R.id.et_re_pwd, "new4");
        List<String> asked = AppHost.watchAddresses();
        click(modify, R.id.btn_modify_pwd);
        assertTrue(AppHost.runUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(asked.toString().contains("wrong") || asked.toString().contains("new4"));
        assertEquals("old4", Accounts.password(host.backend, "32"));
        assertEquals("old4", LoginRequest.getCurrentUser(modify).getPsw());
        assertFalse(modify.isFinishing());
    }
}
