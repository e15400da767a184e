package com.calrolix.ffb.kabei.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.LauncherAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.view.act.AboutAct;
import com.calrolix.ffb.kabei.view.act.LoginAct;
import com.calrolix.ffb.kabei.view.act.OneKeyShareAct;
import com.calrolix.ffb.kabei.view.act.ShareGiftAct;
import com.calrolix.ffb.libhttpserverapi.request.AppVersionApi;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.calrolix.ffb.kabei.account.RegisterTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The version the start cached: the about screen and the update dialog offer it; sharing the app
 * hands its share link to the share SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndShareTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Clearing before the host starts drops any version an earlier test cached, so the version
        // seen below comes only from this seed.
        Accounts.forget();
        host = new AppHost();
        host.backend.seed("{\"versions\":[{\"appName\":\"kabei\",\"version\":\"9\",\"downloadUrl\":\"http://api.tracker.example/kabei.apk\","
                + "\"shareLink\":\"http://api.tracker.example/share\",\"shareQcode\":\"http://api.tracker.example/qr.png\"}]}");
        LauncherAct launcher = AppHost.start(LauncherAct.class, null);
        // Every test here starts with this version already cached by the launcher.
        assertTrue(AppHost.runUntil(() -> AppVersionApi.loadAppVersion(launcher) != null));
    }

    @After
    public void tearDown() {
        Accounts.forget();
        host.stop();
    }

    /**
     * The latest dialog must be the open update dialog, which is recognised by its title.
     */
    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        return dialog;
    }

    @Test
    public void aboutShowsTheNewVersionAndOffersTheUpdate() throws Exception {
        Activity about = AppHost.start(AboutAct.class, null);
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("V"));
        AppHost.settle();
        // The "new version" mark is checked only after settling, once the screen has compared
        // against the cached version.
        assertEquals(View.VISIBLE, about.findViewById(R.id.iv_version_new).getVisibility());

        click(about, R.id.view_online_update);
        Dialog dialog = updateDialog();
        dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling only closes the dialog, so the version stays flagged as newer (1).
        assertEquals(1, AppVersionApi.loadAppVersion(about).getIsLastest());
    }

    @Test
    public void updateDialogOnLoginMarksTheVersionCurrent() throws Exception {
        Activity login = AppHost.start(LoginAct.class, null);
        // With a newer version cached, the login screen opens the update dialog on its own.
        Dialog dialog = updateDialog();
        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        // Committing marks the cached version current (0). The about screen then hides its mark
        // and answers the update button with the "latest version" toast.
        assertEquals(0, AppVersionApi.loadAppVersion(login).getIsLastest());

        Activity about = AppHost.start(AboutAct.class, null);
        AppHost.settle();
        assertEquals(View.INVISIBLE, about.findViewById(R.id.iv_version_new).getVisibility());
        click(about, R.id.view_online_update);
        AppHost.settle();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheAppsShareLink() throws Exception {
        Activity share = AppHost.start(OneKeyShareAct.class, null);
        click(share, R.id.btn_one_key);
        // ShareAction.last holds the most recent share action that was built.
        assertNotNull(ShareAction.last);
        assertEquals("http://api.tracker.example/share", ShareAction.last.getWebUrl());
        assertEquals("卡贝，快来下载吧！", ShareAction.last.getTitle());
        // This is an identity check: the share must be bound to the very activity that started it.
        assertTrue(share == ShareAction.last.getActivity());

        Activity gift = AppHost.start(ShareGiftAct.class, null);
        assertTrue(AppHost.texts(gift).containsAll(java.util.Arrays.asList("我的分享", "规则说明")));
    }
}
