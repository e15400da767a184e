/*
 * Vehicle entry form for a traffic-violation query. initView reads a driving licence and an
 * equipment record from the intent. initViews pre-fills the city, plate, engine and VIN fields
 * from the licence. bindListeners wires the ViolationPresenter and the clicks, then requests
 * service info for the stored device. The form values are exposed through the CityCallback
 * getters. onCities turns a province list into a cascade picker, and onViolations stores results
 * in a static list before opening ViolationDetailsAct.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.CityCallback;
import com.calrolix.ffb.kabei.presenter.ViolationPresenter;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.entity.AllDrivingLicense;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;
import com.calrolix.ffb.libhttpserverapi.entity.AllRegisterCities;
import com.calrolix.ffb.libhttpserverapi.entity.AllViolationDetail;
import com.calrolix.ffb.libhttpserverapi.request.VioServiceInfoRequest;
import com.calrolix.ffb.loopview.cascade.picker.CascadePickerHelper;
import com.calrolix.ffb.randomkeyboard.RandomKeyboard;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面功能： 添加违章查询的车辆输入页面
 */

public class SingleViolationQuiryCarAct extends BaseAct
        implements CityCallback, View.OnClickListener {

    @Override
    public void initViews() {
        setTitleText("违章查询");

        registerCityEditText = (EditText) findViewById(R.id.let_register_city);
        plateNoEditText = (EditText) findViewById(R.id.let_plate_no);
        engineNoEditText = (EditText) findViewById(R.id.let_engine_no);
        vinNoEditText = (EditText) findViewById(R.id.let_vin_no);

        submitButton = (Button) findViewById(R.id.btn_submit);

        // Only non-empty licence values overwrite a field. With no licence extra, every field
        // keeps its layout text.
        if (drivingLicense != null) {
            if (!TextUtils.isEmpty(drivingLicense.getCity())) {
                registerCityEditText.setText(drivingLicense.getCity());
            }

            if (!TextUtils.isEmpty(drivingLicense.getPlateNumber())) {
                plateNoEditText.setText(drivingLicense.getPlateNumber());
            }

            if (!TextUtils.isEmpty(drivingLicense.getEngineNumber())) {
                engineNoEditText.setText(drivingLicense.getEngineNumber());
            }

            if (!TextUtils.isEmpty(drivingLicense.getVINNumber())) {
                vinNoEditText.setText(drivingLicense.getVINNumber());
            }
        }


    }

    @Override
    public void bindListeners() {
        quiryPresenter = new ViolationPresenter(getContext(), this);

        registerCityEditText.setOnClickListener(this);
        plateNoEditText.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Service info is requested as soon as the listeners are in place.
        loadDeviceInfo(true);
    }

    @Override
    public void onClear() {
        finish();
    }

    public void loadDeviceInfo(boolean isRefresh) {
        // Takes the first stored DeviceInfo; if there is none, nothing is requested. The query
        // passes that device's sim id and reports to DrivingLicenseQueryCallback.
        DeviceInfo info = DaoProvider.getInstance(getContext()).getUserDevices().findOne(new DeviceInfo());
        if (info == null) {
            return;
        }

        VioServiceInfoRequest.queryServiceInfo(getContext(),
                            true,info.getSim_id(), new DrivingLicenseQueryCallback(this));
    }

    @Override
    public String getCity() {
        // Returns an empty string until a city is picked, and the picked city's code after that.
        if (selectedCity == null) {
            return "";
        }
        return selectedCity.getCity_code();
    }

    @Override
    public String getProvince() {
        // Each of these three getters returns one trimmed form field: getProvince the engine
        // number, getDistrict the VIN and getAddress the plate number.
        return engineNoEditText.getText().toString().trim();
    }

    @Override
    public String getDistrict() {
        return vinNoEditText.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return plateNoEditText.getText().toString().trim();
    }

    @Override
    public void onViolations(List<AllViolationDetail.ViolationDetailData> violationModels) {
        // A fresh list replaces the previous static one, so only the latest results remain. The
        // started intent carries no extras.
        violationList = new ArrayList<>();
        violationList.addAll(violationModels);
        Intent intent = new Intent();
        startActivityWithExtras(getContext(), ViolationDetailsAct.class, intent);
    }

    @Override
    public void onCities(List<AllRegisterCities.RegisterCities> provinces) {
        // Builds two parallel lists for the picker, where provinceList.get(i) and cityList.get(i)
        // belong to the same province. Each item's name and id are set from its own fields, with
        // the code turned into a string; code 11 gives id "11". An empty input opens the picker
        // with empty lists.
        int provinceSize = provinces.size();
        List<AllRegisterCities.RegisterCities> provinceList = new ArrayList<>();
        List<List<AllRegisterCities.Citys>> cityList = new ArrayList<List<AllRegisterCities.Citys>>();
        if (provinceSize > 0) {
            for (int i = 0; i < provinceSize; i++) {
                AllRegisterCities.RegisterCities saoeWareResultProvince = provinces.get(i);

                List<AllRegisterCities.Citys> saoeWareResultCities = saoeWareResultProvince.getCitys();
                // getCitys must not return null, because its size is read directly.
                int citySize = saoeWareResultCities.size();
                List<AllRegisterCities.Citys> _cityList = new ArrayList<>();
                if (citySize > 0) {
                    for (int j = 0; j < citySize; j++) {
                        AllRegisterCities.Citys saoeWareResultCities1 = saoeWareResultCities.get(j);
                        saoeWareResultCities1.name = saoeWareResultCities1.getCity_name();
                        saoeWareResultCities1.id = saoeWareResultCities1.getCity_code() + "";

                        _cityList.add(saoeWareResultCities1);
                    }
                }
                cityList.add(_cityList);
                saoeWareResultProvince.name = saoeWareResultProvince.getProvince();
                saoeWareResultProvince.id = saoeWareResultProvince.getProvince_code() + "";
                // The province is pointed at the rebuilt city list, which holds the same city
                // objects.
                saoeWareResultProvince.setCitys(_cityList);
                provinceList.add(saoeWareResultProvince);
            }
        }

        showCityPicker(provinceList, cityList);
    }

    @Override
    public void onClick(View v) {
        if (v == registerCityEditText) {
            // Showing and then forcing the soft keyboard closed, plus hiding any random keyboard,
            // clears the screen before the city list is loaded.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(registerCityEditText, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(registerCityEditText.getWindowToken(), 0);//强制隐藏键盘
            if (keyboard != null) {
                keyboard.hideKeyboard();
            }
            quiryPresenter.loadRegisterCities();
        } else if (v == plateNoEditText) {
            // A new RandomKeyboard is built on each tap of the plate field. The latest one is kept
            // so that a city tap can hide it.
            keyboard = new RandomKeyboard(getContext(), plateNoEditText);
            keyboard.showKeyboard();
        } else if (v == submitButton) {
            // equipmentAccess is whatever the intent carried, and it is null if that extra was
            // absent.
            quiryPresenter.submitViolationQuery(equipmentAccess);
        }
    }

    @Override
    public void onConnectionChanged(int state) {

    }

    EditText registerCityEditText;
    EditText plateNoEditText;
    EditText engineNoEditText;
    EditText vinNoEditText;

    private Button submitButton;

    private AllDrivingLicense.DrivingLicense drivingLicense;

    private AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare equipmentAccess;

    private ViolationPresenter quiryPresenter;

    AllRegisterCities.RegisterCities selectedRegisterCity;
    AllRegisterCities.Citys selectedCity;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_add_violation_quiry_car);
        drivingLicense = (AllDrivingLicense.DrivingLicense) getIntent().getSerializableExtra("drivingLicense");
        equipmentAccess = (AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare) getIntent().getSerializableExtra("equipmentAccessSaoeWare");
    }

    private void showCityPicker(List... options1Items) {
        // The province list and the city lists are passed, in that order, as the picker's option
        // lists.
        final PopupWindow popupWindow = CascadePickerHelper.createCascadePicker(this, 0, new CityPickCallback(this), options1Items);
        // The window is dimmed to half opacity while the picker shows. The dismiss listener is
        // attached after the popup is shown.
        setWindowAlpha(0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private RandomKeyboard keyboard;

    /**
     * Static and public, so it outlives this activity and is shared by all instances.
     */
    public static List<AllViolationDetail.ViolationDetailData> violationList;
}
