// Stand-in for the Baidu panorama SDK (outside SDK, not served by a registry).
package com.baidu.lbsapi.panoramaview;

public interface PanoramaViewListener {
    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String json);

    void onLoadPanoramaError(String error);

    void onMessage(String msg, int code);

    void onCustomMarkerClick(String key);

    void onDescriptionLoadEnd(String json);

    void onMoveStart();

    void onMoveEnd();
}
