package com.calrolix.ffb.kabei.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.adapter.VideoListAdapter;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.VideoAct;
import com.calrolix.ffb.kabei.view.act.VideosPlayAct;
import com.calrolix.ffb.libhttpserverapi.entity.AllVideo;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;

import cn.jzvd.JZVideoPlayerStandard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The videos: the current device's videos from the home menu, the record command, the swipe
 * delete, and the play screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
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
     * Collects the video ids in the order the adapter shows them.
     */
    private static List<String> ids(VideoListAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((AllVideo.Video) adapter.getItem(i)).getId());
        }
        return ids;
    }

    @Test
    public void theVideoListRecordsAndDeletes() throws Exception {
        new Fleet(host, "ENTERPRISE").device("860000000000001", "一号车", 1, 30, 100);
        long now = System.currentTimeMillis();
        host.backend.seed("{\"paramConfigs\":[{\"name\":\"GT06\",\"Video\":2}],\"videos\":["
                + "{\"Id\":\"v1\",\"Macid\":\"860000000000001\",\"VideoName\":\"" + host.backend.url() + "files/v1.mp4\",\"Addtime\":\"2026-12-01 08:00:00\",\"Time\":" + (now - 60000) + "},"
                + "{\"Id\":\"v2\",\"Macid\":\"860000000000001\",\"VideoName\":\"" + host.backend.url() + "files/v2.mp4\",\"Addtime\":\"2026-12-01 09:00:00\",\"Time\":" + (now - 30000) + "}]}");
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));
        View home = AppConfig.getTabItems().get(0).getFragment().getView();
        DraggableGridViewPager grid = home.findViewById(R.id.draggable_grid_view_pager);
        assertTrue(AppHost.runUntil(() -> Fleet.texts(grid).contains("视频")));
        grid.performItemClick(Fleet.texts(grid).indexOf("视频"));
        VideoAct videos = (VideoAct) AppHost.startNext();
        SwipeMenuListView list = videos.findViewById(R.id.lv_video_list);
        // The list wraps the video adapter twice: a header adapter around the swipe-menu wrapper,
        // which wraps VideoListAdapter.
        VideoListAdapter adapter = (VideoListAdapter) ((android.widget.WrapperListAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getWrappedAdapter();
        assertTrue(AppHost.runUntil(() -> adapter.getCount() == 2));
        // Newest first by Time: v2 is 30 s old and v1 is 60 s old.
        assertEquals(List.of("v2", "v1"), ids(adapter));

        videos.onButtonClick(0);
        PopupWindow picker = shadowOf(AppHost.app()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppHost.runUntil(() -> !host.backend.rows("commands").isEmpty()));
        assertEquals("VIDEO", host.backend.rows("commands").get(0).get("cmd").getAsString());
        // The record command from the picker's unchanged choices carries "0,通道二,5".
        assertEquals("0,通道二,5", host.backend.rows("commands").get(0).get("param").getAsString());

        // Menu item 0 on row 0, which is v2, asks for confirmation. Only pressing OK deletes it.
        list.clickMenuItem(0, 0);
        Dialog dialog = Fleet.dialog();
        Fleet.button(dialog, videos.getString(R.string.str_ok)).performClick();
        assertTrue(AppHost.runUntil(() -> host.backend.rows("videos").size() == 1));
        // The deleted video also leaves the list on screen, not only the backend.
        assertTrue(AppHost.runUntil(() -> ids(adapter).equals(List.of("v1"))));

        // The play screen is started directly. The player shows the uri and title extras as they
        // were given.
        VideosPlayAct play = AppHost.start(VideosPlayAct.class, new Intent()
                .putExtra("uri", host.backend.url() + "files/v1.mp4").putExtra("title", "v1"));
        JZVideoPlayerStandard player = play.findViewById(R.id.jz_video);
        assertEquals(host.backend.url() + "files/v1.mp4", player.getUrl());
        assertEquals("v1", player.getTitle());
    }
}
