/*
 * Receives the province and city chosen in a cascade picker, stores both on the violation query
 * screen and shows them as "province-city" in the register city field.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.entity.AllRegisterCities;
import com.calrolix.ffb.loopview.loopview.BaseContent;
import com.calrolix.ffb.loopview.cascade.picker.CascadePickerHelper;

class CityPickCallback implements CascadePickerHelper.OnCascadeSelectListener {
    final SingleViolationQuiryCarAct activity;

    CityPickCallback(SingleViolationQuiryCarAct service1) {
        this.activity = service1;
    }

    @Override
    public void onCascadeSelected(BaseContent province, BaseContent city, BaseContent district) {

        // The casts require the picker to be filled with these entity types, or they throw
        // ClassCastException; the district argument is ignored.
        AllRegisterCities.RegisterCities citiesBean = (AllRegisterCities.RegisterCities) province;
        activity.selectedRegisterCity = citiesBean;

        AllRegisterCities.Citys citysBean = (AllRegisterCities.Citys) city;
        activity.selectedCity = citysBean;

        String cityString = citiesBean.getProvince() + "-" + citysBean.getCity_name();
        activity.registerCityEditText.setText(cityString);
    }
}
