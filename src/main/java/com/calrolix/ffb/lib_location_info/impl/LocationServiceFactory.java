/*
 * Single entry point that configures one of the two locator singletons and returns it. The result
 * is typed to whatever LocationService the caller assigns it to. Each method only configures, so
 * the caller must still call start() on the result. Both methods are synchronized on the one
 * factory instance, which the holder class creates on the first getInstance().
 */
package com.calrolix.ffb.lib_location_info.impl;

import android.content.Context;

import com.calrolix.ffb.lib_location_info.listener.LocationCallback;

public class LocationServiceFactory {

    public static LocationServiceFactory getInstance() {
        return InstanceHolder.instance;
    }

    synchronized public <T extends LocationService<M>,M> T startBaiduLocation(Context context, boolean singleShot, LocationCallback callback) {
        BaiduLocator.getInstance().startLocation(context, singleShot, callback);
        return (T) BaiduLocator.getInstance();
    }

    private LocationServiceFactory() {
    }

    synchronized public <T extends LocationService<M>,M> T startAmapLocation(Context context, boolean singleShot, LocationCallback callback) {
        AmapLocator.getInstance().startLocation(context, singleShot, callback);
        return (T) AmapLocator.getInstance();
    }

    private static class InstanceHolder {
        private static final LocationServiceFactory instance = new LocationServiceFactory();

    }
}
