/*
 * The screen collects the fields needed to bind a device and hands them to BindingSubmitPresenter,
 * which pulls each value back through the AddressCallback getters. Those getters map fields by
 * position rather than by name: getProvince gives the equipment number, getCountry the activation
 * code, getPostal the plate, getDetail the brand, getCityCode the identification code and
 * getStreet the engine number. After a successful bind, the screen broadcasts a refresh event for
 * the device list and closes. While the screen is alive it also listens for ChangeAnswerEvent on
 * RxBus, and it drops that subscription in onDestroy.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.AddressCallback;
import com.calrolix.ffb.kabei.presenter.BindingSubmitPresenter;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;

import rx.Subscription;

public class AddEquipmentAct extends BaseAct implements AddressCallback, View.OnClickListener {
    /**
     * Passed to the QR scanner as the "notifyData" extra, so the value is the simple class name
     * "AddEquipmentAct".
     */
    String tag = AddEquipmentAct.class.getSimpleName();
    EditText equipmentNumView;
    EditText activationCodeView;
    private EditText carNumView;
    private EditText brandView; //品牌
    private EditText identificationCodeView; //识别码
    private EditText engineNumberView;   //车架发动机号
    private EditText recommendTelView; //推荐人电话
    private ImageView qrScanView;
    private Button submitButton;//提交按钮
    private BindingSubmitPresenter presenter;
    private Subscription subscription;




    /**
     * Returns the trimmed identification code without checking it, so an empty field yields "" and
     * shows no hint.
     */
    @Override
    public String getCityCode() {//识别码
        String identificationCode = identificationCodeView.getText().toString().trim();
        return identificationCode;
    }

    /**
     * Required field: if the trimmed activation code is empty, the field's hint is shown as a
     * message. The empty string is still returned, so the presenter decides whether to stop.
     */
    @Override
    public String getCountry() {
        String plateNo = activationCodeView.getText().toString().trim();
        if (TextUtils.isEmpty(plateNo)) {
            presenter.showMessage(getContext(), activationCodeView.getHint().toString());
        }
        return plateNo;
    }

    /**
     * Optional field: the trimmed engine number is returned as is, with no hint when it is empty.
     */
    @Override
    public String getStreet() {
        String engineNo = engineNumberView.getText().toString().trim();
        return engineNo;
    }

    @Override
    public void initViews() {
        setTitleText("绑定设备");
        equipmentNumView = (EditText) findView((R.id.et_equipment_num));
        activationCodeView = (EditText) findView(R.id.et_activation_code);
        //车牌号码
        carNumView = (EditText) findView(R.id.et_car_num);
        brandView = (EditText) findView(R.id.et_brand);
        identificationCodeView = (EditText) findView(R.id.et_identification_code);
        engineNumberView = (EditText) findView(R.id.et_engine_number);
        recommendTelView = (EditText) findView(R.id.et_recommend_tel);
        qrScanView = (ImageView) findView(R.id.iv_snan_qr);
        submitButton = (Button) findView(R.id.btn_submit);
    }

    @Override
    public void initData() {
        // The presenter keeps this activity as its callback. It must exist before either click
        // listener can fire, because onClick and the getters all call it.
        presenter = new BindingSubmitPresenter(getContext(), this);
        qrScanView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view identity with the two stored views; any
        // other view is ignored.
        if (v == qrScanView) {
            Intent intent = new Intent();
            intent.setClass(getContext(), QRCodeScanAct.class);
            intent.putExtra("notifyData", tag);
            // With CLEAR_TOP, an existing QRCodeScanAct in the task is reused and the activities
            // above it are cleared, instead of a second scanner being stacked. Request code 1
            // marks the result.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 1);
        } else if (v == submitButton) {
            presenter.submitBinding();
        }
    }

    /**
     * Called by the presenter after binding succeeds. The event answer is DevicesListAct's full
     * class name followed by "refreshDeviceList", which lets subscribers match on that one string.
     */
    @Override
    public void onSuccess() {
        try {
            ChangeAnswerEvent event = new ChangeAnswerEvent();
            event.setAnswer(DevicesListAct.class.getName() + "refreshDeviceList");
            RxBus.getInstance().post(event);
        }catch (Exception e){
            e.printStackTrace();
        }

        finish();
    }

    @Override
    public String getPostal() {
        String car = carNumView.getText().toString().trim();
        if (TextUtils.isEmpty(car)) {
            presenter.showMessage(getContext(), carNumView.getHint().toString());
        }
        return car;
    }

    @Override
    public String getDetail() {
        String brand = brandView.getText().toString().trim();
        if (TextUtils.isEmpty(brand)) {
            presenter.showMessage(getContext(), brandView.getHint().toString());
        }
        return brand;
    }

    /**
     * For example, a field holding only spaces trims to "", so the equipment-number hint is shown
     * and "" is returned.
     */
    @Override
    public String getProvince() {
        String equipmentNum = equipmentNumView.getText().toString().trim();
        if (TextUtils.isEmpty(equipmentNum)) {
            presenter.showMessage(getContext(), equipmentNumView.getHint().toString());
        }
        return equipmentNum;
    }

    @Override
    public void onConnectionChanged(int which) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_add_equipment);

        // The subscription is kept so onDestroy can release it; without that, RxBus would keep
        // EquipmentSubscriber, and through it this activity, alive.
        subscription= RxBus.getInstance()
                .toObservable(ChangeAnswerEvent.class)
                .subscribe(new EquipmentSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        // Only a live subscription is unsubscribed, so a null or already-released one is skipped.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
