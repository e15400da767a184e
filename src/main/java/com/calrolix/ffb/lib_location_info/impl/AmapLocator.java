/*
 * Configures an AMap location client behind one shared instance. startLocation stores the
 * callback, destroys any previous client, and builds a new one with its options. start() then
 * begins delivery through AmapLocationListener. stop() destroys the client, so start() does
 * nothing until startLocation runs again.
 */
package com.calrolix.ffb.lib_location_info.impl;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;

/**
 * @Discption 高德定位实现方式
 */

public class AmapLocator implements LocationService {
    private static AmapLocator instance;

    /**
     * Package-private so AmapLocationListener can read it when a fix arrives. It is replaced on
     * each startLocation.
     */
    LocationCallback callback;

    public AMapLocationClient client = null;

    public AMapLocationClientOption options = null;
    AMapLocationListener listener = new AmapLocationListener(this);

    private AmapLocator() {

    }

    public static AmapLocator getInstance() {
        if (instance == null) {
            instance = new AmapLocator();
        }
        return instance;
    }

    @Override
    public void stop() {
        release();
    }

    /**
     * Stops and destroys the client, then clears the field. A second call does nothing because the
     * field is already null.
     */
    public void release() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    /**
     * Only configures the client. No fix arrives until start() is called afterwards.
     */
    public void startLocation(Context context, boolean singleShot, LocationCallback callback) {
        this.callback = callback;
        release();
        client = new AMapLocationClient(context);
        client.setLocationListener(listener);

        options = new AMapLocationClientOption();
        AMapLocationClientOption.AMapLocationMode mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;//高精度模式
        options.setLocationMode(mode);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        if (singleShot) {
            options.setOnceLocation(singleShot);//是否是单次定位
            options.setOnceLocationLatest(true);//获取最近3s内精度最高的一次定位结果
        } else {
            // Continuous mode asks for a fix every 1000 ms.
            options.setInterval(1000 * 1L);
        }
        options.setNeedAddress(true);//获取当前地址信息
        options.setHttpTimeOut(20000L);//设置定位超时时间
        options.a(true);
        client.setLocationOption(options);
    }

    @Override
    public void start() {
        if (null != client) {
            client.startLocation();
        }
    }
}
