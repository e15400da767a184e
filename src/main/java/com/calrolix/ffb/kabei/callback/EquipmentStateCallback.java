/*
 * Receives a boolean flag with an equipment record, or a failure value typed by the parameter T.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

public interface EquipmentStateCallback<T> {
    void onEquipmentState(boolean b, AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare equipmentAccessSaoeWare);

    void onFailure(T object);
}
