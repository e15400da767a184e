/*
 * The screen lists points of interest near the user's device that match a keyword passed in the
 * "stationOrpark" intent extra, using a Baidu nearby search. initView reads the keyword, creates
 * the PoiSearch and its listener, then reads a device from the local store and searches around its
 * coordinates. PoiSearchListener3 receives the results, and taps on list rows go to
 * PoiItemClickListener. The two static fields are shared with other classes: once selectedPoi is
 * non-null, onConnectionChanged opens the map view of the same results.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.adapter.PoiAdapter;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;

public class AddOilStationAct extends BaseAct {
    private PoiSearch poiSearch;
    public static PoiResult selectedPoi;
    private String keyword;
    public static PoiInfo defaultPoi;
    private Intent intent;
    /**
     * Fallback coordinates, replaced by the device's position in locateDevice.
     */
    double defaultLat=22.9361752;
    double defaultLng=114.400244;

    /**
     * The title uses keyword, which is only set once initView has read the intent extra.
     */
    @Override
    public void initViews() {
        setTitleText(keyword);
        getRightButton().setText("地图");
        listView = (ListView) findViewById(R.id.oil_station_listView);

    }

    @Override
    public void initData() {
        listView.setOnItemClickListener(new PoiItemClickListener(this));
    }


    PoiAdapter adapter;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_add_oil_station);

        intent = getIntent();
        keyword = intent.getStringExtra("stationOrpark");
        poiSearch = PoiSearch.newInstance();
        // The listener is registered before locateDevice runs, so the search started there has a
        // receiver.
        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);

        locateDevice();

    }

    /**
     * The first matching device from the user-device store supplies the search centre, and its
     * position also overwrites the default coordinates.
     */
    private void locateDevice() {
        DeviceInfo bean = DaoProvider.getInstance(getContext()).getUserDevices().findOne(new DeviceInfo());
        defaultLng=bean.getLng();
        defaultLat=bean.getLat();
        searchNearby(new LatLng(bean.getLat(),bean.getLng()));
    }



    /**
     * Does nothing until selectedPoi holds a result. It then opens the map screen with every
     * marker shown and the same keyword as its title.
     */
    @Override
    public void onConnectionChanged(int which) {
        if(selectedPoi==null){
            return;
        }
        Intent intent=new Intent();


        intent.putExtra("isMarkerAll",true);
        intent.putExtra("title",keyword);
        startActivityWithExtras(getContext(),StationOrParkMapAct.class,intent);
    }
    ListView listView;
    OnGetPoiSearchResultListener poiResultListener = new PoiSearchListener3(this);


    private void searchNearby(LatLng latLng){
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        poiNearbySearchOption.location(latLng);
        poiNearbySearchOption.keyword(keyword);
        // The radius is 50000 metres, so results reach up to 50 km from the device.
        poiNearbySearchOption.radius(50000);
        poiNearbySearchOption.pageNum(1);
        poiSearch.searchNearby(poiNearbySearchOption);
    }
}
