// Stand-in for the AMap location SDK (outside SDK, not served by a registry).
package com.amap.api.location;

/** Request settings; kept as given (public fields) but they do not change what is delivered. */
public class AMapLocationClientOption {
    public AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    public boolean onceLocation;
    public boolean onceLocationLatest;
    public long interval = 2000;
    public boolean needAddress = true;
    public long httpTimeOut = 30000;
    public boolean a;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        onceLocationLatest = latest;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean need) {
        needAddress = need;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long timeout) {
        httpTimeOut = timeout;
        return this;
    }

    /** Unnamed flag the caller sets; only recorded. */
    public AMapLocationClientOption a(boolean flag) {
        a = flag;
        return this;
    }
}
