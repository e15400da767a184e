package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.CityCallback;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.entity.AllDrivingLicense;
import com.calrolix.ffb.libhttpserverapi.request.AddVehicleFilesRequest;
import com.calrolix.ffb.libhttpserverapi.request.SupportCitiesRequest;

/**
 * Saves a vehicle file from the form and loads the supported registration cities.
 */
public class LicensePresenter extends BasePresenter
{
    final Context context;
    final CityCallback view;

    public LicensePresenter(Context c, CityCallback v)
    {
        context = c;
        view = v;
    }

    public void saveLicense()
    {
        User user = LoginRequest.getCurrentUser(context);
        if (null == user || TextUtils.isEmpty(user.getUserId()))
            return;

        // The getter names don't match the fields: address is the plate, province the engine
        // number, district the VIN.
        String address = view.getAddress();
        String province = view.getProvince();
        String country = view.getDistrict();
        String city = view.getCity();
        // Checks run in order city, plate, engine, VIN, and only the first missing field gets a
        // toast.
        if (TextUtils.isEmpty(city))
        {
            showMessage(context, context.getString(R.string.vq_choose_register_city));
            return;
        }
        if (TextUtils.isEmpty(address))
        {
            showMessage(context, context.getString(R.string.vq_input_plate_no));
            return;
        }
        if (TextUtils.isEmpty(province))
        {
            showMessage(context, context.getString(R.string.vq_input_engine_no));
            return;
        }
        if (TextUtils.isEmpty(country))
        {
            showMessage(context, context.getString(R.string.vq_input_vin_no));
            return;
        }

        AllDrivingLicense.DrivingLicense drivingLicense = new AllDrivingLicense.DrivingLicense();
        drivingLicense.setPlateNumber(address);
        drivingLicense.setEngineNumber(province);
        drivingLicense.setVINNumber(country);
        drivingLicense.setCity(city);

        AddVehicleFilesRequest.addVehicleFiles(context, true, drivingLicense, user.getUserId(), new SaveLicenseCallback(this));
    }

    public void loadRegisterCities()
    {
        SupportCitiesRequest.getSupportCities(context, true, new RegisterCitiesCallback2(this));
    }
}
