/*
 * Each call starts a new thread running DeviceInfoBuilder, so the callback is invoked off the
 * caller's thread.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libcomentity.AllDevicesRaw;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;

public abstract class DeviceListLoader {

    public static void loadDevices(final Context context, AllDevicesRaw rawDevices, boolean useCache, RequestCallback callback) {
        new Thread(new DeviceInfoBuilder(rawDevices, context, callback, useCache)).start();
    }
}
