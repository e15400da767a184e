/*
 * Runs a fixed sequence of PanoramaRequest lookups: by recommendation ID, panorama ID,
 * latitude/longitude, Mercator x/y and POI uid. Before each result it logs a label at error level,
 * then logs the result at info level. All inputs are hard-coded, and the lookups run one after
 * another inside run().
 */
package com.calrolix.ffb.libbaidumap;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.calrolix.ffb.lib_common_utils.LogUtils;

class PanoramaApiDemoTask implements Runnable {
    final PanoDemoMainAct activity;

    PanoramaApiDemoTask(PanoDemoMainAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The request instance is obtained with the activity as its context.
        PanoramaRequest mPanoramaRequest = PanoramaRequest.getInstance(activity);
        // 获取街景的推荐地点
        LogUtils.e("BaiduPanoSDKDemo", "PanoramaRecommendInfo");
        // The first two lookups log their whole result through toString(). The last three log only
        // getDescription().
        LogUtils.i("BaiduPanoSDKDemo", mPanoramaRequest
                .getPanoramaRecommendInfo("01002200001307201550572285B").toString());

        // 通过PANO_ID获取全景信息
        LogUtils.e("BaiduPanoSDKDemo", "PanoramaByIIdWithJson");
        LogUtils.i("BaiduPanoSDKDemo", mPanoramaRequest
                .getPanoramaByIIdWithJson("978602fdf6c5856bddee8b62").toString());

        // 通过经纬度获取全景信息
        BaiduPanoData mBaiduPanoData = mPanoramaRequest
                .getPanoramaInfoByLatLon(116.32085, 40.029233);
        LogUtils.e("BaiduPanoSDKDemo", "PanoDataWithLatLon");
        LogUtils.i("BaiduPanoSDKDemo", mBaiduPanoData.getDescription());

        // 通过墨卡托坐标获取全景信息
        BaiduPanoData datapy = mPanoramaRequest
                .getPanoramaInfoByMercator(12948920, 4842480);
        LogUtils.e("BaiduPanoSDKDemo", "PanoDataWithXy");
        LogUtils.i("BaiduPanoSDKDemo", datapy.getDescription());

        // 通过Poi信息获得全景信息
        BaiduPanoData poiPano = mPanoramaRequest
                .getPanoramaInfoByUid("bff8fa7deabc06b9c9213da4");
        LogUtils.e("BaiduPanoSDKDemo", "poiPanoData");
        LogUtils.i("BaiduPanoSDKDemo", poiPano.getDescription());

    }


}
