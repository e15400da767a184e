/*
 * Receives a boolean flag with an equipment record, using the same signature as
 * EquipmentStateCallback, or an AllDrivingLicense.DrivingLicense record.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllDrivingLicense;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

public interface LicenseCallback {
    void onEquipmentState(boolean b, AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare equipmentAccessSaoeWare);
    void onLicense(AllDrivingLicense.DrivingLicense drivingLicense);
}
