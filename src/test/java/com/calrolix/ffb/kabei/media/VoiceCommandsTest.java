package com.calrolix.ffb.kabei.media;

import android.content.Intent;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import com.calrolix.ffb.cmd.session.UserSessionManager;
import android.webkit.WebView;
import com.calrolix.ffb.cmd.entity.Cmd;
import com.calrolix.ffb.cmd.view.act.WebpageIndexAct;
import com.calrolix.ffb.cmd.view.act.WebpageRecordsAct;
import java.lang.reflect.Method;
import com.calrolix.ffb.cmd.db.dao.MultimediaRecordFilter;
import com.galdeno.orm.helper.DatabaseHelper;
import com.calrolix.ffb.cmd.view.act.SendTwoWayVoiceAct;
import org.robolectric.shadows.ShadowEnvironment;
import java.lang.reflect.Field;
import java.nio.file.Files;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import java.util.Calendar;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import com.calrolix.ffb.cmd.chat2.VoiceMessageAdapter2;
import com.calrolix.ffb.cmd.view.act.HistoryVoiceAct;
import com.calrolix.ffb.cmd.view.act.SendVoiceAct;
import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;
import com.handmark.pulltorefresh.library.DropdownListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voice command screens: the device's voice messages, the record command, two-way voice, the
 * history of a day, and the web command pages.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommandsTest {
    private static final String MAC = "860000000000001";
    private AppHost host;
    private long now;

    @Before
    public void setUp() {
        host = new AppHost();
        now = System.currentTimeMillis();
    }

    @After
    public void tearDown() throws Exception {
        // Toasts the screens still post are shown within this test, with its app.
        AppHost.settle();
        host.stop();
    }

    /** A logged-in fleet with one device whose product offers the command under the key. */
    private void fleet(String key, String parameters) throws Exception {
        new Fleet(host, "ENTERPRISE").device(MAC, "一号车", 1, 30, 100);
        // The session holds the context of the app it was first asked in; each test has a new app.
        Field session = UserSessionManager.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
        // The app keeps the messages it saw in its database, which outlives a test.
        DatabaseHelper.getInstance(AppHost.app()).getDao(MultimediaRecordFilter.class,
                AllMultimediaRecord.MultimediaRecord.class, "7" + MAC).deleteAll();
        JsonObject cmd = new JsonObject();
        cmd.addProperty("CmdType", "singleRecord");
        cmd.addProperty("CmdAct", "REC");
        cmd.addProperty("Parameters", parameters);
        JsonObject ext = new JsonObject();
        // The command is stored under the key as JSON text, not as a nested object.
        ext.addProperty(key, cmd.toString());
        JsonObject config = new JsonObject();
        config.addProperty("name", "GT06");
        config.add("ExtData", ext);
        host.backend.seed("{\"paramConfigs\":[" + config + "],\"voices\":["
                + "{\"Id\":\"d1\",\"UserId\":\"7\",\"Target\":\"" + MAC + "\",\"Content\":\"d1.amr\",\"InfoType\":\"0\","
                + "\"IsUser\":false,\"Addtime\":" + (now - 60000) + ",\"timeLen\":\"3\",\"Data\":\"#!AMR\\n\"}]}");
    }

    /** Taps the home menu item with that label and returns the screen it opened. */
    private static android.app.Activity tap(String label) throws Exception {
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));
        View home = AppConfig.getTabItems().get(0).getFragment().getView();
        DraggableGridViewPager grid = home.findViewById(R.id.draggable_grid_view_pager);
        assertTrue(AppHost.runUntil(() -> Fleet.texts(grid).contains(label)));
        // The grid is rebuilt once more when the device's menu config arrives.
        AppHost.settle();
        grid.performItemClick(Fleet.texts(grid).indexOf(label));
        return AppHost.startNext();
    }

    private static List<String> ids(android.widget.Adapter adapter) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((AllMultimediaRecord.MultimediaRecord) adapter.getItem(i)).getId());
        }
        return ids;
    }

    @Test
    public void theHistoryShowsTheChosenDay() throws Exception {
        fleet("isVoice", "10");
        // Local midnight today. "old" is one hour before it and "today" one minute after.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long midnight = day.getTimeInMillis();
        host.backend.seed("{\"voices\":[{\"Id\":\"old\",\"Target\":\"" + MAC + "\",\"Content\":\"\",\"InfoType\":\"1\","
                + "\"IsUser\":true,\"Addtime\":" + (midnight - 3600000) + "},"
                + "{\"Id\":\"today\",\"Target\":\"" + MAC + "\",\"Content\":\"\",\"InfoType\":\"1\","
                + "\"IsUser\":true,\"Addtime\":" + (midnight + 60000) + "}]}");
        SendVoiceAct send = (SendVoiceAct) tap("语音指令");
        send.getRightButton().performClick();
        HistoryVoiceAct history = (HistoryVoiceAct) AppHost.startNext();
        Dialog picker = Fleet.dialog();
        // Confirming the day picker without a change picks today. So "old" is left out, while
        // "today" and the 60-s-old d1 are shown, newest first.
        picker.findViewById(R.id.tv_select).performClick();
        PullToRefreshListView list = history.findViewById(R.id.ptplv_history_list);
        ListAdapter adapter = ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
        assertTrue(AppHost.runUntil(() -> adapter.getCount() > 0));
        assertEquals(List.of("today", "d1"), ids(adapter));
    }

    @Test
    public void holdToTalkUploadsTheRecording() throws Exception {
        fleet("twoWayRecord", "30");
        // Recording needs external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SendTwoWayVoiceAct talk = (SendTwoWayVoiceAct) tap("双向对讲");
        DropdownListView list = talk.findViewById(R.id.message_chat_listview);
        VoiceMessageAdapter2 adapter = (VoiceMessageAdapter2) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertTrue(AppHost.runUntil(() -> ids(adapter).equals(List.of("d1"))));

        View hold = talk.findViewById(R.id.btn_rcd);
        int[] at = new int[2];
        hold.getLocationInWindow(at);
        // Pressing inside the hold button starts a recording and names its file.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        // The microphone records into the file the app named.
        Field name = SendTwoWayVoiceAct.class.getDeclaredField("fileName");
        name.setAccessible(true);
        File recording = new File(talk.getExternalFilesDir(null), "rec/" + name.get(talk));
        // Numbered bytes, so any mismatch in the downloaded copy shows up in the comparison.
        byte[] sound = new byte[262];
        for (int i = 0; i < sound.length; i++) {
            sound[i] = (byte) i;
        }
        Files.write(recording.toPath(), sound);
        // The button is held for over a second of real time. Pending main-thread work runs before
        // the release.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));

        // The upload adds a second voices row after d1.
        assertTrue(AppHost.runUntil(() -> host.backend.rows("voices").size() == 2));
        JsonObject sent = host.backend.rows("voices").get(1);
        assertEquals(MAC, sent.get("Target").getAsString());
        assertTrue(AppHost.runUntil(() -> ids(adapter).contains(sent.get("Id").getAsString())));

        // Another phone of the account has no copy of the message, so it downloads it.
        DatabaseHelper.getInstance(AppHost.app()).getDao(MultimediaRecordFilter.class,
                AllMultimediaRecord.MultimediaRecord.class, "7" + MAC).deleteAll();
        // Started again with the same intent and an empty local store, so the screen must fetch
        // the message.
        SendTwoWayVoiceAct again = AppHost.start(SendTwoWayVoiceAct.class, talk.getIntent());
        File down = new File(again.getExternalFilesDir(null), "rec/" + sent.get("Content").getAsString());
        assertTrue(AppHost.runUntil(down::exists));
        // The file can exist before the download has finished writing it, so pending work is run
        // first.
        AppHost.settle();
        assertArrayEquals(sound, Files.readAllBytes(down.toPath()));
    }

    /**
     * The session key of the first account on the backend.
     */
    private String mds() {
        return host.backend.rows("accounts").get(0).get("mds").getAsString();
    }

    /** The page calls a handler the app registered, through the bridge's JS interface. */
    private static void pageCalls(WebView web, String handler, String data) throws Exception {
        // Calls the bridge's private handler as the page would, with an empty callback id. Idling
        // the main looper lets the screen it starts be recorded.
        Object bridge = shadowOf(web).getJavascriptInterface("JsBridge");
        Method call = bridge.getClass().getDeclaredMethod("callHandler", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, handler, data, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWebCommandPagesLoadForTheDeviceAndOpenTheVoiceScreens() throws Exception {
        fleet("isVoice", "10");
        WebpageIndexAct index = (WebpageIndexAct) tap("发送指令");
        WebView web = index.findViewById(R.id.bwv_mail_index);
        assertTrue(AppHost.runUntil(() -> shadowOf(web).getLastLoadedUrl() != null));
        // The page gets the session key of the login made for it.
        String page = host.backend.url() + "/CmdCfg/Cmds/CmdH5.aspx?mds=" + mds() + "&macid=" + MAC + "&time=";
        // Only the prefix is compared, because the time value at the end changes on each load.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(page));

        // A twoWayRecord command from the page opens the two-way voice screen, with the page's
        // command and parameters.
        pageCalls(web, "mobileTerminalCallback", "{\"moduleName\":\"Command\",\"data\":[{\"CommandId\":\"5\","
                + "\"MacId\":\"" + MAC + "\",\"CmdType\":\"twoWayRecord\",\"CmdAct\":\"TALK\",\"Title\":\"对讲\",\"Parameters\":\"20\"}]}");
        Intent talk = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(SendTwoWayVoiceAct.class.getName(), talk.getComponent().getClassName());
        Cmd cmd = (Cmd) talk.getSerializableExtra("cmd");
        assertEquals("TALK", cmd.getCmd());
        assertEquals("20", cmd.getParameters());

        index.getRightButton().performClick();
        // The right button opens the records page for the same device and session key.
        WebpageRecordsAct records = (WebpageRecordsAct) AppHost.startNext();
        WebView recordsWeb = records.findViewById(R.id.bwv_mail_index);
        assertTrue(AppHost.runUntil(() -> shadowOf(recordsWeb).getLastLoadedUrl() != null));
        String recordsPage = host.backend.url() + "/CmdCfg/Cmds/issuedRecords.aspx?mds=" + mds() + "&macid=" + MAC + "&time=";
        assertTrue(shadowOf(recordsWeb).getLastLoadedUrl().startsWith(recordsPage));
    }

    @Test
    public void theVoiceCommandScreenListsAndSends() throws Exception {
        fleet("isVoice", "10");
        SendVoiceAct send = (SendVoiceAct) tap("语音指令");
        DropdownListView list = send.findViewById(R.id.message_chat_listview);
        VoiceMessageAdapter2 adapter = (VoiceMessageAdapter2) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertTrue(AppHost.runUntil(() -> ids(adapter).equals(List.of("d1"))));

        // The button sends the REC command with the configured parameter "10". The sent message
        // joins the list as a second row.
        send.findViewById(R.id.btn_rcd).performClick();
        assertTrue(AppHost.runUntil(() -> adapter.getCount() == 2));
        JsonObject command = host.backend.rows("commands").get(0);
        assertEquals(MAC, command.get("macid").getAsString());
        assertEquals("REC", command.get("cmd").getAsString());
        assertEquals("10", command.get("param").getAsString());
        // The device's message was fetched for playing.
        File voice = new File(send.getExternalFilesDir(null), "rec/d1.amr");
        assertTrue(AppHost.runUntil(voice::exists));

        // Long-pressing the device's bubble opens a menu whose first entry deletes the message
        // from the backend and from the list.
        int row = ids(adapter).indexOf("d1");
        View bubble = adapter.getView(row, null, list).findViewById(R.id.tv_chatcontent);
        bubble.performLongClick();
        ViewGroup menu = (ViewGroup) shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        assertEquals(List.of("删除", "多选"), Fleet.texts(menu));
        Fleet.views(menu, TextView.class).get(0).performClick();
        assertTrue(AppHost.runUntil(() -> host.backend.rows("voices").isEmpty()));
        assertTrue(AppHost.runUntil(() -> !ids(adapter).contains("d1")));
    }
}
