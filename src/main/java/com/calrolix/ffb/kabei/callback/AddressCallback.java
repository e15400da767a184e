/*
 * Interface exposing address components as strings, plus a success notification.
 */
package com.calrolix.ffb.kabei.callback;

public interface AddressCallback {
    void onSuccess();
    String getDetail();
    String getCountry();
    String getProvince();
    String getStreet();
    String getPostal();
    String getCityCode();
}
