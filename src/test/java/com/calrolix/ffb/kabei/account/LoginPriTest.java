package com.calrolix.ffb.kabei.account;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.LoginPriAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.view.act.WebpageMoreAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginPriTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = LoginTest.freshHost();
        host.backend.seed("{\"accounts\":[{\"LoginName\":\"13800000000\",\"Password\":\"car\",\"LoginType\":\"USER\",\"id\":\"21\"}]}");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void loginNeedsTheAgreementWhoseLinkOpensThePage() throws Exception {
        LoginPriAct login = AppHost.start(LoginPriAct.class, null);
        CheckBox agreement = login.findViewById(R.id.cb_agreement);
        // With the agreement box unchecked, login stops at a toast that names the agreement, and
        // no session reaches the backend row.
        LoginTest.type(login, "13800000000", "car");
        assertTrue(AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(login.getString(R.string.com_have_read_and_agreed) + "示例APP用户协议", ShadowToast.getTextOfLatestToast());
        assertFalse(host.backend.rows("accounts").get(0).has("mds"));

        Spanned text = (Spanned) agreement.getText();
        // The first clickable span in the checkbox text is the agreement link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
        Activity page = AppHost.startNext();
        assertTrue(page instanceof WebpageMoreAct);
        assertEquals("http://api.tracker.example/docs/explicate.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.bwv_mail_index)).getLastLoadedUrl());

        agreement.setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppHost.runUntil(login::isFinishing));
        Activity menu = AppHost.startNext();
        assertTrue(menu instanceof MainMenuAct);
        // This login hands chooseFlag 1 to the main menu; 0 would mean the extra is missing.
        assertEquals(1, menu.getIntent().getIntExtra("chooseFlag", 0));
    }
}
