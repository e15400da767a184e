// Stand-in for the AMap location SDK (outside SDK, not served by a registry).
package com.amap.api.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * startLocation() delivers one GPS-type fix on the main looper, taken from the system properties
 * stub.location.lat / stub.location.lng (plus optional stub.location.address and
 * stub.location.city). Nothing is delivered when they are unset or the client was stopped or destroyed first.
 */
public class AMapLocationClient {
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public AMapLocationClientOption getLocationOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        final AMapLocation location = fromProperties();
        if (location == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation fromProperties() {
        String lat = System.getProperty("stub.location.lat");
        String lng = System.getProperty("stub.location.lng");
        if (lat == null || lng == null) {
            return null;
        }
        AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
        try {
            location.setLatitude(Double.parseDouble(lat.trim()));
            location.setLongitude(Double.parseDouble(lng.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
        location.setTime(System.currentTimeMillis());
        location.locationType = 1;
        location.address = System.getProperty("stub.location.address");
        location.city = System.getProperty("stub.location.city");
        return location;
    }
}
