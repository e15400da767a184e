/*
 * Listens to the panorama view. When a panorama finishes loading and the activity's address text
 * is still empty, it queries a POI for the lat/lng intent extras and lets SearchResponseHandler
 * fill that text. On a load error it shows a toast on the UI thread and closes the activity. The
 * other callbacks are empty.
 */
package com.calrolix.ffb.libbaidumap;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.api.PoiRequest;

class PanoramaListener implements PanoramaViewListener {
    final PanoDemoMainAct activity;

    PanoramaListener(PanoDemoMainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadPanoramaBegin() {
        LogUtils.i("BaiduPanoSDKDemo", "onLoadPanoramaStart...");
    }

    @Override
    public void onMessage(String arg0, int arg1) {

    }

    @Override
    public void onCustomMarkerClick(String arg0) {

    }

    @Override
    public void onLoadPanoramaEnd(String json) {
        LogUtils.i("BaiduPanoSDKDemo", "onLoadPanoramaEnd : " + json);
        // Skips the request once the address text holds non-blank text. Repeated load-end events
        // therefore query only until a result has been filled in.
        if (!TextUtils.isEmpty(activity.addressText.getText().toString().trim())) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }

        // Missing extras default to 0.0, and that value is still sent in the query.
        double lat = intent.getDoubleExtra("lat", 0d);
        double lng = intent.getDoubleExtra("lng", 0d);

        PoiRequest.queryPoi(activity.getApplicationContext(),
                false,
                lat,
                lng,
                "BAIDU", new SearchResponseHandler(this));
    }

    @Override
    public void onDescriptionLoadEnd(String arg0) {

    }

    @Override
    public void onLoadPanoramaError(String json) {
        LogUtils.i("BaiduPanoSDKDemo", "onLoadPanoramaError : " + json);
        // The toast runnable uses the application context, so it does not depend on the activity
        // that finish() closes next.
        activity.runOnUiThread(new ToastRunnable(this));
        activity.finish();
    }

    @Override
    public void onMoveEnd() {

    }

    @Override
    public void onMoveStart() {

    }
}
