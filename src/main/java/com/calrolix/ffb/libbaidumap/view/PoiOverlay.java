/*
 * Turns a POI search result into numbered map markers and maps marker clicks back to each POI's
 * position in that result. Setting a result or a keyword does not touch the map; the base class's
 * redraw must be called to rebuild the markers.
 */
package com.calrolix.ffb.libbaidumap.view;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay extends OverlayManager {

    private PoiResult poiResult = null;
    /**
     * When this is empty or null, markers use numbered asset icons; otherwise every marker uses
     * the asset named by the keyword plus .png.
     */
    private String keyword = "";

    public PoiOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setPoiResult(PoiResult result) {
        this.poiResult = result;
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        // Returns null when there is no result or no POI list, which redraw treats as nothing to
        // draw.
        if (this.poiResult != null && this.poiResult.getAllPoi() != null) {
            List<OverlayOptions> markerList = new ArrayList<OverlayOptions>();
            // n counts the markers actually added and picks the icon number, while i is the POI's
            // index in the full list and is stored under "index". Example: with POIs A (no
            // location), B and C, B gets index 1 with Icon_mark1.png and C gets index 2 with
            // Icon_mark2.png.
            int n = 0;
            // at most 10 markers, numbered from 1
            for (int i = 0; i < this.poiResult.getAllPoi().size() && n<10; i++) {
                if (this.poiResult.getAllPoi().get(i).location == null) {
                    continue;
                }
                n++;
                Bundle bundle = new Bundle();
                bundle.putInt("index", i);
                try {
                    if (TextUtils.isEmpty(this.keyword)) {
                        markerList.add(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromAssetWithDpi("Icon_mark" + n + ".png"))
                                .extraInfo(bundle)
                                .position(this.poiResult.getAllPoi()
                                        .get(i).location));
                    } else {
                        markerList.add(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromAssetWithDpi(keyword + ".png"))
                                .extraInfo(bundle)
                                .position(this.poiResult.getAllPoi()
                                        .get(i).location));
                    }
                } catch (Exception e) {
                    // If creating the keyword icon throws, the marker is still added with its
                    // numbered icon, so that POI is not lost.
                    e.printStackTrace();
                    markerList.add(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromAssetWithDpi("Icon_mark" + n + ".png"))
                            .extraInfo(bundle)
                            .position(this.poiResult.getAllPoi()
                                    .get(i).location));
                }
            }
            return markerList;
        }
        return null;
    }

    public PoiResult getPoiResult() {
        return this.poiResult;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Markers this overlay did not add are left unhandled by returning false.
        if (!this.overlays.contains(marker)) {
            return false;
        }

        if (marker.getExtraInfo() != null) {
            return onPoiClick(marker.getExtraInfo().getInt("index"));
        }

        return false;
    }

    /**
     * Default hook that receives the index stored on the clicked marker and returns false.
     * Subclasses override it, and its return value becomes onMarkerClick's result.
     */
    public boolean onPoiClick(int index) {
        return false;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
