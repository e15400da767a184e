/*
 * Hosts a map drawn by a local HTML page inside a BridgeWebView and drives it from native code.
 * Every drawing request is a JSON object with a moduleName and a one-element data array, sent to
 * the page's "javascriptHandler" bridge handler; the page calls back through the registered
 * "mobileTerminalCallback" handler. Device updates arrive through onResult from DevicePresenter2
 * and phone fixes through onLocation; both are plotted on the page, and reverseGeocode starts an
 * address lookup alongside. initView must run before onDestroy, which unsubscribes the
 * subscription it creates, and initViews before either destroy callback, which stop the presenter
 * it creates.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolix.ffb.cmd.entity.Cmd;
import com.calrolix.ffb.cmd.view.act.SendTwoWayVoiceAct;
import com.calrolix.ffb.cmd.view.act.SendVoiceAct;
import com.calrolix.ffb.jsbridge.BridgeWebView;
import com.calrolix.ffb.kabei.BaseFrag;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.adapter.MainMenuAdapter;
import com.calrolix.ffb.kabei.callback.WeatherCallback;
import com.calrolix.ffb.kabei.display.DeviceInfoText;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.presenter.DevicePresenter2;
import com.calrolix.ffb.kabei.view.act.DevicesListAct;
import com.calrolix.ffb.kabei.view.act.SettingsAct;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.lib_common_utils.map.CoordinateConverter2;
import com.calrolix.ffb.lib_common_utils.map.Coodinate;
import com.calrolix.ffb.lib_location_info.impl.LocationServiceFactory;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;
import com.calrolix.ffb.libbaidumap.NaviHelper;
import com.calrolix.ffb.libbaidumap.PanoDemoMainAct;
import com.calrolix.ffb.libbaidumap.entity.NaviEntity;
import com.calrolix.ffb.libbaidumap.view.ZoomControlView;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpclient.api.PoiRequest;
import com.calrolix.ffb.libhttpclient.entity.Weather;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.AllCarCondition;
import com.calrolix.ffb.libhttpserverapi.request.UserTypeConfigRequest;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * Of the callback methods here, only onLocation and onResult do work; the weather, conditions and
 * map callbacks are empty.
 */
public class GoogleJsIndexFrag extends BaseFrag implements
        WeatherCallback, LocationCallback, View.OnClickListener {

    TextView addressText;
    TextView distanceText;
    BridgeWebView webView;
    LocationServiceFactory locationProvider;

    /**
     * Created in initViews; the refresh button restarts its polling, and onDestroyView and
     * onDestroy stop it.
     */
    DevicePresenter2 trackController;
    View mainMenuView;
    int viewHeight;
    /**
     * When true, the next non-null location fix plans a route to a device instead of being drawn;
     * it is cleared only once a route is started.
     */
    boolean pendingNavigation = false;
    boolean mapAutoFollow = true;

    private CheckBox satelliteCheckBox;

    private CheckBox roadConditionCheckBox;

    private CheckBox locatedCheckBox;

    private CheckBox distanceCheckBox;

    private ImageView panoramaButton;

    private ImageView refreshButton;

    ImageView showMenuButton;
    View menuLayout;

    DraggableGridViewPager menuPager;
    MainMenuAdapter gridAdapter;

    /**
     * Mirrors the last value passed to setMenuHidden.
     */
    private boolean menuHidden;
    private NaviHelper naviHelper;
    /**
     * Last device delivered to onResult and null until then; the panorama, location and toggle
     * actions return early while it is null.
     */
    private DeviceInfo selectedDevice;

    private View menuContainer;
    /**
     * Assigned in initView and released in onDestroy.
     */
    private Subscription eventSubscription;

    @Override
    protected int getLayoutId() {
        // No layout id is returned; the layout is added through addBottomView in initView instead.
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Each branch matches the clicked view by identity against fields set in initViews.
        if (panoramaButton == v){
            if (selectedDevice != null)
                PanoDemoMainAct.start(getActivity(), selectedDevice.getLat(), selectedDevice.getLng());
        }else if (v==locatedCheckBox){
            // A CheckBox toggles before its click listener runs, so this is the new state. Checked
            // draws the device centred; unchecked starts a phone location request whose fixes
            // reach FragmentLocationListener.
            if (locatedCheckBox.isChecked()){
                if (selectedDevice != null)
                    sendDeviceLocation(selectedDevice,true);
            }else{
                locationProvider.startBaiduLocation(getContext(),true,new FragmentLocationListener(this)).start();
            }
        }else if (v==refreshButton){
            // Redraws the device, sets the location box back to checked (setChecked does not fire
            // this click listener) and restarts polling.
            if (selectedDevice != null){
                sendDeviceLocation(selectedDevice, true);
            }
            locatedCheckBox.setChecked(true);
            trackController.startPolling();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null){
            // The web view is detached from its parent and its child views removed before destroy
            // is called.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        // Uses trackController without a null check, so initViews must have run.
        trackController.stopRefresh();

        // Throws if initView never ran, because eventSubscription is only assigned there; it
        // unsubscribes only when still subscribed.
        if (!eventSubscription.isUnsubscribed()){
            eventSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (webView != null){
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        trackController.stopRefresh();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so NaviHelper can handle permissions it requested; naviHelper is set
        // in initViews.
        naviHelper.handlePermissionResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends
     * {"moduleName":"ClearDistanceLineBetweenTwoPlacesOverlayOptions","data":[{"zoom":"14"}]},
     * with zoom as a string; any reply goes to NoOpJsCallback.
     */
    final void clearDistanceLine() {
        //javascriptHandler
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("moduleName", "ClearDistanceLineBetweenTwoPlacesOverlayOptions");
            JSONArray dataArray = new JSONArray();
            JSONObject objdata = new JSONObject();
            objdata.put("zoom", "14");
            dataArray.put(objdata);
            jsonObject.put("data", dataArray);
            String data = jsonObject.toString();
            webView.callHandler("javascriptHandler", data, new NoOpJsCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts MapHeightUpdater to the menu view's message queue, so it runs on a later turn of the
     * UI loop, after initViews has returned.
     */
    private void postInitMenu() {
        mainMenuView.post(new MapHeightUpdater(this));
    }

    /**
     * Looks up all views, sets up the one-row menu pager, starts the navigation helper, requests
     * the user type configuration, creates the presenter and wires listeners. The map page is
     * loaded last, after the chrome client and bridge handler are in place.
     */
    @Override
    public void initViews() {
        addressText = (TextView) findView(R.id.tv_addr);
        distanceText = (TextView) findView(R.id.tv_distance_between_two_places);
        distanceText.setVisibility(View.GONE);
        menuPager = (DraggableGridViewPager) findView(R.id.draggable_grid_view_pager);
        mainMenuView = findView(R.id.sv_main_menu);
        webView = (BridgeWebView) findView(R.id.bwv_track);
        //图层控制
        satelliteCheckBox = (CheckBox) findView(R.id.cb_satellite);
        roadConditionCheckBox = (CheckBox) findView(R.id.cb_road_condition);
        menuContainer = findView(R.id.fl_show_menu);
        showMenuButton = (ImageView) findView(R.id.iv_show_menu);
        menuLayout = findView(R.id.rl_menu);
        //功能按钮
        panoramaButton = (ImageView) findView(R.id.iv_open_panorama);
        locatedCheckBox = (CheckBox) findView(R.id.cb_located);
        //默认开启定位定位
        locatedCheckBox.setChecked(true);
        distanceCheckBox = (CheckBox) findView(R.id.cb_distance_between_people_and_cars);
        refreshButton = (ImageView) findView(R.id.iv_refresh);

        // Five columns by one row gives five menu items per page.
        menuPager.setColCount(5);
        menuPager.setRowCount(1);
        gridAdapter = new RowCountAdapter(this, getActivity());
        menuPager.setAdapter(gridAdapter);
        naviHelper = new NaviHelper();
        naviHelper.startNavi(getActivity());
        locationProvider = LocationServiceFactory.getInstance();

        menuPager.setOnItemClickListener(new MenuItemClickListener(this));

        // The configuration response arrives asynchronously in ParameterConfigCallback.
        UserTypeConfigRequest.getUserTypeConfig(getContext(), AppConfig.serverUrl, "f", new ParameterConfigCallback(this));

        trackController = new DevicePresenter2(getActivity(), this);

        postInitMenu();

        ZoomControlView zoomControlView = (ZoomControlView) findView(R.id.map_zoomcontrol);
        zoomControlView.setOnZoomOperation(new ZoomControlAdapter(this));

        // Both layer boxes share one LayerCheckBoxListener, built by the field initialiser when
        // the fragment is constructed.
        roadConditionCheckBox.setOnCheckedChangeListener(checkedListener);
        satelliteCheckBox.setOnCheckedChangeListener(checkedListener);
        panoramaButton.setOnClickListener(this);
        menuContainer.setOnClickListener(new MenuToggleClickListener(this));
        //显示菜单
        showMenuButton.setSelected(true);
        menuLayout.setVisibility(View.VISIBLE);

        // A separate WebView, not part of the layout, is handed to the chrome client together with
        // this fragment.
        WebView undergroundWebView = new WebView(getContext());
        GoogleWebChromeClient chromeClient = new GoogleWebChromeClient(this, undergroundWebView);
        webView.setWebChromeClient(chromeClient);

        // Registered before loadUrl, so the handler exists before the page can call it.
        webView.registerHandler("mobileTerminalCallback", new FenceLatLngCallback(this));
        // zoomControl=false is passed to the page; zooming is driven natively by ZoomControlView
        // through sendScaleZoom.
        webView.loadUrl("file:///android_asset/map/mapv3.html?zoomControl=false");
    }

    @Override
    public void initListener() {
        // Starts with the menu, top layout and bottom navigation shown.
        setMenuHidden(false);
        locatedCheckBox.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        distanceCheckBox.setOnCheckedChangeListener(new LocationSwitchListener(this));
    }


    /**
     * 1 while the menu layout is shown and -1 while it is hidden; MenuToggleClickListener flips
     * the sign on each click.
     */
    int menuDirection = 1;

    private CompoundButton.OnCheckedChangeListener checkedListener = new LayerCheckBoxListener(this);

    @Override
    public void onBack() {
        // setMenuHidden shows the bottom bar together with the menu and hides it with the menu. So
        // back opens settings in the normal state and otherwise restores the hidden menu.
        if (getActivity().findViewById(R.id.bottom_navigation_bar_container).getVisibility() == View.VISIBLE) {
            startActivityWithExtras(getContext(), SettingsAct.class, null);
        } else {
            setMenuHidden(false);
        }
    }

    @Override
    public void onRightButtonClick(int cmdType) {
        startActivityWithExtras(getContext(), DevicesListAct.class, null);
    }

    @Override
    public void onWeather(Weather weather) {

    }

    @Override
    public void onConditions(List<AllCarCondition.CarCondition> conditionList) {

    }

    @Override
    public void onMap(Map map) {

    }

    /**
     * Example: zoom-in from ZoomControlAdapter sends
     * {"moduleName":"ScaleZoom","data":[{"arithmeticOperator":"+"}]}.
     */
    void sendScaleZoom(String aritemicOperator) {
        //javascriptHandler
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("moduleName", "ScaleZoom");
            JSONArray dataArray = new JSONArray();
            JSONObject objdata = new JSONObject();
            objdata.put("arithmeticOperator", aritemicOperator);
            dataArray.put(objdata);
            jsonObject.put("data", dataArray);
            String data = jsonObject.toString();
            webView.callHandler("javascriptHandler", data, new NoOpJsCallbackAlt(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    boolean firstLoad = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Inflates the layout into the base fragment's bottom area, then subscribes to
        // ChangeAnswerEvent from RxBus, with each event handled by RefreshEventAction.
        addBottomView(R.layout.frag_googlejs_index);
        eventSubscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class)
                .subscribe(new RefreshEventAction(this));
    }

    @Override
    public void onInit() {

    }

    @Override
    public <T> void onResult(T device) {
        // The presenter is expected to deliver a DeviceInfo; any other type fails this cast with
        // ClassCastException.
        DeviceInfo device1 = (DeviceInfo) device;
        gridAdapter.applyDevice(device1);

        // From here the device is used by the panorama, location, refresh and toggle actions.
        selectedDevice = device1;
        // The remaining UI update is passed to runSafely as a DeviceStatusRunnable holding this
        // device.
        runSafely(new DeviceStatusRunnable(this, device1));
    }



    /**
     * true hides the top layout, the menu and the activity's bottom navigation bar and shows the
     * back button; false reverses all four. The animation is attached before the visibility change
     * so the change animates.
     */
    public void setMenuHidden(boolean new_hidden) {

        if (new_hidden) {
            getBackButton().setVisibility(View.VISIBLE);
            Animation menuhideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.tran_pre_out);
            mainMenuView.setAnimation(menuhideAnim);


            getTopLayout().setVisibility(View.GONE);
            mainMenuView.setVisibility(View.GONE);
            getActivity().findViewById(R.id.bottom_navigation_bar_container).setVisibility(View.GONE);
            menuHidden=true;

        } else {
            getBackButton().setVisibility(View.GONE);
            Animation menuAppearAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.tran_pre_in);
            mainMenuView.setAnimation(menuAppearAnim);

            getTopLayout().setVisibility(View.VISIBLE);
            mainMenuView.setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.bottom_navigation_bar_container).setVisibility(View.VISIBLE);
            menuHidden=false;
        }
    }

    void startTwoWayVoiceCmd(String cmdType, String cmdName) {
        try {
            // cmdType must be a JSON string. If CmdType, CmdAct or Parameters is missing,
            // getString throws JSONException, which is printed and starts nothing. Example:
            // {"CmdType":"1","CmdAct":"talk","Parameters":""} gives a Cmd with cmd "talk", id 0
            // and explain cmdName.
            JSONObject jSONObject = new JSONObject(cmdType);
            String cmdidstr = "0";
            String cmdType1 = jSONObject.getString("CmdType");
            String cmdAct = jSONObject.getString("CmdAct");
            String parameters = jSONObject.getString("Parameters");

            // Nothing starts while no user is logged in.
            if (LoginRequest.getCurrentUser(getContext()) == null) {
                return;
            }
            Intent intent = new Intent(getContext(), SendTwoWayVoiceAct.class);
            Cmd cmd = new Cmd();
            cmd.setCmd(cmdAct);
            // Parsed from the fixed string "0", so the id is always 0.
            cmd.setId(Integer.parseInt(cmdidstr));
            cmd.setExplain(cmdName);
            cmd.setParameters(parameters);
            intent.putExtra("cmd", cmd);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLocation(Location location) {
        // Null fixes are dropped.
        if (location == null){
            return;
        }
        LogUtils.debug("onLocationInfo", location.toString());
        if (pendingNavigation){
            //开启导航
            DaoProvider daoProvider = DaoProvider.getInstance(getContext());
            NaviEntity naviEntity = null;
            // The query is an empty DeviceInfo. With no device, the user is told so and
            // pendingNavigation stays true, so the next fix tries again.
            DeviceInfo device = daoProvider.getUserDevices().findOne(new DeviceInfo());
            if (device == null){
                trackController.showMessage(getContext(), getString(R.string.str_no_device));
                return;
            }
            // The route starts from the raw fix; only the plotting branch converts coordinates.
            naviEntity = new NaviEntity(getActivity(),location.getLatitude(),location.getLongitude(),device.getLat(),device.getLng());
            naviHelper.startRoutePlan(naviEntity);
            pendingNavigation = false;
        }else{
            //坐标系转换
            Coodinate goodCoord = CoordinateConverter2.convert(location.getLatitude(), location.getLongitude());
            location.setLatitude(goodCoord.latitude);
            location.setLongitude(goodCoord.longitude);
            sendLocation(location, "PhoneLoc", MapConfig.MAP_TYPE);
        }
    }

    /**
     * Sends the device as a Track point, with its SIM id as macId, latitude as a number, longitude
     * as a string and an empty address. reverseGeocode starts a separate lookup whose result goes
     * to LocationRequestCallback, not into this payload.
     */
    void sendTrack(DeviceInfo device, boolean center) {
        if (device == null) {
            return;
        }

        //javascriptHandler
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("moduleName", "Track");
            JSONArray dataArray = new JSONArray();
            JSONObject objdata = new JSONObject();
            objdata.put("mapType", MapConfig.MAP_TYPE);
            objdata.put("macId", device.getSim_id());
            reverseGeocode(device.getLat(), device.getLng());
            objdata.put("latitude", device.getLat());
            objdata.put("longitude", "" + device.getLng());
            objdata.put("center", center);
            objdata.put("msg", DeviceInfoText.getInstance(getContext()).buildDescription(getContext(), device));
            objdata.put("address","");
            dataArray.put(objdata);
            jsonObject.put("data", dataArray);
            String data = jsonObject.toString();
            webView.callHandler("javascriptHandler", data, new AddrJsCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing, login check and Cmd building as startTwoWayVoiceCmd, but opens SendVoiceAct.
     */
    void startVoiceCmd(String cmdType, String cmdName) {
        try {
            JSONObject jSONObject = new JSONObject(cmdType);
            String cmdidstr = "0";
            String cmdType1 = jSONObject.getString("CmdType");
            String cmdAct = jSONObject.getString("CmdAct");
            String parameters = jSONObject.getString("Parameters");

            if (LoginRequest.getCurrentUser(getContext()) == null) {
                return;
            }
            Intent intent = new Intent(getContext(), SendVoiceAct.class);
            Cmd cmd = new Cmd();
            cmd.setCmd(cmdAct);
            cmd.setId(Integer.parseInt(cmdidstr));
            cmd.setExplain(cmdName);
            cmd.setParameters(parameters);
            intent.putExtra("cmd", cmd);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends {"moduleName":moduleName,"data":[{key:state}]}; for example ("X","on",true) gives
     * {"moduleName":"X","data":[{"on":true}]}. Does nothing until a device is selected, although
     * the device is not in the payload.
     */
    void sendToggleState(String moduleName, String key, boolean state) {
        if (selectedDevice == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("moduleName", moduleName);
            JSONArray dataArray = new JSONArray();
            JSONObject objdata = new JSONObject();
            objdata.put(key, state);
            dataArray.put(objdata);
            jsonObject.put("data", dataArray);
            String data = jsonObject.toString();
            webView.callHandler("javascriptHandler", data, new NoOpJsCallbackSecond(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same fields as sendTrack but without macId, sent under moduleName DeviceLoc; the center flag
     * is passed through unchanged.
     */
    void sendDeviceLocation(DeviceInfo device, boolean center) {

        if (device == null)
            return;
        //javascriptHandler
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("moduleName", "DeviceLoc");
            JSONArray dataArray = new JSONArray();
            JSONObject objdata = new JSONObject();
            objdata.put("mapType", MapConfig.MAP_TYPE);
            reverseGeocode(device.getLat(), device.getLng());
            objdata.put("latitude", device.getLat());
            objdata.put("longitude", "" + device.getLng());
            objdata.put("center", center);
            objdata.put("msg", DeviceInfoText.getInstance(getContext()).buildDescription(getContext(), device));
            objdata.put("address","");
            dataArray.put(objdata);
            jsonObject.put("data", dataArray);
            String data = jsonObject.toString();
            webView.callHandler("javascriptHandler", data, new AddrJsCallbackAlt(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both coordinates are sent as strings and center is always true; onLocation calls this with
     * PhoneLoc after converting the coordinates.
     */
    void sendLocation(Location location, String moduleName, String mapType) {
        //javascriptHandler
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("moduleName", moduleName);
            JSONArray dataArray = new JSONArray();
            JSONObject objdata = new JSONObject();
            reverseGeocode(location.getLatitude(), location.getLongitude());
            objdata.put("latitude", "" + location.getLatitude());
            objdata.put("longitude", "" + location.getLongitude());
            objdata.put("center", true);
            objdata.put("mapType", mapType);
            dataArray.put(objdata);
            jsonObject.put("data", dataArray);
            String data = jsonObject.toString();
            webView.callHandler("javascriptHandler", data, new AddrJsCallbackSecond(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The lookup's result reaches LocationRequestCallback, never the caller, so callers cannot
     * wait on it.
     */
    public void reverseGeocode(double latitude, double longitude) {
        PoiRequest.queryPoi(getContext(), false, latitude, longitude, MapConfig.MAP_TYPE,
                new LocationRequestCallback(this)
        );
    }

    /**
     * isCenter is sent under the key isBounds; start and end coordinates are sent as numbers.
     */
    public void drawDistanceLine(double startlat, double startlng, double endLat, double endLng, int color, boolean isCenter) {
        //javascriptHandler
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("moduleName", "DrawDistanceLineBetweenTwoPlaces");
            JSONArray dataArray = new JSONArray();
            JSONObject objdata = new JSONObject();
            objdata.put("mapType", MapConfig.MAP_TYPE);
            objdata.put("startlat", startlat);
            objdata.put("startlng", startlng);
            objdata.put("endLat", endLat);
            objdata.put("endLng", endLng);
            objdata.put("color", "#00FF00");
            objdata.put("isBounds", isCenter);
            dataArray.put(objdata);
            jsonObject.put("data", dataArray);
            String data = jsonObject.toString();
            webView.callHandler("javascriptHandler", data, new NoOpJsCallbackThird(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
