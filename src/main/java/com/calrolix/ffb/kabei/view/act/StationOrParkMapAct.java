/*
 * Shows a Baidu map of one kind of place near the user's stored device: parking, insurance or
 * maintenance, chosen by the intent's title. initView reads the intent extras and the default POI,
 * and initViews depends on them. initViews builds the map and the POI search, starts a nearby
 * search around the device, can redraw a result stored by AddOilStationAct and sets the tip text.
 * Search results return through PoiSearchListener2, which holds this activity, and
 * showSearchResult draws them. Tapping a POI asks for its details, and the navigate text plans a
 * route from the device to poiInfo.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libbaidumap.NaviHelper;
import com.calrolix.ffb.libbaidumap.entity.NaviEntity;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;

public class StationOrParkMapAct extends BaseAct implements View.OnClickListener {
    private MapView mapView;
    private TextView navigateView;

    private NaviHelper naviHelper;

    /**
     * 根据传进来的参数，来判断是地图上标记哪种图标,
     * 车位:Icon_mark_p_sel
     * 保险:im_poi_insurance_sel
     * 保养:Icon_mark_maintenance_sel
     */
    private String title;
    /**
     * Set from the "isMarkerAll" extra. When it is true and AddOilStationAct.selectedPoi exists,
     * initViews shows that stored result instead of waiting for a fresh search.
     */
    boolean isMarkerAll = false;

    private Intent intent;

    private BaiduMap baiduMap;
    private PoiSearch poiSearch;

    TextView nameView;

    /**
     * Starts as AddOilStationAct.defaultPoi in initView. It is replaced by the first POI of the
     * stored result in marker-all mode, and onClick uses its location as the route destination.
     */
    PoiInfo poiInfo;
    Marker marker;

    private PoiResult searchResult;
    private TextView tipView;

    /**
     * Looks up a device through the DAO, using an empty DeviceInfo as the query, and searches
     * around that device's latitude and longitude.
     */
    private void searchNearbyFromDevice() {
        DeviceInfo deviceInfo = DaoProvider.getInstance(getContext())
            .getUserDevices()
            .findOne(new DeviceInfo());
        LatLng latLng = new LatLng(deviceInfo.getLat(), deviceInfo.getLng());
        searchNearby(latLng);
    }

    /**
     * 初始化地图和POI搜索功能
     */
    private void initMapAndSearch() {
        baiduMap = mapView.getMap();
        // The PoiSearch must exist and have its listener before searchNearbyFromDevice runs,
        // because searchNearby calls poiSearch directly.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        searchNearbyFromDevice();
    }

    @Override
    public void initViews() {
        setTitleText(title);
        mapView = (MapView) findViewById(R.id.mapview_station_park);
        nameView = (TextView) findViewById(R.id.tv_map_name);
        navigateView = (TextView) findViewById(R.id.tv_map_navigate);
        tipView = (TextView) findView(R.id.tv_sel_place_tip);

        // The map must be initialised here, before showSearchResult and addMarker below, because
        // both draw on baiduMap.
        initMapAndSearch();

        // 标记所有搜索到的POI
        if (isMarkerAll && AddOilStationAct.selectedPoi != null) {
            searchResult = AddOilStationAct.selectedPoi;
            // Takes the first POI of the stored result as the selected place, so the stored result
            // must hold at least one POI.
            poiInfo = searchResult.getAllPoi().get(0);
            // The stored result is drawn before the marker is added, because showSearchResult
            // clears the map and would otherwise remove the marker.
            showSearchResult(searchResult);
            addMarker(poiInfo.location);
            nameView.setText(poiInfo.name);
        }

        naviHelper = new NaviHelper();
        naviHelper.startNavi(getContext());

        // 设置提示文本
        String label;

        // Any title other than parking or maintenance gets the insurance label. addMarker and
        // showSearchResult test parking and insurance instead, so their fallback is maintenance.
        if (title.equals(getString(R.string.com_hui_parking))) {
            label = "停车场";
        } else if (title.equals(getString(R.string.com_hui_maintenance))) {
            label = "保养所";
        } else {
            label = "保险公司";
        }

        tipView.setText("已选中的" + label);
    }

    @Override
    public void bindListeners() {
        // 给导航布局添加点击监听
        navigateView.setOnClickListener(this);
    }

    /**
     * 开启导航的点击监听器
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // Plans a route from the stored device's position to poiInfo's location. It returns
        // without navigating when no device is stored.
        if (viewId == R.id.tv_map_navigate) {
            DeviceInfo deviceInfo = DaoProvider.getInstance(getContext())
                .getUserDevices()
                .findOne(new DeviceInfo());
            if (deviceInfo == null) return;
            NaviEntity naviEntity = new NaviEntity(
                getContext(),
                deviceInfo.getLat(), deviceInfo.getLng(),
                poiInfo.location.latitude, poiInfo.location.longitude);
            naviHelper.startRoutePlan(naviEntity);
        }
    }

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

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        addBottomView(R.layout.act_station_or_park);
        intent = getIntent();
        poiInfo = AddOilStationAct.defaultPoi;

        isMarkerAll = intent.getBooleanExtra("isMarkerAll", false);
        title = intent.getStringExtra("title");
    }

    void addMarker(LatLng latLng) {
        String iconName;

        // The icon file is the name plus ".png". For example, the parking title gives the asset
        // "Icon_mark_p_sel.png".
        if (title.equals(getString(R.string.com_hui_parking))) {
            iconName = "Icon_mark_p_sel";
        } else if (title.equals(getString(R.string.com_hui_insurance))) {
            iconName = "im_poi_insurance_sel";
        } else {
            iconName = "Icon_mark_maintenance_sel";
        }

        MarkerOptions markerOptions = new MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromAssetWithDpi(iconName + ".png"));
        // Keeps the added overlay, cast to Marker, in the marker field.
        marker = (Marker) baiduMap.addOverlay(markerOptions);
    }

    private void searchNearby(LatLng latLng) {
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.location(latLng);
        // The search keyword comes from the "stationOrpark" extra. The radius and page number are
        // fixed values.
        option.keyword(intent.getStringExtra("stationOrpark"));
        option.radius(50000);
        option.pageNum(1);
        poiSearch.searchNearby(option);
    }

    /**
     * Created as a field initializer, so it exists before initMapAndSearch registers it with the
     * PoiSearch.
     */
    OnGetPoiSearchResultListener poiListener = new PoiSearchListener2(this);

    /**
     * POI overlay whose marker taps start a detail search by the tapped POI's uid. The detail
     * result arrives at poiListener.
     */
    class StationPoiOverlay extends com.calrolix.ffb.libbaidumap.view.PoiOverlay {
        public StationPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            // index is the position of the tapped POI in the overlay's current result list.
            PoiInfo poi = getPoiResult().getAllPoi().get(index);
            // 得到点击的Marker的id查询poi详细信息
            poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(poi.uid));
            return true;
        }
    }

    /**
     * 在地图上显示搜索结果的方法
     */
    public void showSearchResult(PoiResult searchResult) {
        // Removes every overlay, including any marker from addMarker, before the new result is
        // drawn.
        baiduMap.clear();
        StationPoiOverlay poiOverlay = new StationPoiOverlay(baiduMap);


        // 根据当前title设置文件名前缀
        String fileNamePrefix;
        // The prefix matches the addMarker icon name without its "_sel" part, and it is handed to
        // the overlay through setKeyword.
        if (title.equals(getString(R.string.com_hui_parking))) {
            fileNamePrefix = "Icon_mark_p";
        } else if (title.equals(getString(R.string.com_hui_insurance))) {
            fileNamePrefix = "im_poi_insurance";
        } else {
            fileNamePrefix = "Icon_mark_maintenance";
        }

        poiOverlay.setKeyword(fileNamePrefix);


        poiOverlay.setPoiResult(searchResult);
        // The overlay is registered as the map's marker click listener; onPoiClick depends on this
        // registration.
        baiduMap.setOnMarkerClickListener(poiOverlay);
        poiOverlay.redraw();
        poiOverlay.zoomToFit();
    }

    @Override
    public void onConnectionChanged(int status) {

    }
}
