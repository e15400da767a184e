// Stand-in for the Baidu location SDK (outside SDK, not served by a registry).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * start() delivers one GPS-type fix on the main looper, taken from the system properties
 * stub.location.lat / stub.location.lng (plus optional stub.location.address), to every
 * registered listener. Nothing is delivered when they are unset or the client was stopped.
 */
public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        final BDLocation location = fromProperties();
        if (location == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation fromProperties() {
        String lat = System.getProperty("stub.location.lat");
        String lng = System.getProperty("stub.location.lng");
        if (lat == null || lng == null) {
            return null;
        }
        BDLocation location = new BDLocation();
        try {
            location.latitude = Double.parseDouble(lat.trim());
            location.longitude = Double.parseDouble(lng.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        location.locType = BDLocation.TypeGpsLocation;
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        location.addrStr = System.getProperty("stub.location.address");
        return location;
    }
}
