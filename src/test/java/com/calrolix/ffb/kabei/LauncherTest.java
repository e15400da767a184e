package com.calrolix.ffb.kabei;

import android.content.Intent;
import android.os.Looper;

import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.libhttpserverapi.entity.AllLastAppVersionData;
import com.calrolix.ffb.libhttpserverapi.request.AppVersionApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        // The seeded "kabei" entry carries version "9", and the first test expects the launcher to
        // cache it flagged as newer (getIsLastest() == 1), with its download URL kept.
        host.backend.seed("{\"versions\":[{\"appName\":\"kabei\",\"version\":\"9\",\"downloadUrl\":\"http://api.tracker.example/kabei.apk\",\"shareLink\":\"http://api.tracker.example/share\"}]}");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void startChecksVersionThenHandsOverToMainMenu() throws Exception {
        LauncherAct launcher = AppHost.start(LauncherAct.class, null);
        // The cached version appears only after the check has answered, so wait for it instead of
        // reading it at once.
        assertTrue(AppHost.runUntil(() -> AppVersionApi.loadAppVersion(launcher) != null));
        AllLastAppVersionData.Version version = AppVersionApi.loadAppVersion(launcher);
        assertEquals(1, version.getIsLastest());
        assertEquals("http://api.tracker.example/kabei.apk", version.getDownloadUrl());
        // The launcher must still be open here, because it hands over only after the permission
        // answer.
        assertFalse(launcher.isFinishing());

        AppHost.answerPermissions(launcher, true);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(MainMenuAct.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void deniedPermissionsHandOverAfterTwoSeconds() throws Exception {
        LauncherAct launcher = AppHost.start(LauncherAct.class, null);
        // The rationale flag is set before the denial, for exactly the permissions the launcher
        // asked for.
        for (String permission : shadowOf(launcher).getLastRequestedPermission().requestedPermissions) {
            shadowOf(AppHost.app().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        AppHost.answerPermissions(launcher, false);
        // 1900 ms and then 200 ms more bracket the two-second delay: the launcher is still open at
        // 1.9 s and has handed over by 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(launcher.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainMenuAct.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
