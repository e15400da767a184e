/*
 * Stores the province and city picked in the cascade picker on the add-car activity and shows them
 * as "province-city" in its city view. The third level is ignored.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.entity.AllRegisterCities;
import com.calrolix.ffb.loopview.cascade.picker.CascadePickerHelper;
import com.calrolix.ffb.loopview.loopview.BaseContent;

class CitySelectListener implements CascadePickerHelper.OnCascadeSelectListener {
    final AddViolationQuiryCarAct owner;

    CitySelectListener(AddViolationQuiryCarAct act) {
        owner = act;
    }

    @Override
    public void onCascadeSelected(BaseContent first, BaseContent second, BaseContent third) {
        // The casts assume RegisterCities at the first level and Citys at the second; other types
        // throw ClassCastException.
        AllRegisterCities.RegisterCities cities = (AllRegisterCities.RegisterCities)first;
        owner.registerCity = cities;
        AllRegisterCities.Citys citys = (AllRegisterCities.Citys)second;
        owner.city = citys;
        owner.cityView.setText(cities.getProvince() + "-" + citys.getCity_name());
    }
}
