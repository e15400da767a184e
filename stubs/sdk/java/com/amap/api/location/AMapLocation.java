// Stand-in for the AMap location SDK (outside SDK, not served by a registry).
package com.amap.api.location;

import android.location.Location;

/** A location fix (an android Location plus error code, fix type and address). */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    int locationType;
    String city;
    String address;

    AMapLocation(String provider) {
        super(provider);
    }

    /** 0 means success. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** 1 is a GPS fix, 0 means no usable result. */
    public int getLocationType() {
        return locationType;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
