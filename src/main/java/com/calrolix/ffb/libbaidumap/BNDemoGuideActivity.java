/*
 * Hosts the Baidu navigation SDK's route-guidance view with the screen kept on. It forwards every
 * lifecycle, back-key, key and configuration event to the IBNRouteGuideManager. The route plan
 * node and destination entity arrive as serializable intent extras. The checkbox listener is
 * installed in onCreate. showNavChooseDialog opens a bottom popup whose buttons receive launch
 * listeners. The open* helpers build the URI intents that hand a destination to external map apps.
 */
package com.calrolix.ffb.libbaidumap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.calrolix.ffb.libbaidumap.entity.NaviEntityLatLng;
import com.calrolix.ffb.libbaidumap.util.DialogUtils;

public class BNDemoGuideActivity extends Activity implements View.OnClickListener {
    /**
     * Stays null when the intent carries no extras. It is filled in onCreate.
     */
    NaviEntityLatLng naviEntity;
    private View naviView;
    IBNRouteGuideManager routeGuideManager;
    PopupWindow popupWindow;

    private BNRoutePlanNode routePlanNode = null;
    private LinearLayout navContainer;
    private IBNRouteGuideManager.OnNavigationListener navigationListener = new NaviGuideEndListener(this);
    CheckBox navCheckBox;
    /**
     * Created once by initHandler on the main looper. Later calls keep the existing handler.
     */
    private Handler handler = null;
    private Button btnBaiduMap;
    private Button btnNavi;
    private Button btnTengxun;
    private Button btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initHandler();
        int sdkVersion = Build.VERSION.SDK_INT;
        // 获取导航控制类
        // 引擎初始化
        routeGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        // Returns the guidance view to embed. When it is null, the container stays empty.
        naviView = routeGuideManager.onCreate(this, navigationListener);

        setContentView(R.layout.nav_main);
        navContainer = findViewById(R.id.ll_nav);
        navCheckBox = findViewById(R.id.cb_nav_choose);
        // 将BNaviView 添加到自定义的contentView中
        if (naviView != null) {
            navContainer.addView(naviView);
        }

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Both extras stay null when the intent has no extras bundle. A value of another
                // type would throw ClassCastException on the cast.
                routePlanNode = (BNRoutePlanNode) bundle.getSerializable(
                        "routePlanNode");
                naviEntity = (NaviEntityLatLng) bundle.getSerializable("naviEntityLatLng");
            }
        }

        // The checkbox gets its own listener. The activity's onClick does nothing.
        navCheckBox.setOnClickListener(new GuideButtonListener(this));

        initRouteGuideEvents();
    }

    private void initHandler() {
        if (handler == null) {
            handler = new GuideMessageHandler(BNDemoGuideActivity.this, BNDemoGuideActivity.this.getMainLooper());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback calls super first, then the same-named method on the guide
        // manager.
        routeGuideManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        routeGuideManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        routeGuideManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        routeGuideManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        routeGuideManager.onDestroy(false);
        // The shared dialog is dismissed after the guide manager has been torn down.
        DialogUtils.getInstance().dismiss();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity only closes if the guide manager does
        // so.
        routeGuideManager.onBackPressed(false, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the guide manager consumes stop here. All other keys get default handling.
        if (routeGuideManager.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the guidance view receives any configuration change delivered to this
        // activity.
        routeGuideManager.onConfigurationChanged(newConfig);
    }

    private void initRouteGuideEvents() {
        BaiduNaviManagerFactory.getRouteGuideManager().setRouteGuideEventListener(new GuideEventForwarder(this));
    }


    void showNavChooseDialog() {
        // A fresh layout is inflated on each call, and its four buttons are wired below.
        LinearLayout navChooseLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_nav_choose, null);
        btnBaiduMap = navChooseLayout.findViewById(R.id.btn_bd_map);
        btnNavi = navChooseLayout.findViewById(R.id.btn_navi);
        btnTengxun = navChooseLayout.findViewById(R.id.btn_tengxu);
        btnCancel = navChooseLayout.findViewById(R.id.btn_cancel);
        btnBaiduMap.setOnClickListener(this);
        btnNavi.setOnClickListener(this);
        btnTengxun.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // The window is built, and given this call's layout, only the first time. Later calls
        // reuse it as first built.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());//避免空指针异常
            // Being outside-touchable and focusable lets a tap outside the window, or the back
            // key, dismiss it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setContentView(navChooseLayout);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // btnCancel only supplies the window token. Gravity BOTTOM with offset 0,0 places the
        // full-width window at the bottom of the screen.
        popupWindow.showAtLocation(btnCancel, Gravity.BOTTOM, 0, 0);
        if (Build.VERSION.SDK_INT != 24) {
            popupWindow.update();
        }
        // The dismiss listener is set again on every show.
        popupWindow.setOnDismissListener(new GuidePopupDismissListener(this));
        // These replace the activity-wide listeners set just after inflation, whose onClick does
        // nothing.
        btnBaiduMap.setOnClickListener(new BaiduMapLaunchListener(this));
        btnNavi.setOnClickListener(new GaodeMapLaunchListener(this));
        btnTengxun.setOnClickListener(new TencentMapLaunchListener(this));
        btnCancel.setOnClickListener(new GuideDismissListener(this));
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * 打开腾讯地图
     *
     * @param context
     * @param title   坐标点名字
     * @param lat     纬度
     * @param lng     经度
     */
    public static void openQQMap(Context context, String title, double lat, double lng) {
        // Builds a driving route request with empty start fields. The title and coordinates are
        // concatenated as given, so the title must not contain URI-reserved characters such as
        // "&". For example, title A, lat 1.5, lng 2.5 gives ...to=A&tocoord=1.5,2.5&policy=0...,
        // and coord_type is fixed at 1.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to="
                        + title
                        + "&tocoord="
                        + lat
                        + ","
                        + lng
                        + "&policy=0&referer=appName&coord_type=1"));
        // With no app registered for the scheme, startActivity throws ActivityNotFoundException.
        context.startActivity(intent);
    }

    /**
     * 打开百度地图导航
     *
     * @param context 一般为getContext()，Fragment中使用getActivity()
     * @param title   坐标点名字
     * @param lat     纬度
     * @param lng     经度
     */
    public void openBaiduMap(Context context, String title, double lat, double lng) {
        // Treats lat and lng as GPS coordinates and converts them into Baidu's coordinate system
        // before building the URI.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(lat, lng));
        LatLng desLatLng = converter.convert();//返回经过转换后的值

        // Navigation request in driving mode to the converted point, with the title as the
        // destination name.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/navi?location="
                        + desLatLng.latitude
                        + ","
                        + desLatLng.longitude
                        + "&destination="
                        + title
                        + "&mode=driving"));

        context.startActivity(intent);
    }

    /**
     * 打开高德地图
     *
     * @param sourceApplication 第三方调用应用名称
     * @param poiname           POI 名称，可为空
     * @param lat               纬度
     * @param lon               经度
     * @param dev               0代表当前坐标系不是gps坐标系，1代表当前坐标系是gps坐标系
     * @param style             导航方式
     */
    public void openAmap(String sourceApplication, String poiname, String lat, String lon, String dev, String style) {
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append(sourceApplication);
        if (!TextUtils.isEmpty(poiname)) {
            stringBuffer.append("&poiname=")
                    .append(poiname);
        }
        stringBuffer.append("&lat=")
                .append(lat)
                .append("&lon=")
                .append(lon)
                .append("&dev=")
                .append(dev)
                .append("&style=")
                .append(style);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        // Restricts the intent to that one package, so no other app can answer it. If the package
        // is missing, startActivity throws ActivityNotFoundException.
        intent.setPackage("com.autonavi.minimap");
        // Uses this activity to start the intent, whereas the other two helpers take a context
        // argument.
        startActivity(intent);
    }

}
