/*
 * Loads the supported registration cities through SupportCitiesRequest with a
 * RegisterCitiesCallback. It also collects vehicle details from the view, checks that each one is
 * filled in, and sends a credit violation query; ViolationCallback delivers the result to
 * vehicleView.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.CityCallback;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.entity.AllDrivingLicense;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;
import com.calrolix.ffb.libhttpserverapi.request.CreditViolationRequest;
import com.calrolix.ffb.libhttpserverapi.request.SupportCitiesRequest;

public class ViolationPresenter extends BasePresenter {
    final Context context;
    final CityCallback vehicleView;

    public ViolationPresenter(Context context, CityCallback vehicleView) {
        super();
        this.context = context;
        this.vehicleView = vehicleView;
    }

    public void loadRegisterCities() {
        SupportCitiesRequest.getSupportCities(this.context, true, new RegisterCitiesCallback(this));
    }

    public void submitViolationQuery(AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare ware) {
        AllDrivingLicense.DrivingLicense vehicle;
        User user = LoginRequest.getCurrentUser(this.context);
        // With no logged-in user, the query is dropped without any message.
        if (user == null) return;
        // As the setters below show, getAddress supplies the plate number, getProvince the engine
        // number, getDistrict the VIN and getCity the registration city.
        String address = vehicleView.getAddress();
        String province = vehicleView.getProvince();
        String district = vehicleView.getDistrict();
        String city = vehicleView.getCity();
        //注册城市
        if (TextUtils.isEmpty(city)) {
            // The checks run in the order city, plate, engine, VIN, and each one returns, so only
            // the first missing value is reported. With city and plate both empty, only this
            // choose-city message appears.
            showMessage(this.context, context.getString(R.string.vq_choose_register_city));
            return;
        }
        //车牌号码
        if (TextUtils.isEmpty(address)) {
            showMessage(this.context, context.getString(R.string.vq_input_plate_no));
            return;
        }
        //发动机号
        if (TextUtils.isEmpty(province)) {
            showMessage(this.context, context.getString(R.string.vq_input_engine_no));
            return;
        }
        //车架号
        if (TextUtils.isEmpty(district)) {
            showMessage(this.context, context.getString(R.string.vq_input_vin_no));
            return;
        }
        // A new license object is built on every submit, so nothing from an earlier query carries
        // over.
        vehicle = new AllDrivingLicense.DrivingLicense();
        vehicle.setPlateNumber(address);
        vehicle.setEngineNumber(province);
        vehicle.setVINNumber(district);
        vehicle.setCity(city);
        this.queryViolation(ware, vehicle);
    }

    private void queryViolation(AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare d, AllDrivingLicense.DrivingLicense drivingLicense) {
        // The query type string rViolation is the same on every call; the license built in
        // submitViolationQuery is what changes between calls.
        CreditViolationRequest.creditViolationInquiry(this.context, true, "rViolation",
                "", drivingLicense, new ViolationCallback(this));
    }
}
