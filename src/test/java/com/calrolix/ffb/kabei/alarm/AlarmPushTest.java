package com.calrolix.ffb.kabei.alarm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.view.act.AlarmInfosAct;
import com.calrolix.ffb.kabei.view.act.LoginPriAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import stubs.server.PushServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An alarm the backend records reaches the logged-in user as a notification and a spoken text. */
@RunWith(RobolectricTestRunner.class)
public class AlarmPushTest {
    private AppHost host;
    /**
     * Stub push server, started per test and attached to the backend's records before any login.
     */
    private PushServer push;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        push = new PushServer();
        push.start();
        push.follow(host.backend);
    }

    @After
    public void tearDown() {
        push.stop();
        host.stop();
    }

    @Test
    public void recordedAlarmIsNotifiedAndSpoken() throws Exception {
        new Fleet(host, "USER").device("860000000000001", "Alpha", 1, 30, 100);
        Application app = AppHost.app();
        // A login on the login screen with no server chosen: the push connects to the default
        // server's host, which the run's hosts file (stubs/hosts) points at this machine.
        assertTrue(AppHost.logIn(AppHost.start(LoginPriAct.class, null), "fleet", "secret") instanceof MainMenuAct);
        // The push login follows the app login. Its user ends with ".fleet", and it carries the
        // same password.
        assertTrue(AppHost.runUntil(() -> push.logins().size() > 0));
        assertTrue(push.logins().get(0).user.endsWith(".fleet"));
        assertEquals("secret", push.logins().get(0).password);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // An alarm with classify 1 yields no notification, while classify 5 below does.
        host.backend.seed("{\"alarms\":[" + AlarmListTest.alarm("a1", "860000000000001", 1, "2026-01-02 08:00:00") + "]}");
        // Absence cannot be polled for, so a single settle is the wait before checking that
        // nothing was notified.
        AppHost.settle();
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        host.backend.seed("{\"alarms\":[" + AlarmListTest.alarm("a2", "860000000000001", 5, "2026-01-03 08:00:00") + "]}");
        assertTrue(AppHost.runUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty()));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The notification text is the device name, a colon, then the alarm name; only the alarm
        // name is spoken.
        assertEquals("Alpha:断电报警", shadowOf(n).getContentText().toString());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("断电报警", shadowOf(tts).getLastSpokenText());

        // Tapping the notification opens AlarmInfosAct for that device with isPush set. Starting
        // the list with the same intent shows the alarm.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AlarmInfosAct.class.getName(), open.getComponent().getClassName());
        assertEquals("860000000000001", open.getStringExtra("macid"));
        assertTrue(open.getBooleanExtra("isPush", false));
        AlarmInfosAct list = AppHost.start(AlarmInfosAct.class, open);
        assertTrue(AppHost.runUntil(() -> AppHost.texts(list).contains("断电报警")));
    }
}
