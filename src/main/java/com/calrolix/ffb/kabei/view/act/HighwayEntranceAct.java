/*
 * Map screen that runs a nearby place search for one keyword (the stationOrpark extra) within 50
 * km of the user's stored device and draws the hits as clickable markers. From the screen the user
 * can plan a route or open a panorama. initViews finds the views, then initMapAndSearch reads the
 * device location and fires the search; its answer goes to PoiSearchListener, and
 * showSearchResults redraws the overlay. The title extra picks both the tip text and the marker
 * icons. selectedPoi holds the destination used for route planning.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.adapter.PoiAdapter;
import com.calrolix.ffb.libbaidumap.MapViewController;
import com.calrolix.ffb.libbaidumap.NaviHelper;
import com.calrolix.ffb.libbaidumap.PanoDemoMainAct;
import com.calrolix.ffb.libbaidumap.entity.NaviEntity;
import com.calrolix.ffb.libbaidumap.view.PoiOverlay;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;

public class HighwayEntranceAct extends BaseAct implements View.OnClickListener {
    /**
     * Set from the isMarkerAll extra. When true, initViews shows the result stored on
     * AddOilStationAct at once instead of relying only on the fresh search.
     */
    boolean showAllMarkers = false;
    /**
     * Route destination. It starts as AddOilStationAct.defaultPoi and, in the show-all case,
     * becomes the first stored result.
     */
    PoiInfo selectedPoi;
    MapViewController mapUtil;
    private MapView mapView;
    private TextView navigateText;
    TextView mapNameText;
    private ImageView panoramaButton;
    private CheckBox satelliteCheck, roadConditionCheck;
    private CompoundButton.OnCheckedChangeListener checkedListener = new HighwayLayerSwitchListener(this);
    /**
     * Title extra. equals is called on it in initViews, addStationMarker and showSearchResults, so
     * the activity needs a non-null title extra.
     */
    String stationTitle;
    // 地图相关
    BaiduMap baiduMap;
    // 搜索相关
    private PoiSearch poiSearch;
    private PoiResult searchResult;
    ListView stationListView;
    PoiAdapter stationListAdapter;
    private Intent intent;
    /**
     * Both values are overwritten with the device coordinates in initDeviceLocation.
     */
    double latitude = 22.9361752, longitude = 114.400244;//不知道终点则设置一个默认值
    Marker stationMarker;
    private TextView selectedPlaceTip;
    NaviHelper naviHelper;

    /**
     * Static bridge that lets other classes in this package place the station marker through the
     * private addStationMarker.
     */
    static void markStation(HighwayEntranceAct act, LatLng latLng) {
        act.addStationMarker(latLng);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_highway_entrance);
        // initView must run before initViews, because the intent, default selection and title read
        // here are all used there.
        intent = getIntent();
        selectedPoi = AddOilStationAct.defaultPoi;
        showAllMarkers = intent.getBooleanExtra("isMarkerAll", false);
        stationTitle = intent.getStringExtra("title");

    }

    @Override
    public void initViews() {
        setTitleText(stationTitle);
        mapView = (MapView) findView(R.id.mapview_station_park);
        mapNameText = (TextView) findView(R.id.tv_map_name);
        navigateText = (TextView) findView(R.id.tv_map_navigate);
        selectedPlaceTip = (TextView) findView(R.id.tv_sel_place_tip);
        stationListView = (ListView) findView(R.id.oil_station_listView);

        // Needs mapView already found, since it takes the map from it. It also needs the intent
        // from initView for the search keyword.
        initMapAndSearch();
        if (showAllMarkers) {
            PoiResult result = AddOilStationAct.selectedPoi;
            if (result != null) {
                searchResult = result;
                // Assumes the stored result holds at least one POI. The first one becomes the
                // destination, gets its own marker and names the map header.
                selectedPoi = searchResult.getAllPoi().get(0);
                showSearchResults(searchResult);
                // Added after showSearchResults because that method clears the whole map; the
                // reverse order would erase this marker.
                addStationMarker(selectedPoi.location);
                mapNameText.setText(selectedPoi.name);
            }
        }

        naviHelper = new NaviHelper();
        naviHelper.startNavi(getContext());
        String tip;
        // The title picks the tip noun: the stop string gives parking lot, the maintenance string
        // gives maintenance shop, and anything else gives insurance company.
        if (stationTitle.equals(getString(R.string.com_device_stop))) {
            tip = "停车场";
        } else if (stationTitle.equals(getString(R.string.com_device_maintenance))) {
            tip = "保养所";
        } else {
            tip = "保险公司";
        }
        selectedPlaceTip.setText("已选中的" + tip);

        mapUtil = MapViewController.create(getContext());
        // Starts the map at zoom level 14 and then hides the zoom and scale controls.
        mapUtil.initMap(mapView, 14);
        mapView.showZoomControls(false);
        mapUtil.setScaleControlVisible(false);
        mapUtil.setZoomControlsVisible(false);
        satelliteCheck = (CheckBox) findView(R.id.cb_satellite);
        roadConditionCheck = (CheckBox) findView(R.id.cb_road_condition);
        panoramaButton = (ImageView) findView(R.id.iv_open_panorama);

        roadConditionCheck.setOnCheckedChangeListener(checkedListener);
        satelliteCheck.setOnCheckedChangeListener(checkedListener);
        panoramaButton.setOnClickListener(this);
    }

    private void initMapAndSearch() {
        baiduMap = mapView.getMap();
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        // 初始化搜索模块，注册事件监听
        initDeviceLocation();
    }

    private void initDeviceLocation() {
        // The device record returned by findOne supplies the search centre and replaces the
        // default coordinates.
        DeviceInfo deviceInfo = DaoProvider.getInstance(getContext()).getUserDevices().findOne(new DeviceInfo());
        longitude = deviceInfo.getLng();
        latitude = deviceInfo.getLat();
        LatLng managerLatLng = new LatLng(deviceInfo.getLat(), deviceInfo.getLng());// 默认查询设备位置附近的地点
        searchNearbyStations(managerLatLng);
    }

    @Override
    public void bindListeners() {
        navigateText.setOnClickListener(this);
        panoramaButton.setOnClickListener(this);

        stationListView.setOnItemClickListener(new HighwayEntranceItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // The route runs from the device position to selectedPoi. Nothing happens when no device
        // record is stored.
        if (v == navigateText) {
            DeviceInfo deviceInfo = DaoProvider.getInstance(getContext()).getUserDevices().findOne(new DeviceInfo());
            if (deviceInfo == null) {
                return;
            }
            NaviEntity naviEntity = new NaviEntity(getContext(), deviceInfo.getLat(), deviceInfo.getLng(), selectedPoi.location.latitude, selectedPoi.location.longitude);
            naviHelper.startRoutePlan(naviEntity);
        } else if (panoramaButton == v) {
            DeviceInfo device = DaoProvider.getInstance(getContext()).getUserDevices().findOne(new DeviceInfo());
            if (device == null) {
                return;
            }
            double lat, lng;
            lat = device.getLat();
            lng = device.getLng();
            if (device != null) {
                PanoDemoMainAct.start(getContext(), lat, lng);
            }
        }
    }


    /**
     * Receives the nearby and detail search answers for poiSearch. As a field initialiser it is
     * set during construction, before initMapAndSearch registers it.
     */
    OnGetPoiSearchResultListener poiSearchListener = new PoiSearchListener(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Adds one marker with the parking icon for the stop title, or the maintenance icon otherwise,
     * and keeps it in stationMarker. Earlier markers stay until the map is cleared.
     */
    private void addStationMarker(LatLng latLng) {
        BitmapDescriptor bd;
        if (stationTitle.equals(getString(R.string.com_device_stop))) {//停车场地点
            bd = BitmapDescriptorFactory.fromAssetWithDpi("Icon_mark_p_sel.png");
        } else {
            bd = BitmapDescriptorFactory.fromAssetWithDpi("Icon_mark_maintenance_sel.png");
        }
        OverlayOptions oo = new MarkerOptions().position(latLng).icon(bd);
        stationMarker = (Marker) baiduMap.addOverlay(oo);
    }

    /**
     * Requests page number 1 of places that match the stationOrpark keyword within a 50000 m
     * radius. The answer arrives through poiSearchListener, not as a return value.
     */
    void searchNearbyStations(LatLng latLng) {
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        poiNearbySearchOption.location(latLng);
        String stationOrpark = intent.getStringExtra("stationOrpark");
        poiNearbySearchOption.keyword(stationOrpark);
        poiNearbySearchOption.radius(50000);// 检索半径，单位是米
        poiNearbySearchOption.pageNum(1);
        poiSearch.searchNearby(poiNearbySearchOption);// 发起附近检索请求
    }


    /**
     * Clears every overlay, including stationMarker, then draws the result with an icon keyword
     * chosen by the title. It routes marker taps to the overlay and zooms the map to fit the drawn
     * places.
     */
    public void showSearchResults(PoiResult result) {
        baiduMap.clear();
        PoiOverlay poiOverlay = new PoiMarkerOverlay(baiduMap);
        if (stationTitle.equals(getString(R.string.com_device_stop))) {//停车场地点
            poiOverlay.setKeyword("Icon_mark_p");
        } else {
            poiOverlay.setKeyword("Icon_mark_maintenance");
        }
        poiOverlay.setPoiResult(result);
        baiduMap.setOnMarkerClickListener(poiOverlay);
        poiOverlay.redraw();
        poiOverlay.zoomToFit();
    }

    @Override
    public void onConnectionChanged(int key) {

    }

    /**
     * Overlay whose marker tap starts a detail search by the tapped place's uid. The detail answer
     * comes back through poiSearchListener.
     */
    class PoiMarkerOverlay extends PoiOverlay {

        public PoiMarkerOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            PoiInfo info = getPoiResult().getAllPoi().get(index);
            poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid((info.uid)));
            return true;
        }
    }
}
