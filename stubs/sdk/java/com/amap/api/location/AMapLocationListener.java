// Stand-in for the AMap location SDK (outside SDK, not served by a registry).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
