/*
 * Draws and updates tracked devices on a map. It places one device marker and moves it, grows a
 * track line from incoming fixes, draws a stored route with start, end and stop markers, and shows
 * signal-source markers, a radius circle and a two-point line. It also builds a bubble of status
 * rows for the selected device. setMapZoom must run first, because it stores the map, creates the
 * layout builder that anchors the bubble, registers the load, status and marker-click listeners
 * and creates the bubble view. The live and route paths share trackPoints, lastLat/lastLng,
 * deviceMarker and trackLine. Stored routes are handed to a MapManager for playback, each shown
 * device is written to a per-context DAO, and bubble view changes are posted to the main thread
 * through helper tasks.
 */
package com.calrolix.ffb.libbaidumap.map;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libbaidumap.R;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libbasemap.core.MapManager;
import com.calrolix.ffb.libbasemap.view.BubbleLinearLayout;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.UserTypeConfig;
import com.calrolix.ffb.libhttpclient.api.PoiRequest;
import com.calrolix.timepicker.common.DateFormatter;
import com.galdeno.db.dao.Dao;
import com.galdeno.orm.helper.DatabaseHelper;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * @function 地图控制类
 */

public class MapController implements MapOverlayApi, BaiduMap.OnMapLoadedCallback {
    /**
     * Static, so every controller shares one set. loadIconNames fills it with the trimmed file
     * names from the img_product_type asset folder, storing each name as both key and value.
     * loadBitmap uses it only to test membership.
     */
    private static Map<String, String> productIcons = new HashMap<>();
    /**
     * Filled once in the constructor from the default display. The pixel sizes below come from its
     * width and height, and icon scaling uses its densityDpi.
     */
    protected DisplayMetrics metrics;
    public Context context;
    BaiduMap baiduMap;
    private MapManager mapManager;
    /**
     * Static lock shared by all instances. addTrackPoint holds its write lock while appending to
     * trackPoints.
     */
    static ReentrantReadWriteLock routeLock = new ReentrantReadWriteLock();
    /**
     * Two-point line drawn by drawArea and reused on later calls. clearRangeLine and clearMap set
     * it back to null, so the next drawArea creates a new overlay.
     */
    private Polyline rangeLine;
    com.calrolix.ffb.libbasemap.listener.InfoListener infoListener;
    /**
     * The single marker for the current device. It is null until placeDeviceMarker first runs, and
     * later positions move this marker rather than adding new ones.
     */
    Marker deviceMarker;
    /**
     * Taken when the map reports it has loaded, or fetched lazily on a position update. Screen
     * points from it feed isOffScreen.
     */
    private Projection projection;
    Overlay circleOverlay;
    // 信息框
    ViewGroup infoContainer;
    /**
     * Width given to the bubble's layout params, set in the constructor to three quarters of the
     * screen width.
     */
    int infoWidth = 0;
    /**
     * Defaults only. The constructor recomputes all four from the screen size and density.
     */
    private int iconSize = 60, labelWidth = 53, labelHeight = 40, iconMaxSize = 52;
    float zoomValue;
    // Spacing between markers for the current zoom, set by ZoomLevelListener.
    double markerSpacing;
    boolean cleared = false;
    /**
     * Null until setMapZoom. The same builder is reused for every bubble placement, and each use
     * overwrites its yOffset and position before build().
     */
    MapViewLayoutParams.Builder layoutBuilder = null;
    // 轨迹点集合
    List<LatLng> trackPoints = new ArrayList<>();
    /**
     * Both start outside the valid coordinate ranges (latitude up to 90, longitude up to 180). The
     * first real fix can therefore never equal them and is always treated as movement.
     */
    double lastLat = 100, lastLng = 365;
    Polyline trackLine;
    DeviceInfo lastDevice;
    private long pollIntervalMin = 10, pollIntervalMax = 1000;
    /**
     * When false, showInfoWindow hides the bubble instead of rebuilding it.
     */
    private boolean infoVisible = true;
    int circleRadius;
    double maxZoom = 20.0;
    /**
     * The viewport size used by isOffScreen and by bounds fitting. It is copied from infoContainer
     * while either value is still zero, so a container measured as 0 before layout is read again
     * on the next use.
     */
    private int containerWidth = 0;
    private int containerHeight = 0;
    /**
     * Set by addDeviceMarker to the inverse of its needFltData flag.
     */
    private boolean instantFit;
    private boolean selected = false;
    /**
     * Copy of the last route given to addDeviceMarker. clearMap empties it.
     */
    private List<DeviceInfo> deviceList = new ArrayList<>();
    private int listSize = 0;
    // 开始位置、结束位置图标
    private Marker startMarker, endMarker;
    TextView footerView;
    com.calrolix.ffb.libbasemap.listener.PlayProgressListener stateListener;
    /**
     * Stop points found by addDeviceMarker, keyed by the stop's start timestamp string, which is
     * also written into the point's sim id. clearMap empties both maps.
     */
    TreeMap<String, DeviceInfo> parkingInfos = new TreeMap<>();
    TreeMap<String, Marker> parkingMarkers = new TreeMap<>();

    // lbswifi
    TreeMap<String, DeviceInfo> lbsInfos = new TreeMap<>();
    TreeMap<String, Marker> lbsMarkers = new TreeMap<>();

    /**
     * Icon chosen for the current route in addDeviceMarker. When MapConfig.useDeviceIcon is set,
     * it is the first point's icon type.
     */
    Object listIcon;
    /**
     * Both are rebuilt on every showInfoWindow. The relative layout holds the vertical text column
     * and the right-aligned battery and signal icons.
     */
    private RelativeLayout relativeContainer;
    private LinearLayout containerLayout;
    TreeMap<String, DeviceInfo> pendingInfos = new TreeMap<>();
    List<String> keys = new ArrayList<>();
    TreeMap<String, Marker> pendingMarkers = new TreeMap<>();
    /**
     * Read by setOverlayVisible to decide whether the accumulated track is discarded before
     * playback resumes. Route loading, replay and playback toggling reset it to false.
     */
    boolean routeDirty = false;
    /**
     * Follow flag written by setFollowEnabled. showDeviceTrack pans to an off-screen fix only
     * while it is true.
     */
    boolean enabled = true;
    /**
     * Created by createBubble from setMapZoom. rebuildContainer adds views to it, so it must exist
     * before any bubble is shown.
     */
    LinearLayout bubbleView = null;
    /**
     * Last device rendered in the bubble. Its product type decides whether paramConfig has to be
     * looked up again.
     */
    public DeviceInfo currentInfo = null;
    /**
     * Display switches for the current product type. A non-zero field turns on the matching bubble
     * row.
     */
    UserTypeConfig.ShowParameterConfig paramConfig = new UserTypeConfig.ShowParameterConfig();
    private com.calrolix.ffb.libbasemap.listener.InfoWindowRenderer infoRenderer;
    /**
     * Built on the first showPointAt and then reused, with only the center and radius changed on
     * later calls.
     */
    CircleOptions circleOptions = null;
    /**
     * ARGB colors. The fill has alpha 0x50 and is translucent, while the stroke is fully opaque in
     * the same red.
     */
    int circleFillColor = 0x50DE180F;
    int circleStrokeColor = 0xFFDE180F;
    private int textColor = 0xff000000;
    /**
     * Device store opened with a suffix made from the hosting context's class name. The update
     * paths empty it before inserting, so it holds only the latest device, or the route's start
     * and end points.
     */
    Dao dao;

    /**
     * Private; instances come from create(Context). The context must be able to supply the window
     * service, assets and a database helper.
     */
    private MapController(Context context) {
        this.context = context;
        // 获取屏幕分辨率
        metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(metrics);
        int height = metrics.heightPixels, width = metrics.widthPixels;
        // Example: a 1080-pixel-wide screen gives 1080 * 3 / 4 = 810 pixels for the bubble.
        infoWidth = width * 3 / 4;
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        String controllerName = context.getClass().getSimpleName();
        dao = dbHelper.getDao(com.calrolix.ffb.libcomentity.AnnotatedKeyBuilder.class, DeviceInfo.class,
                "_" + controllerName);
        // "#0" formats a value with no decimals, which rounds it to a whole number before
        // parseInt. For 1080x1920 the label becomes 1080*35/540 = 70 wide and 1920*30/960 = 60
        // high.
        DecimalFormat df = new DecimalFormat("#0");
        labelWidth = Integer.parseInt(df.format((width * 35) / 540.0d));
        labelHeight = Integer.parseInt(df.format((height * 30) / 960.0d));
        // densityDpi / 160 is integer division before the multiply. 480 dpi gives 3 * 45 = 135,
        // while 240 dpi gives 1 * 45 = 45 because 1.5 is truncated.
        iconMaxSize = Integer.parseInt(df.format((metrics.densityDpi / 160) * 45));
        // Example: a 1920-pixel-high screen gives 1920 / 1280 * 60 = 90.
        iconSize = Integer.parseInt(df.format(height / 1280.0d * 60.0d));
        // Fills the shared icon name set before any marker is created, because loadBitmap falls
        // back to "01.png" for names that are not in it.
        loadIconNames("img_product_type");

    }

    @Override
    public void onMapLoaded() {
        // Captures the projection once the map can convert coordinates. Until then, the
        // position-update paths fetch it themselves.
        projection = baiduMap.getProjection();
    }

    @Override
    public void setTrafficEnabled(boolean traffic) {
        baiduMap.setTrafficEnabled(traffic);
    }

    @Override
    public void setInfoVisible(boolean flag) {
        infoVisible = flag;
    }

    /**
     * When off, a live device that leaves the screen no longer pulls the map after it.
     */
    @Override
    public void setFollowEnabled(boolean follow) {
        enabled = follow;
    }

    @Override
    public void setLabelsVisible(boolean flag) {
        // Label visibility is changed by LabelVisibilityTask on a new background thread, so this
        // returns before the change is applied.
        new Thread(new LabelVisibilityTask(this, flag)).start();
    }

    /**
     * Empties the previous relative layout, column and bubble, then nests a new vertical column in
     * a new relative layout inside bubbleView. It returns the column, which receives the text
     * rows. bubbleView must already exist, so createBubble has to have run.
     */
    private LinearLayout rebuildContainer() {
        if (relativeContainer != null) {
            relativeContainer.removeAllViews();
        }
        if (containerLayout != null) {
            containerLayout.removeAllViews();
        }
        if (bubbleView != null) {
            bubbleView.removeAllViews();
        }
        relativeContainer = new RelativeLayout(context);
        containerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.LEFT;
        // Leaves a 5-pixel gap on the left and right of the column inside the bubble.
        containerParams.setMargins(5, 0, 5, 0);
        containerLayout.setLayoutParams(containerParams);
        relativeContainer.setLayoutParams(containerParams);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        relativeContainer.addView(containerLayout);
        // Attaching here keeps the bubble holding only the latest rows, because the old children
        // were removed above.
        bubbleView.addView(relativeContainer);
        return containerLayout;
    }

    /**
     * Creates the device marker on first use, otherwise moves it and pans only when updateCenter
     * is set. The new marker is lowered to z-index 2 from the 30 that createMarker gives, so
     * track-point and stop markers draw above it.
     */
    public void placeDeviceMarker(double lat, double lng, boolean updateCenter, Object icon) {
        if (deviceMarker == null) {
            deviceMarker = createMarker(lat, lng, updateCenter, icon);
            deviceMarker.setZIndex(2);
        } else {
            moveMarker(updateCenter, deviceMarker, lat, lng);
        }
    }

    @Override
    public void refreshMarkers(boolean flag) {
        // Marker visibility is applied by MarkerVisibilityTask on a new background thread.
        new Thread(new MarkerVisibilityTask(this, flag)).start();
    }

    /**
     * 清除地图上的所有标识
     */
    @Override
    public void clearMap() {
        // 清除消息窗口
        if (bubbleView != null) {
            // Removal is posted to the bubble's own message queue, so it runs on the thread that
            // owns the view, after any pending layout work.
            bubbleView.post(new RemoveViewTask(this));
        }
        if (trackLine != null) {
            trackLine.remove();
        }
        trackLine = null;
        if (deviceMarker != null) {
            deviceMarker.remove();
        }
        deviceMarker = null;
        // baiduMap.clear() also removes the range line, circle, start/end and lbs markers; only
        // the range line field is reset, the others keep the old references.
        baiduMap.clear();
        rangeLine = null;
        // The stop maps, track points and route copy are emptied here, but lbsInfos and lbsMarkers
        // are left as they are.
        parkingInfos.clear();
        parkingMarkers.clear();
        trackPoints.clear();
        selected = false;
        deviceList.clear();
        if (mapManager != null) {
            // Stops and releases the route player that addDeviceMarker set up. The instance is
            // kept and reused by the next route.
            mapManager.release();
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindMarkerClick() {
        // One listener serves every marker. Markers carry a Bundle whose "macid" holds a sim id or
        // stop timestamp, and stop and signal markers add a "markerType" of "parking" or "lbsWifi"
        // so clicks can be told apart.
        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
    }

    @Override
    public void setContainer(ViewGroup container) {
        infoContainer = container;
    }

    /**
     * Lists the product icon folder. If listing throws, the stack trace is printed and the shared
     * set keeps its previous entries, because clear() runs only after list() succeeds.
     */
    private void loadIconNames(String baseName) {
        AssetManager manager = context.getAssets();
        try {
            String[] files = manager.list("img_product_type");
            productIcons.clear();
            for (int i = 0; i < files.length; i++) {
                productIcons.put(files[i].trim(), files[i].trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除线路
     */
    @Override
    public void clearRangeLine() {
        // Resetting the field means the next drawArea adds a fresh overlay instead of updating the
        // removed one.
        if (rangeLine != null) {
            rangeLine.remove();
            rangeLine = null;
        }
    }

    /**
     * Pans to the point with animation and keeps the current zoom.
     */
    public void animateTo(LatLng point) {
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(point);
        baiduMap.animateMapStatus(statusUpdate);
    }

    /**
     * 实时设备显示
     */
    public Overlay showDeviceTrack(DeviceInfo device, Object icon,
                                   int lineColor, boolean reposition, boolean track) {
        // Live-tracking path. It notifies the bubble, updates the marker and its motion color,
        // repositions the bubble, and on real movement extends the track and pans if the fix left
        // the screen. It always returns null.
        double lat = device.getLat();
        double lng = device.getLng();
        // The device callback is posted only while the bubble is attached to a parent, which means
        // it is currently shown.
        if (bubbleView != null && (ViewGroup) bubbleView.getParent() != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new DeviceInfoCallbackTask(this, device));
        }
        LatLng currPos = new LatLng(lat, lng);
        // First fix: the marker is created and centered on, and the bubble is attached to it
        // through updateInfoWindow.
        if (deviceMarker == null) {
            placeDeviceMarker(lat, lng, true, icon);
            updateInfoWindow(device);
        } else {
            deviceMarker.setPosition(currPos);
            // The motion state is parsed as a double and truncated, so "1.0" gives 1. A value of 0
            // keeps yellow and any other value gives green. Non-numeric text throws
            // NumberFormatException.
            int motionState = (int) Double.parseDouble(device
                    .getMotionState());
            int color = Color.parseColor("#E9CC2D");
            if (motionState != 0) {
                color = Color.parseColor("#62D962");
            }
            BitmapDescriptor allIcon = createIcon(icon, true, color, -1);
            // If no descriptor is produced, the marker keeps its previous icon.
            if (allIcon != null) {
                deviceMarker.setIcon(allIcon);
            }
        }
        deviceMarker.setToTop();
        // The bubble is lifted by the icon height so it sits above the marker. With rotateMarker
        // the anchor is centered, so only half the height minus 5 is used: a 60-pixel icon gives
        // 25.
        int h = deviceMarker.getIcon().getBitmap().getHeight();

        if (MapConfig.rotateMarker) {
            h = (h / 2) - 5;
        }
        MapViewLayoutParams params = layoutBuilder.yOffset(-h)
                .position(currPos).build();
        // 更新宽度
        params.width = infoWidth;
        if (bubbleView != null) {
            ViewGroup parent = (ViewGroup) bubbleView.getParent();
            if (parent != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                // Layout changes to the attached bubble are posted to the main looper, because
                // this method may run off the UI thread.
                handler.post(new SafeLayoutUpdateTask(this, parent, params));
            }
        }
        // 设备没有移动
        if ((lat == lastLat && lng == lastLng)) {
            return null;
        }
        // Returns the shared trackPoints list itself, so latlngs and trackPoints are the same
        // object.
        List<LatLng> latlngs = addTrackPoint(currPos);
        lastLat = lat;
        lastLng = lng;
        int count = latlngs.size();
        // A polyline needs two points, so the line is created on the second distinct fix and
        // updated in place after that.
        if (trackLine == null && count > 1) {
            PolylineOptions options = new PolylineOptions()
                    .width(10).color(lineColor)
                    .zIndex(0).points(latlngs);
            trackLine = (Polyline) baiduMap.addOverlay(options);
        } else if (trackLine != null && count > 1) {
            trackLine.setPoints(latlngs);
        }
        // When no projection exists yet, this call only fetches it, and off-screen checks begin
        // with the next fix.
        if (projection == null) {
            projection = baiduMap.getProjection();
        } else {
            Point point = projection.toScreenLocation(currPos);
            // Pans only when following is enabled. isOffScreen also returns false while no
            // container is set.
            if (enabled && point != null && isOffScreen(point)) {
                animateTo(currPos);
            }
        }
        return null;
    }

    /**
     * The only way to obtain an instance. Each call creates a separate controller with its own
     * state, but the icon set and route lock are shared.
     */
    public static MapController create(Context context) {
        MapController controller = new MapController(context);
        return controller;
    }

    @Override
    public void clearDevice() {
        // Records that the device was cleared. The next live fix then creates a new marker,
        // because the field is nulled below.
        cleared = true;
        // 清除地图上的设备
        if (deviceMarker != null) {
            deviceMarker.remove();
            deviceMarker = null;
        }
        // Emptying the points makes the next fix start a new track.
        trackPoints.clear();

        if (mapManager != null) {
            mapManager.release();
        }
    }

    @Override
    public void setMapZoom(BaiduMap baiduMap, float zoom) {
        // Stores the map used by almost every other method, so this call must come before them.
        this.baiduMap = baiduMap;
        // mapMode ties the bubble's position to a geographic coordinate, so it moves with the map.
        layoutBuilder = new MapViewLayoutParams.Builder()
                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(false);
        // Applies the requested starting zoom, subject to setAlpha's zoom-in-only check.
        setAlpha(zoom);
        baiduMap.setOnMapStatusChangeListener(new ZoomLevelListener(this));
        bindMarkerClick();
        // Creates the bubble last, after the listeners are registered.
        createBubble(context);
    }

    @Override
    public void setAlpha(float zoom) {
        // Does nothing until setMapZoom has supplied a map.
        if (baiduMap == null) {
            return;
        }
        // Returns when the map is already at or beyond the requested zoom. For example, at zoom 15
        // a request for 12 is ignored, while a request for 18 zooms to 18.
        if (baiduMap.getMapStatus().zoom >= zoom) {
            return;
        }
        MapStatusUpdate statusUpdate;
        // Values outside 0..20 are replaced by 17. At zoom 12, a request for 25 passes the check
        // above and zooms to 17.
        if (zoom < 0 || zoom > 20) {
            statusUpdate = MapStatusUpdateFactory.zoomTo(17);
        } else {
            statusUpdate = MapStatusUpdateFactory.zoomTo(zoom);
        }
        baiduMap.setMapStatus(statusUpdate);
    }

    @Override
    public void setMode(int aMapMode) {
        // The value is passed straight to the map as a map type constant.
        baiduMap.setMapType(aMapMode);
    }

    /**
     * 创建标记
     *
     * @param icon Integer 资源图标；String，asset图标名称
     */
    public Marker createMarker(double lat, double lng, boolean reposition, Object icon) {
        // Builds one marker at default icon size with z-index 30. If reposition is set, it pans
        // first.
        LatLng latlng = new LatLng(lat, lng);
        // Coordinates are truncated to ints, so any point with both values strictly between -1 and
        // 1 counts as unset, for example (0.5, -0.7). That zooms the map out to level 5.
        if ((int) lat == 0 && (int) lng == 0) {
            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.zoomTo(5);
            baiduMap.setMapStatus(statusUpdate);
        }
        if (reposition) {
            animateTo(latlng);
        }
        // Size -1 means the icon is capped at iconMaxSize, and showNumber is false with no fill
        // color.
        MarkerOptions markerOpts = new MarkerOptions().position(latlng).icon(createIcon(icon, false, 0, -1));
        Marker marker = (Marker) baiduMap.addOverlay(markerOpts);
        marker.setZIndex(30);
        return marker;
    }

    /**
     * 根据资源图标或assets图标文件名称，创建ImageView并生成标记图标
     */
    public BitmapDescriptor createIcon(Object icon, boolean showNumber, int fillColor, int size) {
        // Renders the icon through an ImageView so it can be size-capped before turning into a
        // descriptor. Integer values are drawable resources; anything else becomes an asset name
        // with ".png" appended.
        ImageView iv = new ImageView(context);
        iv.setAdjustViewBounds(true);
        // A negative size uses the screen-derived cap. Otherwise size is multiplied by the integer
        // density factor, so 20 at 480 dpi becomes 60 pixels.
        if (size < 0) {
            iv.setMaxWidth(iconMaxSize);
            iv.setMaxHeight(iconMaxSize);
        } else {
            DecimalFormat df = new DecimalFormat("#0");
            int scale = metrics.densityDpi / 160;
            size = Integer.parseInt(df.format((scale * size)));
            iv.setMaxWidth(size);
            iv.setMaxHeight(size);
        }
        if (icon instanceof Integer) {
            iv.setImageResource(((Integer) icon).intValue());
        } else {
            // An empty string is replaced by the default "01" icon. A null icon becomes
            // "null.png", which is missing from the asset set, so loadBitmap uses "01.png".
            if (icon instanceof String && TextUtils.isEmpty((String) icon)) {
                icon = "01";
            }
            iv.setImageBitmap(
                    loadBitmap(context, icon + ".png", showNumber, fillColor));
        }
        // The descriptor is produced from the view, so the max width and height set above decide
        // the marker size.
        return BitmapDescriptorFactory.fromView(iv);
    }

    /**
     * Formats epoch milliseconds as year-month-day hours:minutes:seconds in the default time zone.
     * A new formatter is made on each call.
     */
    private String formatTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void setEndpointsVisible(boolean showDevice) {
        // Only the start and end markers of the last route are affected. Either one may be absent.
        if (startMarker != null) {
            startMarker.setVisible(showDevice);
        }
        if (endMarker != null) {
            endMarker.setVisible(showDevice);
        }
    }

    /**
     * Loads a PNG from the img_product_type assets. Names not in the shared icon set are replaced
     * by "01.png" before opening. If opening or decoding throws, it calls itself again with
     * "01.png".
     */
    public static Bitmap loadBitmap(Context context, String icon, boolean showNumber,
                                    int fillColor) {
        Bitmap bitmap = null;
        AssetManager manager = context.getResources().getAssets();
        InputStream stream;
        try {
            String baseName = "img_product_type/";
            if (!productIcons.containsKey(icon)) {
                icon = "01.png";

            }
            // The path is built as folder plus file name, for example "img_product_type/01.png".
            stream = manager.open(baseName + icon);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = loadBitmap(context, "01.png", showNumber, fillColor);
        }
        return bitmap;
    }

    /*
    * 重新生成轨迹
    */
    @Override
    public void rebuildTrack() {
        // Replays the stored route from the start. The live track points are cleared first so the
        // replay redraws from empty. It does nothing when no route has been loaded.
        if (mapManager != null) {
            routeDirty = false;
            trackPoints.clear();
            mapManager.replay();
        }
    }

    /**
     * 创建消息气泡
     */
    public LinearLayout createBubble(Context context) {
        Context applicationContext = context.getApplicationContext();
        bubbleView = new BubbleLinearLayout(applicationContext);
        bubbleView.setOnClickListener(new ClearViewClickListener(this));
        return bubbleView;
    }

    /**
     * 更新标识
     */

    @Override
    public void updateDevice(DeviceInfo device, Object icon, boolean setCenter) {
        // Moves or creates the marker, replaces the stored record with this device and refreshes
        // the bubble position.
        placeDeviceMarker(device.getLat(), device.getLng(), setCenter, icon);
        dao.deleteAll();
        dao.insert(device);
        updateInfoWindow(device);
    }

    /**
     * Requires the device marker. The bubble is repositioned above the icon only when an info
     * container is set. In every case the marker is tagged with the device's sim id for click
     * handling.
     */
    private void updateInfoWindow(DeviceInfo device) {
        if (deviceMarker != null) {
            if (bubbleView != null) {
                int h = deviceMarker.getIcon().getBitmap().getHeight();
                if (MapConfig.rotateMarker) {
                    h = (h / 2) - 5;
                }
                MapViewLayoutParams params = layoutBuilder.yOffset(-h)
                        .position(deviceMarker.getPosition()).build();
                params.width = infoWidth;
                if (infoContainer != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Adding or updating the bubble view is posted to the main looper, because map
                    // views must be changed on the UI thread.
                    handler.post(new AddOrUpdateViewTask(this, params, device));
                }
            }
            Bundle txtBundle = new Bundle();
            // String concatenation turns a null sim id into "null" instead of leaving the value
            // unset.
            txtBundle.putString("macid", "" + device.getSim_id());
            deviceMarker.setExtraInfo(txtBundle);
        }
    }

    /**
     * 移动到指定位置
     */
    protected void moveMarker(boolean reposition, Marker marker,
                              LatLng latlng) {
        // Moves an existing marker, and pans to it only when reposition is set.
        marker.setPosition(latlng);
        if (reposition) {
            animateTo(latlng);

        }
    }

    /**
     * 移动到指定位置
     */
    protected void moveMarker(boolean reposition, Marker marker,
                              double lat, double lng) {
        moveMarker(reposition, marker, new LatLng(lat, lng));
    }

    // 移动到
    @Override
    public void moveTo(double lat, double lng) {
        // Same animated pan as animateTo, built from separate coordinates.
        MapStatusUpdate status_update = MapStatusUpdateFactory.newLatLng(
                new LatLng(lat, lng));
        baiduMap.animateMapStatus(status_update);
    }

    /**
     * 更新轨迹点
     */
    public List<LatLng> addTrackPoint(LatLng latlng) {
        // Appends under the shared write lock and returns the live list, not a copy. Callers that
        // read it see later additions.
        synchronized (routeLock.writeLock()) {
            try {
                routeLock.writeLock().lock();
                trackPoints.add(latlng);
            } finally {
                routeLock.writeLock().unlock();
            }
        }
        return trackPoints;
    }

    /**
     * 添加设备到地图（定位设备和实时更新位置设备）
     *
     * @param track    true，使用传入的图标
     * @param isManual true，按轨迹点描绘；false，实时显示
     */
    @Override
    public Overlay addDeviceOverlay(DeviceInfo device, int lineColor, int icon,
                                    boolean reposition, boolean track, boolean isManual) {
        // A different sim id from the previous call means another device. Its track is discarded,
        // the marker jumps to the new fix, the bubble follows, and the map pans there. On the very
        // first call lastDevice is null, so this block is skipped.
        if (lastDevice != null
                && !device.getSim_id().equals(lastDevice.getSim_id())) {
            trackPoints.clear();
            LatLng latlng = new LatLng(device.getLat(), device.getLng());
            if (deviceMarker != null) {
                deviceMarker.setPosition(latlng);
            }
            if (trackLine != null) {
                trackLine.remove();
                trackLine = null;

            }

            // The bubble is moved only when the marker has an icon, because the offset comes from
            // the icon bitmap's height.
            if (bubbleView != null && deviceMarker != null
                    && deviceMarker.getIcon() != null) {
                ViewGroup parent = (ViewGroup) bubbleView.getParent();
                int h = deviceMarker.getIcon().getBitmap().getHeight();
                if (MapConfig.rotateMarker) {
                    h = (h / 2) - 5;
                }
                MapViewLayoutParams params = layoutBuilder.yOffset(-h)
                        .position(latlng).build();
                params.width = infoWidth;
                if (parent != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new UpdateViewLayoutTask(this, parent, params, device));
                }
            }
            animateTo(latlng);
        }
        lastDevice = device;
        // -1 selects the default line color, red with alpha 0xaa (170 of 255).
        if (lineColor == -1) {
            lineColor = 0xaaff0000;
        }
        // isManual selects the route style, which adds track-point dots and pans freely. Otherwise
        // the live style is used, which honors the follow flag. When track is false,
        // MapConfig.useDeviceIcon decides between the device's own icon type and the given
        // resource.
        if (isManual) {
            if (track) {
                addTrackDevice(device, icon, lineColor, reposition, false);
            } else {
                addTrackDevice(device, MapConfig.useDeviceIcon ? device.getIconType() : Integer.valueOf(icon),
                        lineColor, reposition, false);
            }
        } else {
            if (track) {
                // The live path always receives the default red line color, so lineColor affects
                // only the route path.
                showDeviceTrack(device, icon, 0xaaff0000, reposition,
                        false);
            } else {
                showDeviceTrack(device, MapConfig.useDeviceIcon ? device.getIconType() : Integer.valueOf(icon),
                        0xaaff0000, reposition, false);
            }
        }
        // Keeps only the latest device in the store.
        dao.deleteAll();
        dao.insert(device);
        if (deviceMarker != null) {
            if (MapConfig.rotateMarker) {
                // Rotation needs a centered anchor so the icon spins in place. The heading is
                // turned into 360 minus the heading, so a heading of 90 gives a rotation of 270.
                deviceMarker.setAnchor(0.5f, 0.5f);
                deviceMarker.setRotate(360.0f - device.getHangxiang());
            }
            Bundle txtBundle = new Bundle();
            // Tags the marker with this device's sim id so a click can find the device.
            txtBundle.putString("macid", "" + device.getSim_id());
            deviceMarker.setExtraInfo(txtBundle);
        }
        return null;
    }

    /**
     * 描绘轨迹
     */
    public Overlay addTrackDevice(DeviceInfo device, Object icon,
                                  int lineColor, boolean reposition, boolean track) {
        // Route-style update. It places or moves the marker, repositions the bubble, and on a new
        // position extends a 6-pixel line, drops a centered track-point dot, and pans when the fix
        // is off-screen. Unlike the live path it ignores the follow flag.
        double lat = device.getLat();
        double lng = device.getLng();
        // The device notification is posted only while the bubble is attached.
        if (bubbleView != null && (ViewGroup) bubbleView.getParent() != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new DeviceInfoNotifyTask(this, device));
        }
        LatLng currPos = new LatLng(lat, lng);
        if (deviceMarker == null) {
            // Creates and centers on the marker the first time. Later fixes only move it, without
            // panning here.
            placeDeviceMarker(lat, lng, true, icon);
        } else {
            deviceMarker.setPosition(currPos);
        }
        deviceMarker.setToTop();
        int h = deviceMarker.getIcon().getBitmap().getHeight();

        if (MapConfig.rotateMarker) {
            h = (h / 2) - 5;
        }
        MapViewLayoutParams params = layoutBuilder.yOffset(-h)
                .position(currPos).build();
        params.width = infoWidth;
        if (bubbleView != null) {
            ViewGroup parent = (ViewGroup) bubbleView.getParent();
            if (parent != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new SafeViewLayoutTask(this, parent, params));
            }
        }
        // 设备没有移动
        if ((lat == lastLat && lng == lastLng)) {
            return null;

        }
        lastLat = lat;
        lastLng = lng;
        // Appended directly to the shared list, which is the same list the live path grows.
        trackPoints.add(currPos);
        int count = trackPoints.size();
        // The line is created once two points exist and is then updated with the full list on
        // every new fix.
        if (trackLine == null && count > 1) {
            PolylineOptions options = new PolylineOptions().width(6)
                    .color(lineColor).points(trackPoints);
            trackLine = (Polyline) baiduMap.addOverlay(options);
        } else if (trackLine != null) {
            trackLine.setPoints(trackPoints);
        }
        // A small dot at each distinct fix. The centered anchor puts the image's middle on the
        // coordinate.
        Marker marker = createMarker(lat, lng, false, R.mipmap.im_track_point);
        marker.setAnchor(0.5f, 0.5f);
        // Any error while projecting or checking the screen position is swallowed, so a failed pan
        // never interrupts the update.
        try {
            if (projection == null) {
                projection = baiduMap.getProjection();
            }
            Point point = projection.toScreenLocation(currPos);
            if (isOffScreen(point)) {
                animateTo(currPos);
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public Location correctLocation(Location lc) {
        // Converts a raw GPS (WGS-84) fix into the map's coordinate system. The given Location is
        // changed in place and returned.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(lc.getLatitude(), lc.getLongitude()));
        LatLng desLatLng = converter.convert();
        lc.setLatitude(desLatLng.latitude);
        lc.setLongitude(desLatLng.longitude);
        return lc;
    }

    /**
     * 判断坐标是否在视图之外
     */
    private boolean isOffScreen(Point screen) {
        // Treats infoContainer's size as the visible map area. Without a container it returns
        // false, so no automatic panning happens.
        if (infoContainer == null) {
            return false;
        }
        if (containerWidth == 0 || containerHeight == 0) {
            containerWidth = infoContainer.getWidth();
            containerHeight = infoContainer.getHeight();
        }
        // Edges count as off-screen. With a width of 1080, x = 0 and x = 1080 both return true,
        // while x = 1 and x = 1079 return false.
        if ((screen.x <= 0 || screen.y <= 0) || (screen.x >= containerWidth ||
                screen.y >= containerHeight)) {
            return true;
        }
        return false;
    }

    /**
     * 手动添加标记
     *
     * @param lineColor   路线颜色
     * @param point1      开始点图标
     * @param point2      结束点图标
     * @param marker      轨迹图标
     * @param needFltData true，生成停泊点
     */
    @Override
    public Marker addDeviceMarker(List<DeviceInfo> deviceList,
                                  int lineColor, int point1, int point2, Object marker, boolean needFltData) {
        // Clears the map, then draws a stored route as a dotted line with start and end markers.
        // It optionally marks stops and fits the view. It also gives the points to MapManager for
        // playback and to a background AddItemsTask. With fewer than 2 points it returns right
        // after clearing. It always returns null.
        List<LatLng> points = new ArrayList<>();
        clearMap();
        listSize = deviceList.size();
        if (listSize < 2) {
            return null;
        }
        // With device icons enabled, the first point's icon type overrides the given marker icon
        // for the whole route.
        if (MapConfig.useDeviceIcon) {
            marker = deviceList.get(0).getIconType();
        }
        listIcon = marker;
        this.deviceList.addAll(deviceList);
        routeDirty = false;
        // The manager and its callbacks are created once per controller. Later routes reuse them
        // after clearTrack below.
        if (mapManager == null) {
            mapManager = new MapManager();
            mapManager.setMapCallback(new MapStateCallback(this));
            mapManager.setDeviceCallback(new DeviceClickCallback(this));
        }
        dao.deleteAll();
        // The whole list is handed to AddItemsTask on a new thread. The start and end inserts
        // later in this method may run while that task is still working.
        new Thread(new AddItemsTask(this, deviceList)).start();
        DeviceInfo info;
        LatLng temp;
        LatLngBounds bounds;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        mapManager.clearTrack();
        long tempTime = 0, deltaTime = 0;
        for (int i = 0; i < deviceList.size(); i++) {
            info = deviceList.get(i);
            temp = new LatLng(info.getLat(), info.getLng());
            builder = builder.include(temp);
            points.add(temp);
            mapManager.addTrackPoint(info);
            // 停泊点处理（历史轨迹）
            if (needFltData) {
                // Consecutive timestamps are compared. A gap of at least 5 whole minutes turns the
                // later point into a stop. Example: 10:00:00 then 10:07:30 gives 450000 ms, which
                // is 7 minutes, so it is a stop. A gap of 4m59s gives 4, so it is not.
                long currTime = info.getDatetime();
                deltaTime = currTime - tempTime;
                long delta = deltaTime / 1000 / 60;
                // tempTime is 0 only before the first point, so the first point can never become a
                // stop.
                if (tempTime != 0 && delta >= 5) {
                    // The caller's DeviceInfo is changed in place: it is flagged as a my-location
                    // point, its heading is zeroed, and its user name becomes the stop text with
                    // duration, start and end times. showInfoWindow then prints that text without
                    // a prefix.
                    info.setMyLoc(true);
                    info.setEnable(true);
                    info.setExpire(false);
                    info.setHangxiang(0);
                    info.setUser_name(String.format(context.getString(R.string.str_stay_point),
                            DateFormatter.getInstance().formatDuration(context, deltaTime)) + "\n" +
                            String.format(
                                    context.getString(R.string.str_stay_start),
                                    formatTime(tempTime))
                            + "\n"
                            + String.format(
                            context.getString(R.string.str_stay_end),
                            formatTime(currTime)));
                    // 停泊记录集合
                    info.setSim_id(tempTime + "");
                    parkingInfos.put(info.getSim_id(), info);
                    // 地图标记
                    Marker mk = createMarker(info.getLat(), info.getLng(),
                            false, R.mipmap.im_parking);
                    Bundle txtBundle = new Bundle();
                    txtBundle.putString("macid", "" + info.getSim_id());
                    txtBundle.putString("markerType", "parking");
                    mk.setExtraInfo(txtBundle);
                    parkingMarkers.put(info.getSim_id(), mk);
                }
                tempTime = currTime;
            }
        }
        // -1 falls back to solid red for the route line.
        if (lineColor == -1) {
            lineColor = Color.RED;
        }
        // The route line is not kept in a field, so it is removed only by clearing the whole map.
        PolylineOptions lineOptions = new PolylineOptions().dottedLine(true)
                .width(5).zIndex(0).color(lineColor).points(points);
        baiduMap.addOverlay(lineOptions);
        // 开始位置
        if (point1 != 0) {
            // Start marker at the first point, using the point1 icon. That point is also written
            // to the store.
            info = deviceList.get(0);
            startMarker = createMarker(info.getLat(), info.getLng(), false, point1);
            Bundle txtBundle = new Bundle();
            txtBundle.putString("macid", "" + info.getSim_id());
            startMarker.setExtraInfo(txtBundle);
            dao.insert(info);
        }
        // 终点位置
        if (point1 != 0) {
            // End marker at the last point, using the point2 icon. That point is also written to
            // the store.
            info = deviceList.get((deviceList.size() - 1));
            endMarker = createMarker(info.getLat(), info.getLng(), false, point2);
            Bundle txtBundle = new Bundle();
            txtBundle.putString("macid", "" + info.getSim_id());
            endMarker.setExtraInfo(txtBundle);
            dao.insert(info);
        }
        // Without a container there is no viewport size, so the route is drawn but the view is not
        // fitted.
        if (infoContainer == null) {
            return null;
        }
        if (containerWidth == 0 || containerHeight == 0) {
            containerWidth = infoContainer.getWidth();
            containerHeight = infoContainer.getHeight();
        }
        bounds = builder.build();
        // Fits all route points inside the container's pixel size.
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngBounds(bounds, containerWidth, containerHeight);
        // Posted to the container, so the camera moves after the view has been laid out.
        infoContainer.post(new AnimateMapTask(this, status));
        instantFit = !needFltData;
        return null;
    }

    /**
     * 设置事件监听
     */
    @Override
    public void setStateListener(com.calrolix.ffb.libbasemap.listener.PlayProgressListener listener) {
        stateListener = listener;
    }

    /**
     * @param deviceList 设备列表
     * @param setSignal  true：调整地图范围以显示全部标记
     */
    @Override
    public void showDeviceList(List<DeviceInfo> deviceList,
                               int Wifimarker, int Bmarker, boolean setSignal) {
        DeviceInfo info;
        Marker marker;
        LatLngBounds bounds;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < deviceList.size(); i++) {
            info = deviceList.get(i);
            if (info.getSetSignalType().equals("16")) {
                marker = createMarker(info.getLat(), info.getLng(), false,
                        Wifimarker);
            } else if (info.getSetSignalType().equals("1")) {
                marker = createMarker(info.getLat(), info.getLng(), false,
                        Bmarker);
            } else {
                marker = createMarker(info.getLat(), info.getLng(), false, R.mipmap.im_lbs);
            }
            // Matches createMarker's default z-index.
            marker.setZIndex(30);
            Bundle txtBundle = new Bundle();
            txtBundle.putString("macid", "" + info.getSim_id());
            txtBundle.putString("markerType", "lbsWifi");
            marker.setExtraInfo(txtBundle);
            lbsMarkers.put(info.getSim_id(), marker);
            lbsInfos.put(info.getSim_id(), info);
            // Bounds are collected only when fitting was requested.
            if (setSignal) {
                builder = builder.include(marker.getPosition());
            }
        }
        if (!setSignal) {
            return;
        }
        if (infoContainer == null) {
            return;
        }
        if (containerWidth == 0 || containerHeight == 0) {
            containerWidth = infoContainer.getWidth();
            containerHeight = infoContainer.getHeight();
        }
        bounds = builder.build();
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory
                .newLatLngBounds(bounds, containerWidth, containerHeight);
        // Posted to the container, so the camera change runs on its thread after layout.
        infoContainer.post(new AnimateMapStatusTask(this, statusUpdate));
    }

    /**
     * 显示或隐藏路线
     */
    @Override
    public void setOverlayVisible(boolean visible) {
        // If the track was marked dirty, the accumulated live points and their line are dropped
        // before playback is toggled, so playback redraws from empty.
        if (trackPoints != null && !trackPoints.isEmpty() && routeDirty) {
            trackPoints.clear();
            if (trackLine != null) {
                trackLine.remove();
                trackLine = null;
            }
        }
        if (mapManager != null) {
            routeDirty = false;
            // Starts or pauses the route player and clears the dirty flag.
            mapManager.setPlaying(visible);
        }
    }

    /**
     * 设置刷新时间间隔
     */
    @Override
    public void setRefreshInterval(long interval) {
        // The interval is passed to the player as its speed. There is no effect before a route has
        // been loaded.
        if (mapManager != null) {
            mapManager.setSpeed(interval);
        }
    }

    /**
     * 位置气泡消息框
     */
    public void showInfo(View anchor, DeviceInfo info) {
        // Shows the bubble contents for the device using the controller's own context.
        showInfoWindow(this.context, info);
    }

    /**
     * 显示半径
     */
    @Override
    public void showPointAt(double lat, double lng, int radius) {
        // Pans to the point and draws one circle there, replacing any earlier circle. The radius
        // is also kept in circleRadius.
        LatLng latlng = new LatLng(lat, lng);
        animateTo(latlng);
        if (circleOptions == null) {
            circleOptions = new CircleOptions().fillColor(circleFillColor)
                    .center(latlng).zIndex(0).stroke(new Stroke(2, circleStrokeColor));
        }
        // The stored options are reused, so only the center and radius change between calls.
        circleOptions.center(latlng);
        circleOptions.radius(radius);
        if (circleOverlay != null) {
            circleOverlay.remove();
            circleOverlay = null;
        }
        circleOverlay = baiduMap.addOverlay(circleOptions);
        circleRadius = radius;
    }


    /**
     * 添加地图点击事件
     */
    @Override
    public void setMapClickListener(com.calrolix.ffb.libbasemap.listener.OnMapPointClickListener listener) {
        // Every map tap is routed through MapClickHandler, which receives both this controller and
        // the caller's listener.
        baiduMap.setOnMapClickListener(new MapClickHandler(this, listener));
    }

    /**
     * 显示气泡消息框
     */
    public synchronized void showInfoWindow(Context context, final DeviceInfo device) {
        // Synchronized so two calls cannot rebuild the bubble's views at the same time. When info
        // is turned off, the bubble is hidden and nothing is rebuilt.
        if (!infoVisible && bubbleView != null) {
            bubbleView.setVisibility(View.GONE);
            return;
        }
        final Context applicationContext = context.getApplicationContext();
        // Every call starts from an empty column, so rows are never added twice.
        LinearLayout container = rebuildContainer();
        // A custom renderer replaces all of the default rows. Neither the POI lookup nor the
        // footer is added in that case.
        if (infoRenderer != null) {
            infoRenderer.render(container, device);
            return;
        }
        // The display config is looked up again on the first call, when the config is null, or
        // when the device has a product type different from the previous device. It is found by
        // the name column equal to the product type. A null result switches to the reduced rows
        // further down.
        if (currentInfo == null || paramConfig == null || (!TextUtils.isEmpty(device.getProduct_type()) && !device.getProduct_type().equals(currentInfo.getProduct_type()))) {
            paramConfig = DaoProvider.getInstance(applicationContext).getParameterConfigs().findFirstWhere(new UserTypeConfig.ShowParameterConfig(), new String[]{"name"}, new String[]{device.getProduct_type()}, null, null, null);
        }
        currentInfo = device;
        String motionState = device.getMotionState();
        // For motion state "2", a direction text built from speed and heading is appended in
        // brackets. The "[" check stops repeat calls on the same device object from appending it
        // again.
        if (!TextUtils.isEmpty(motionState) && motionState.equals("2")) {
            String hangxiang = com.calrolix.ffb.libbasemap.common.DirectionUtils.getMotionText(applicationContext, Double.parseDouble(device.getSu()), device.getHangxiang());
            String formatHang = device.getMotionDescription() + "[" + hangxiang + "]";
            if (!device.getMotionDescription().contains("[")) {
                device.setMotionDescription(formatHang);
            }
        }

        TextView userNameText = null;
        TextView statusText = null;
        if (!TextUtils.isEmpty(device.getUser_name())) {
            userNameText = new TextView(applicationContext);
            // My-location points, such as stops, show their prepared text as it is. Other devices
            // get a name label prefix.
            if (device.isMyLoc()) {
                userNameText.setText(device.getUser_name());
            } else {
                userNameText.setText(String.format(applicationContext.getString(R.string.com_name) + ":%s", device.getUser_name()));
            }
            userNameText.setTextColor(this.textColor);
            container.addView(userNameText);
        }
        // The status-number fields are comma separated and read by fixed index up to 20. Indexes
        // used by config flags that are missing read as empty.
        String[] statenumberarray = new String[0];
        if (device.getStatenumber() != null) {
            statenumberarray = device.getStatenumber().split(",");
        }
        // Pads the array to 16 entries so indexes 0 to 15 below are always valid. Example: "12,34"
        // becomes ["12", "34", "", ...] with 14 empty strings.
        if (statenumberarray.length < 16) {
            String[] padded = new String[16];
            Arrays.fill(padded, "");
            System.arraycopy(statenumberarray, 0, padded, 0, statenumberarray.length);
            statenumberarray = padded;
        }
        // With extra config data, the status row is shown when "showStatus" is missing, empty or
        // "1", but never for my-location points.
        if (paramConfig != null && paramConfig.ExtData != null && !paramConfig.ExtData.isEmpty()) {
            String isShowStatus = (String) paramConfig.ExtData.get("showStatus");
            if ((TextUtils.isEmpty(isShowStatus) || isShowStatus.equals("1")) && !device.isMyLoc()) {
                statusText = new TextView(applicationContext);
                statusText.setText(String.format(applicationContext.getString(R.string.str_statue_map), device.getMotionDescription()));
                statusText.setTextColor(this.textColor);
                container.addView(statusText);
            }
        } else if (!device.isMyLoc()) {
            statusText = new TextView(applicationContext);
            statusText.setText(String.format(applicationContext.getString(R.string.str_statue_map), device.getMotionDescription()));
            statusText.setTextColor(this.textColor);
            container.addView(statusText);
        }
        TextView describeText = null;
        if (!TextUtils.isEmpty(device.getDescribe())) {
            describeText = new TextView(applicationContext);
            // A "ChargingState" entry in the description map replaces the raw description with a
            // charging or not-charging line. The "Charging" test is case-sensitive.
            Map<String, String> map = device.getDescribeMap();
            if (map != null && map.size() > 0) {
                String ChargingState = map.get("ChargingState");
                describeText.setText(!TextUtils.isEmpty(ChargingState) ? String.format(applicationContext.getString(R.string.str_charger), applicationContext.getString(ChargingState.contains("Charging") ? R.string.com_charging : R.string.com_uncharged)) : device.getDescribe());
            } else {
                String describe = device.getDescribe();
                describeText.setText(describe);
            }

            describeText.setTextColor(this.textColor);
            container.addView(describeText);
        }
        if (paramConfig != null) {
            LogUtils.debug("showParameterConfig", paramConfig.toString());
            // Status is a flag string read one character at a time: 0 ACC, 1 guard, 2 oil circuit,
            // 3 charger, 4 door, 6 main power, 7 defend. Each enabled row needs its character to
            // exist.
            String status = device.getStatus();
            TextView tv;
            if (paramConfig.acc != 0) {
                tv = new TextView(applicationContext);
                // ACC shows on only when flag 0 is "1" and the motion state is not "0".
                tv.setText(String.format(applicationContext.getString(R.string.str_acc),
                        applicationContext.getString(status.substring(0, 1).equals("1") && (!device.getMotionState().equals("0")) ? R.string.str_on : R.string.str_off)));
                tv.setTextColor(textColor);
                container.addView(tv);
            }
            String guard = "";
            boolean isShowDefend = MapConfig.showDefend;
            // In defend mode the row is on by default. It is hidden only when the config's
            // "Defend" entry is "0". A missing entry becomes the string "null", which still shows
            // the row.
            if (isShowDefend) {
                guard = "1";
                if (paramConfig.ExtData != null && !paramConfig.ExtData.isEmpty()) {
                    guard = paramConfig.ExtData.get("Defend") + "";
                }
                if (!TextUtils.isEmpty(guard) && guard.equals("0")) {

                } else {
                    // The defend flag is character 7. A string shorter than 8 characters reads as
                    // "0" and shows disarmed.
                    String mstr = status.length() >= 8 ? status.substring(7, 8) : "0";
                    TextView tvfefend = new TextView(applicationContext);
                    tvfefend.setText(String.format(applicationContext.getString(R.string.str_guard),
                            applicationContext.getString(mstr.equals("1") ? R.string.str_fortification : R.string.str_disarm)));
                    tvfefend.setTextColor(textColor);
                    container.addView(tvfefend);
                }
            } else if (paramConfig.guard != 0) {
                TextView tvfefend = new TextView(applicationContext);
                tvfefend.setText(String.format(applicationContext.getString(R.string.str_guard),
                        applicationContext.getString(status.substring(1, 2).equals("1") ? R.string.str_fortification : R.string.str_disarm)));
                tvfefend.setTextColor(textColor);
                container.addView(tvfefend);
            }

            if (paramConfig.latlngNumber != 0) {
                TextView tvlatlng = new TextView(applicationContext);
                // Longitude is passed first and latitude second to the format string.
                tvlatlng.setText(String.format(applicationContext.getString(R.string.basemapdesn_lat_lon), device.getLng() + "", device.getLat() + ""));
                tvlatlng.setTextColor(textColor);
                container.addView(tvlatlng);
            }

            if (paramConfig.oilElec != 0) {
                TextView tvoil = new TextView(applicationContext);
                // Character 2 gives the oil circuit and character 6 the main power, each shown as
                // connected or disconnected.
                String strOlc = status.substring(2, 3);
                strOlc = String.format(applicationContext.getString(strOlc.equals("1") ? R.string.str_connect : R.string.str_to_break_off));
                String strAc = status.substring(6, 7);
                strAc = String.format(applicationContext.getString(strAc.equals("1") ? R.string.str_connect : R.string.str_to_break_off));
                strOlc = String.format(applicationContext.getString(R.string.str_oil_way), strOlc);
                strAc = String.format(applicationContext.getString(R.string.str_the_main_power), strAc);
                tvoil.setText(String.format(applicationContext.getString(R.string.str_oilElec), strOlc + "," + strAc));
                tvoil.setTextColor(textColor);
                container.addView(tvoil);
            }

            if (paramConfig.charger != 0) {
                TextView tvcharger = new TextView(applicationContext);
                String strCharger = status.substring(3, 4);
                tvcharger.setText(String.format(applicationContext.getString(R.string.str_charger), applicationContext.getString(strCharger.equals("1") ? R.string.str_on : R.string.str_off)));
                tvcharger.setTextColor(textColor);
                container.addView(tvcharger);
            }

            if (paramConfig.door != 0) {
                TextView doorTextView = new TextView(applicationContext);
                String doorString = status.substring(4, 5);
                doorTextView.setText(String.format(applicationContext.getString(R.string.str_door), applicationContext.getString(doorString.equals("1") ? R.string.str_on : R.string.str_off)));
                doorTextView.setTextColor(textColor);
                container.addView(doorTextView);
            }

            if (paramConfig.milNumber != 0) {
                TextView milNumberTitle = new TextView(applicationContext);
                // Fields 0 to 3 of the status-number list give mileage, oil, weight and the first
                // temperature.
                milNumberTitle.setText(String.format(applicationContext.getString(R.string.str_milNumber), statenumberarray[0]));
                milNumberTitle.setTextColor(textColor);
                container.addView(milNumberTitle);
            }

            if (paramConfig.oilNumber != 0) {
                TextView oilNumberTitle = new TextView(applicationContext);
                oilNumberTitle.setText(String.format(applicationContext.getString(R.string.str_oilNumber), statenumberarray[1]));
                oilNumberTitle.setTextColor(textColor);
                container.addView(oilNumberTitle);
            }
            if (paramConfig.weightNumber != 0) {
                TextView weightNumberTitle = new TextView(applicationContext);
                weightNumberTitle.setText(String.format(applicationContext.getString(R.string.str_weightNumber), statenumberarray[2]));
                weightNumberTitle.setTextColor(textColor);
                container.addView(weightNumberTitle);
            }
            if (paramConfig.tempcNumber != 0) {
                TextView tempcNumberTitle = new TextView(applicationContext);
                // The four temperatures come from fields 3, 11, 12 and 13, joined with commas.
                tempcNumberTitle.setText(String.format(applicationContext.getString(R.string.str_tempcNumber), statenumberarray[3] + "," + statenumberarray[11] + "," + statenumberarray[12] + "," + statenumberarray[13]));
                tempcNumberTitle.setTextColor(textColor);
                container.addView(tempcNumberTitle);
            }
            LinearLayout power = null;
            // Battery and signal icons go in a right-aligned row inside the relative layout,
            // beside the text column instead of inside it.
            if (paramConfig.betteryVNumber != 0) {
                // Battery
                power = new LinearLayout(applicationContext);
                RelativeLayout.LayoutParams powerParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                powerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                power.setLayoutParams(powerParams);
                relativeContainer.addView(power);
                TextView betteryVolume = new TextView(applicationContext);
                String betteryVolume_str = statenumberarray[4];
                String ed = "%";
                try {
                    // Values above 100 are voltages offset by 100 and shown with one decimal:
                    // 112.46 becomes "12.5V". Otherwise the value is a percentage rounded to a
                    // whole number: 87.6 becomes "88%". If parsing fails, the raw text is kept
                    // with "%".
                    double volume = Double.parseDouble(betteryVolume_str);
                    if (volume > 100) {
                        ed = "V";
                        volume = volume - 100;
                        DecimalFormat df = new DecimalFormat("#0.0");
                        betteryVolume_str = df.format(volume);
                    } else {
                        DecimalFormat df = new DecimalFormat("#0");
                        betteryVolume_str = df.format(volume);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 电池参数
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = labelWidth;
                layoutParams.height = labelHeight;
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                betteryVolume.setPadding(5, 5, 5, 5);
                betteryVolume.setGravity(Gravity.CENTER);
                betteryVolume.setLayoutParams(layoutParams);
                betteryVolume.setText(betteryVolume_str + ed);
                betteryVolume.setTextColor(textColor);
                // A small text size so the value fits inside the fixed-size battery background.
                betteryVolume.setTextSize(7);
                betteryVolume.setBackgroundResource(R.mipmap.im_electric);
                power.addView(betteryVolume);
            }
            if (paramConfig.powerVNumber != 0) {
                TextView powerVNumber = new TextView(applicationContext);
                powerVNumber.setText(String.format(applicationContext.getString(R.string.str_powerVNumber), statenumberarray[5]));
                powerVNumber.setTextColor(textColor);
                container.addView(powerVNumber);
            }
            if (paramConfig.gpscountNumber != 0) {
                TextView gpscountNumber = new TextView(applicationContext);
                gpscountNumber.setText(String.format(applicationContext.getString(R.string.str_gpscountNumber), statenumberarray[6]));
                gpscountNumber.setTextColor(textColor);
                container.addView(gpscountNumber);
            }
            if (paramConfig.gsmlevelNumber != 0) {
                // Reuses the right-aligned row if the battery row already created it, so both
                // icons share one row.
                if (power == null) {
                    power = new LinearLayout(applicationContext);
                    RelativeLayout.LayoutParams powerParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    powerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    power.setLayoutParams(powerParams);
                    relativeContainer.addView(power);
                }

                int image = R.mipmap.im_gsm_s1;
                double d;
                try {
                    // Signal level from field 7. Up to 0 or unparsable shows level 1, below 40
                    // level 2, 40 to 59 level 3, 60 to 79 level 4, and 80 or more level 5. For
                    // example, 55 shows level 3.
                    d = Double.parseDouble(statenumberarray[7]);
                    if (d > 0 && d < 40) {
                        image = R.mipmap.im_gsm_s2;
                    } else if (d >= 40 && d < 60) {
                        image = R.mipmap.im_gsm_s3;
                    } else if (d >= 60 && d < 80) {
                        image = R.mipmap.im_gsm_s4;
                    } else if (d >= 80) {
                        image = R.mipmap.im_gsm_s5;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = labelWidth;
                layoutParams.height = labelHeight;
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ImageView gsmImage = new ImageView(applicationContext);
                gsmImage.setPadding(5, 5, 5, 5);
                gsmImage.setLayoutParams(layoutParams);
                gsmImage.setImageResource(image);
                power.addView(gsmImage);
            }

            if (paramConfig.Clockwise != 0) {
                TextView ClockwiseTextView = new TextView(applicationContext);
                String Clockwisestr = statenumberarray[8];
                // Field 8 is "1" for forward. Any other value, including the empty padding, shows
                // reverse.
                ClockwiseTextView.setText(String.format(applicationContext.getString(R.string.str_clockwise), applicationContext.getString(Clockwisestr.equals("1") ? R.string.com_forward : R.string.com_reverse)));

                ClockwiseTextView.setTextColor(textColor);
                container.addView(ClockwiseTextView);
            }

            if (paramConfig.vehicle != 0) {
                TextView vehicleTextView = new TextView(applicationContext);
                String vehiclestr = statenumberarray[9];
                vehicleTextView.setText(String.format(applicationContext.getString(R.string.str_vehicle_status), vehiclestr));

                vehicleTextView.setTextColor(textColor);
                container.addView(vehicleTextView);
            }

            if (paramConfig.lockcnt != 0) {
                TextView vehicleTextView = new TextView(applicationContext);
                String vehiclestr = statenumberarray[10];
                vehicleTextView.setText(String.format(applicationContext.getString(R.string.str_lockcnt), vehiclestr));
                vehicleTextView.setTextColor(textColor);
                container.addView(vehicleTextView);
            }

            if (paramConfig.heightNumber != 0) {
                TextView heightNumber = new TextView(applicationContext);
                heightNumber.setText(String.format(applicationContext.getString(R.string.str_heightNumber), statenumberarray[14]));
                heightNumber.setTextColor(textColor);
                container.addView(heightNumber);
            }

            if (paramConfig.SignalType != 0) {
                TextView SignalTypeTextView = new TextView(applicationContext);
                String SignalType = "Unknown";
                String SignalTypeString = statenumberarray[15];
                // Field 15 maps "0", "1" and "16" to a named location type. Any other value keeps
                // "Unknown".
                if (SignalTypeString.equals("0")) {
                    SignalType = applicationContext.getString(R.string.com_loc_type_beidou);
                } else if (SignalTypeString.equals("1")) {
                    SignalType = "WIFI";
                } else if (SignalTypeString.equals("16")) {
                    SignalType = "LBS";
                }
                SignalTypeTextView.setText(String.format(applicationContext.getString(R.string.str_signalType), SignalType));
                SignalTypeTextView.setTextColor(textColor);
                container.addView(SignalTypeTextView);
            }
        }
        // Lamp details are added only when the status row exists and the list has at least 21
        // fields. Field 19 is appended to the status row as a mode, and field 20 picks the
        // frequency: "3" and "2" have their own values and anything else gets the lowest.
        if (statusText != null && MapConfig.showLampInfo) {
            if (statenumberarray.length >= 21) {
                String LampString = statenumberarray[19];
                String lightingState = LampString.equals("0") ? "常灭" : (LampString.equals("1") ? "常亮" : "自动");
                statusText.setText(statusText.getText().toString().trim() + "," + lightingState);
                LampString = statenumberarray[20];
                lightingState = LampString.equals("3") ? "120f/s" : (LampString.equals("2") ? "60f/s" : "20f/s");

                TextView tvCharger = new TextView(applicationContext);
                tvCharger.setText(String.format("频率:%s", lightingState));
                tvCharger.setTextColor(textColor);
                container.addView(tvCharger);
            }


        }
        // Non-my-location devices get time rows. With a config there are two rows, signal time and
        // location time. Without one there is a single time row with a different label.
        if (!device.isMyLoc()) {
            TextView tmText = new TextView(applicationContext);
            tmText.setTextColor(textColor);
            container.addView(tmText);
            if (paramConfig != null) {
                tmText.setText(String.format(applicationContext.getString(R.string.str_map_signal_time), formatTime(device.getHeart_time())));
                TextView locTextView = new TextView(applicationContext);
                locTextView.setText(String.format(applicationContext.getString(R.string.str_loc_map), formatTime(device.getSys_time())));
                locTextView.setTextColor(textColor);
                container.addView(locTextView);
            } else {
                tmText.setText(String.format(applicationContext.getString(R.string.str_map_time), formatTime(device.getHeart_time())));
            }
        }
        // The footer is created once and reused. It can be added to the new column because
        // rebuildContainer already removed it from the old one.
        if (footerView == null) {
            footerView = new TextView(applicationContext);
            footerView.setTextColor(textColor);
            footerView.setTag(0);
        }
        container.addView(footerView);
        // Starts a POI lookup for the device's position. The result is handled by
        // AddressQueryCallback.
        PoiRequest.queryPoi(applicationContext, false, device.getLat(), device.getLng(), "BAIDU", new AddressQueryCallback(this));
    }

    @Override
    public void drawArea(double lat1, double lng1,
                         double lat2, double lng2, BaiduMap baiduMap,
                         int lineColor, boolean setSignal) {
        // Draws one line between the two points, reusing the existing line when there is one. It
        // uses the map passed in, not the stored field, and fits the view to both points only when
        // setSignal is true and a container exists.
        LatLng temp1 = new LatLng(lat1, lng1);
        LatLng temp2 = new LatLng(lat2, lng2);

        List<LatLng> points = new ArrayList<>();
        points.add(temp1);
        points.add(temp2);
        if (rangeLine == null) {
            PolylineOptions lineOptions = new PolylineOptions().width(4).color(lineColor).points(points);
            rangeLine = (Polyline) baiduMap.addOverlay(lineOptions);
        } else {
            rangeLine.setPoints(points);
        }
        if (!setSignal) {
            return;
        }
        if (infoContainer == null) {
            return;
        }
        if (containerWidth == 0 || containerHeight == 0) {
            containerWidth = infoContainer.getWidth();
            containerHeight = infoContainer.getHeight();
        }
        // Bounds made from just the two endpoints, fitted into the container's pixel size.
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(temp1).include(temp2).build(), containerWidth, containerHeight);
        // The animation is posted to the container so it runs on its thread after layout.
        infoContainer.post(new AnimateBaiduMapTask(this, baiduMap, status));

    }

}
