/*
 * The form registers a vehicle for violation lookup: registration city, plate, engine number and
 * VIN. It can be pre-filled from a DrivingLicense passed in the intent. LicensePresenter reads the
 * fields through the CityCallback getters, which are mapped by position: getCity returns the
 * chosen city code, getProvince the engine number, getDistrict the VIN and getAddress the plate.
 * Tapping the city field loads the registered cities; onCities turns them into a two-level
 * province/city list and shows a cascade picker while the window is dimmed. The plate field uses a
 * custom RandomKeyboard instead of the system input method.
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
import com.calrolix.ffb.kabei.presenter.LicensePresenter;
import com.calrolix.ffb.libhttpserverapi.entity.AllDrivingLicense;
import com.calrolix.ffb.libhttpserverapi.entity.AllRegisterCities;
import com.calrolix.ffb.libhttpserverapi.entity.AllViolationDetail;
import com.calrolix.ffb.loopview.cascade.picker.CascadePickerHelper;
import com.calrolix.ffb.randomkeyboard.RandomKeyboard;

import java.util.ArrayList;
import java.util.List;

public class AddViolationQuiryCarAct extends BaseAct implements CityCallback, View.OnClickListener {
    EditText cityView;
    private EditText plateNoView;
    private EditText engineNoView;
    private EditText vinNoView;
    private Button submitButton;
    private LicensePresenter presenter;
    private AllDrivingLicense.DrivingLicense drivingLicense;
    /**
     * The city picked in the cascade picker; while null, getCity reports an empty code.
     */
    AllRegisterCities.Citys city;
    AllRegisterCities.RegisterCities registerCity;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_add_violation_quiry_car);
        Intent intent=getIntent();
        // Read here so initViews can pre-fill the form; null when the extra is absent.
        drivingLicense=(AllDrivingLicense.DrivingLicense)intent.getSerializableExtra("drivingLicense");
    }

    @Override
    public void onConnectionChanged(int which) {

    }

    /**
     * The presenter calls this to close the screen, so the form simply finishes.
     */
    @Override
    public void onClear() {
        finish();
    }

    /**
     * Returns "" rather than null while no city has been chosen.
     */
    @Override
    public String getCity() {
        if(city==null)
            return "";
        return city.getCity_code();
    }

    @Override
    public String getProvince() {
        String engineCode = engineNoView.getText().toString().trim();
        return engineCode;
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.vq_registration_information));
        cityView = (EditText) findViewById(R.id.let_register_city);

        plateNoView = (EditText) findViewById(R.id.let_plate_no);
        engineNoView = (EditText) findViewById(R.id.let_engine_no);
        vinNoView = (EditText) findViewById(R.id.let_vin_no);
        submitButton = (Button) findViewById(R.id.btn_submit);
        // Only non-empty licence values overwrite a field, so blank entries leave the layout's
        // contents in place.
        if(drivingLicense!=null){
            if(!TextUtils.isEmpty(drivingLicense.getCity())){
                cityView.setText(drivingLicense.getCity());
            }
            if(!TextUtils.isEmpty(drivingLicense.getPlateNumber())){
                plateNoView.setText(drivingLicense.getPlateNumber());
            }
            if(!TextUtils.isEmpty(drivingLicense.getEngineNumber())){
                engineNoView.setText(drivingLicense.getEngineNumber());
            }
            if(!TextUtils.isEmpty(drivingLicense.getVINNumber())){
                vinNoView.setText(drivingLicense.getVINNumber());
            }
        }

    }

    @Override
    public void initData() {
        presenter = new LicensePresenter(getContext(), this);
        cityView.setOnClickListener(this);
        // The plate field takes clicks so it can open the RandomKeyboard; see onClick.
        plateNoView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }


    @Override
    public void onViolations(List<AllViolationDetail.ViolationDetailData> items) {

    }

    /**
     * Builds the picker's two levels. Each province j gets name from getProvince and id "j". Each
     * of its cities gets name from getCity_name and the same id "j", so a city's id is its
     * province's index, not its own. For example, with two provinces where the second has three
     * cities, options1Items has size 2, options2Items.get(1) has size 3, and all three of those
     * cities get id "1". The province's city list is replaced with the rebuilt copy. An empty
     * input still opens the picker, with two empty lists.
     */
    @Override
    public void onCities(List<AllRegisterCities.RegisterCities> items) {
                int firstSize = items.size();// 省份数量
                List<List<AllRegisterCities.Citys>> options2Items = new ArrayList<>();
                List<AllRegisterCities.RegisterCities> options1Items = new ArrayList<>();
                if (firstSize > 0) {
                    for (int j = 0; j < firstSize; j++) {
                        AllRegisterCities.RegisterCities proCity = items.get(j);
                        List<AllRegisterCities.Citys> citys = proCity.getCitys();// 该省的城市列表（第二级）
                        int cityNum = citys.size();// 市的个数
                        List<AllRegisterCities.Citys> cityAreas = new ArrayList<>();
                        if (cityNum > 0) {
                            for (int i = 0; i < cityNum; i++) {
                                AllRegisterCities.Citys cit = citys.get(i);
                                cit.name=cit.getCity_name();
                                cit.id=""+j;
                                cityAreas.add(cit);
                            }
                        }
                        options2Items.add(cityAreas);

                        proCity.name=proCity.getProvince();
                        proCity.id=""+j;
                        proCity.setCitys(cityAreas);
                        options1Items.add(proCity);

                    }
                }
                showPicker(options1Items, options2Items);
    }



    @Override
    public void onClick(View v) {
        // The soft keyboard is shown and then hidden at once, and any open RandomKeyboard is
        // closed, so no keyboard covers the picker. The city list arrives later through onCities.
        if (v == cityView) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(cityView, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(cityView.getWindowToken(), 0); //强制隐藏键盘
            if(cityPicker!=null)
                cityPicker.hideKeyboard();
            presenter.loadRegisterCities();
        } else if (v == plateNoView) {
            // Each tap creates a new RandomKeyboard bound to the plate field; the field keeps only
            // the latest one for the city tap to hide.
            cityPicker = new RandomKeyboard(getContext(), plateNoView);
            cityPicker.showKeyboard();
        } else if (v == submitButton) {
            presenter.saveLicense();
        }
    }

    private RandomKeyboard cityPicker;

    @Override
    public String getDistrict() {//识别码
        String identificationCode = vinNoView.getText().toString().trim();
        return identificationCode;
    }

    @Override
    public String getAddress() {//车牌号码
        String plateNo = plateNoView.getText().toString().trim();
        return plateNo;
    }


    /**
     * 创建弹窗
     */
    private void showPicker(List... items) {
        // The lists are passed on as varargs in level order, provinces first and then cities per
        // province. CitySelectListener receives the selection.
        PopupWindow cascadePicker = CascadePickerHelper.createCascadePicker(this, 0 , new CitySelectListener(this), items);

        //设置弹窗显示时屏幕亮度
        setWindowAlpha(0.5f);

        //设置弹窗显示位置
        cascadePicker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        //设置弹窗关闭监听
        cascadePicker.setOnDismissListener(new ViolationPopupDismissListener(this));
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


}
