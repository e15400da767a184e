/*
 * Declares the operations a map overlay layer offers: placing and updating device markers and
 * overlays, drawing areas and tracks, moving and zooming the map, switching labels, info,
 * endpoints, traffic and overlays on or off, and registering click and playback listeners. It
 * holds no state and sets no call order of its own.
 */
package com.calrolix.ffb.libbaidumap.map;

import android.location.Location;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.calrolix.ffb.libbasemap.listener.PlayProgressListener;
import com.calrolix.ffb.libbasemap.listener.OnMapPointClickListener;
import com.calrolix.ffb.libcomentity.DeviceInfo;

import java.util.List;

public interface MapOverlayApi {

    Location correctLocation(Location location);

    Marker addDeviceMarker(List<DeviceInfo> devices, int index, int iconType, int color, Object extra, boolean moveCenter);

    Overlay addDeviceOverlay(DeviceInfo deviceInfo, int iconType, int color, boolean showLabel, boolean moveCenter, boolean clear);

    void clearMap();

    void moveTo(double lat, double lng);

    void drawArea(double lat1, double lng1, double lat2, double lng2, BaiduMap baiduMap, int color, boolean fill);

    void showPointAt(double lat, double lng, int zoom);

    void setAlpha(float zoom);

    void setMode(int mode);

    void setRefreshInterval(long interval);

    void setContainer(ViewGroup container);

    /**
     * Like drawArea, this method takes the BaiduMap to act on as an argument, while the other
     * setters take none.
     */
    void setMapZoom(BaiduMap map, float zoom);

    void setMapClickListener(OnMapPointClickListener callback);

    /**
     * PlayProgressListener reports progress through onProgress(int) and completion through
     * onFinished(), as MapStateCallback shows.
     */
    void setStateListener(PlayProgressListener listener);

    void updateDevice(DeviceInfo info, Object detail, boolean showInfoWindow);

    void showDeviceList(List<DeviceInfo> list, int iconType, int alpha, boolean isRotate);

    void setTrafficEnabled(boolean visible);

    void clearDevice();

    void setInfoVisible(boolean visible);

    void rebuildTrack();

    void setLabelsVisible(boolean visible);

    void clearRangeLine();

    void setEndpointsVisible(boolean visible);

    void refreshMarkers(boolean enable);

    void setOverlayVisible(boolean enable);

    void setFollowEnabled(boolean follow);

}
