/*
 * Receives either a result of any type or one AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare
 * record.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

public interface EquipmentAccessCallback {

    <T> void onResult(T result);

    void onEquipment(AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare equipmentAccessSaoeWare);
}
