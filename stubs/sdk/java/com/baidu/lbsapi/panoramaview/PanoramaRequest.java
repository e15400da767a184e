// Stand-in for the Baidu panorama SDK (outside SDK, not served by a registry).
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

/** No panorama data exists offline: JSON queries answer "{}" and data queries an empty BaiduPanoData. */
public class PanoramaRequest {
    private static PanoramaRequest instance;

    private PanoramaRequest() {
    }

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PanoramaRequest();
        }
        return instance;
    }

    public String getPanoramaRecommendInfo(String iid) {
        return "{}";
    }

    public String getPanoramaByIIdWithJson(String iid) {
        return "{}";
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double lng, double lat) {
        return new BaiduPanoData();
    }

    public BaiduPanoData getPanoramaInfoByMercator(int x, int y) {
        return new BaiduPanoData();
    }

    public BaiduPanoData getPanoramaInfoByUid(String uid) {
        return new BaiduPanoData();
    }
}
