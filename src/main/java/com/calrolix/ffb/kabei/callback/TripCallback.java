/*
 * Receives a reset signal, an odometer distance, or an AllTrip.Trip record.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllTrip;

public interface TripCallback {
    void onReset();
    void onDistance(double odometer);
    void onTrip(AllTrip.Trip trip);
}
