/*
 * Receives one AllMileageFuelConsumption.MileageFuelConsumption record through a single method.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllMileageFuelConsumption;

public interface MileageCallback {
    void onMileage(AllMileageFuelConsumption.MileageFuelConsumption mileageFuelConsumption);
}
