/*
 * Receives each fix, as an android Location, from either locator's listener.
 */
package com.calrolix.ffb.lib_location_info.listener;

import android.location.Location;

public interface LocationCallback {
    void onLocation(Location aMapLocation);
}
