/*
 * Supplies city, province, address and district strings to a caller, and receives violation
 * details, registered city lists and a clear signal in return.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllRegisterCities;
import com.calrolix.ffb.libhttpserverapi.entity.AllViolationDetail;

import java.util.List;

public interface CityCallback {
    String getCity();
    String getProvince();
    String getAddress();
    String getDistrict();
    void onViolations(List<AllViolationDetail.ViolationDetailData> violationDetailDataList);
    void onCities(List<AllRegisterCities.RegisterCities> registerCityList);
    void onClear();
}
