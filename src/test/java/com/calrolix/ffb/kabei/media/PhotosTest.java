package com.calrolix.ffb.kabei.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.AlbumAct;
import com.calrolix.ffb.kabei.view.act.ShowAct;
import com.calrolix.ffb.kabei.view.view.PinchImageView;
import com.calrolix.ffb.libhttpserverapi.entity.AllPicture;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The album: the current device's pictures from the home menu, the take-picture command, and the
 * viewer's delete.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void seed() throws Exception {
        new Fleet(host, "ENTERPRISE").device("860000000000001", "一号车", 1, 30, 100)
                .device("860000000000002", "二号车", 1, 30, 100);
        long now = System.currentTimeMillis();
        host.backend.seed("{\"paramConfigs\":[{\"name\":\"GT06\",\"Photo\":1}],\"pictures\":["
                + "{\"Id\":\"p1\",\"Macid\":\"860000000000001\",\"PicName\":\"" + host.backend.url() + "files/p1.jpg\",\"Time\":" + (now - 60000) + "},"
                + "{\"Id\":\"p2\",\"Macid\":\"860000000000001\",\"PicName\":\"" + host.backend.url() + "files/p2.jpg\",\"Time\":" + (now - 30000) + "},"
                + "{\"Id\":\"p3\",\"Macid\":\"860000000000002\",\"PicName\":\"x\",\"Time\":" + (now - 10000) + "}]}");
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));
    }

    private static List<String> ids(List<AllPicture.Picture> pictures) {
        List<String> ids = new java.util.ArrayList<>();
        for (AllPicture.Picture p : pictures) {
            ids.add(p.getId());
        }
        return ids;
    }

    @Test
    public void theAlbumListsTakesAndDeletesPictures() throws Exception {
        seed();
        View home = AppConfig.getTabItems().get(0).getFragment().getView();
        DraggableGridViewPager grid = home.findViewById(R.id.draggable_grid_view_pager);
        assertTrue(AppHost.runUntil(() -> Fleet.texts(grid).contains("相册")));
        grid.performItemClick(Fleet.texts(grid).indexOf("相册"));
        AlbumAct album = (AlbumAct) AppHost.startNext();
        GridView pictures = ((PullToRefreshGridView) album.findViewById(R.id.ptrgv_album)).getRefreshableView();
        assertTrue(AppHost.runUntil(() -> pictures.getAdapter().getCount() == 2));
        assertEquals("p2", ((AllPicture.Picture) pictures.getAdapter().getItem(0)).getId());

        album.onButtonClick(0);
        PopupWindow picker = shadowOf(AppHost.app()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppHost.runUntil(() -> !host.backend.rows("commands").isEmpty()));
        JsonObject command = host.backend.rows("commands").get(0);
        assertEquals("PICTURE", command.get("cmd").getAsString());

        pictures.performItemClick(null, 0, 0);
        Intent shown = shadowOf(AppHost.app()).getNextStartedActivity();
        ShowAct show = AppHost.start(ShowAct.class, shown);
        show.findViewById(R.id.photo_bt_del).performClick();
        assertTrue(AppHost.runUntil(() -> host.backend.rows("pictures").size() == 2));
        List<String> kept = new java.util.ArrayList<>();
        host.backend.rows("pictures").forEach(p -> kept.add(p.get("Id").getAsString()));
        assertEquals(List.of("p1", "p3"), kept);
        AppHost.settle();
        Intent result = shadowOf(show).getResultIntent();
        assertEquals(List.of("p1"), ids((List<AllPicture.Picture>) result.getSerializableExtra("pictures")));
        assertEquals("0,通道二", command.get("param").getAsString());
    }

    /** Down, pointer-down, move or pointer-up of fingers 0 and 1, at the given x values. */
    private static MotionEvent touch(int action, float x0, float x1, int pointers) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = i == 0 ? x0 : x1;
            at[i].y = 200;
        }
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, pointers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aPinchedPictureMovesWithTheFingerThatStays() {
        PinchImageView image = new PinchImageView(AppHost.app());
        image.setImageBitmap(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        image.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 1000, 400);
        image.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 300, 0, 1));
        image.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 700, 2));
        for (int spread = 20; spread <= 200; spread += 20) {
            image.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 300 - spread, 700 + spread, 2));
        }
        assertTrue(image.getScale() > 1f);
        // The first finger lifts; the second moves on by 10 px and the picture follows by 10 px.
        image.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 100, 900, 2));
        float[] before = new float[9];
        image.getImageMatrix().getValues(before);
        MotionEvent drag = touch(MotionEvent.ACTION_MOVE, 910, 0, 1);
        image.onTouchEvent(drag);
        float[] after = new float[9];
        image.getImageMatrix().getValues(after);
        assertEquals(10f, after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], 0.01f);
    }
}
