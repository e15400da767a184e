/*
 * Supplies equipment number and subtitle strings, and receives a success signal.
 */
package com.calrolix.ffb.kabei.callback;

public interface SuccessCallback {
    String getEquipmentNum();
    String getSubtitle();
    void onSuccess();
}
