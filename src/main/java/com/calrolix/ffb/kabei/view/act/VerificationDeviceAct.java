/*
 * Binds a device. The user types a device number and an activation code, or starts the QR scanner,
 * and submitting runs the upload presenter. On success it posts a device-list refresh tag on RxBus
 * and closes. While open, it listens for ChangeAnswerEvent through DeviceStatusSubscriber and
 * releases that subscription in onDestroy.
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
import com.calrolix.ffb.kabei.callback.SuccessCallback;
import com.calrolix.ffb.kabei.presenter.UploadPresenter;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;

import rx.Subscription;

public class VerificationDeviceAct extends BaseAct implements SuccessCallback, View.OnClickListener {
    EditText equipmentNumEdit;
    EditText activationCodeEdit;
    private EditText recommendTelEdit;
    private ImageView qrScanView;
    private Button submitButton;
    private UploadPresenter presenter;
    /**
     * Passed to the scanner as "notifyData"; it uses AddEquipmentAct's simple name, not this
     * class's.
     */
    String notifyTag = AddEquipmentAct.class.getSimpleName();
    private Subscription subscription;

    @Override
    public void initViews() {
        setTitleText("绑定设备");
        equipmentNumEdit = (EditText) findView(R.id.et_equipment_num);
        activationCodeEdit = (EditText) findView(R.id.et_activation_code);
        recommendTelEdit = (EditText) findView(R.id.et_recommend_tel);

        qrScanView = (ImageView) findView(R.id.iv_snan_qr);
        submitButton = (Button) findView(R.id.btn_submit);
    }

    @Override
    public void bindListeners() {
        // The presenter is created before the click listeners are set, so a submit click always
        // finds it.
        presenter = new UploadPresenter(getActivity(), this);
        qrScanView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onSuccess() {
        // The post is wrapped so that finish still runs if posting throws.
        try {
            ChangeAnswerEvent event = new ChangeAnswerEvent();
            // This is the tag that RefreshEventRunnable checks for.
            event.setAnswer(DevicesListAct.class.getName() + "refreshDeviceList");
            RxBus.getInstance().post(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }


    /**
     * Empty and not an override.
     */
    public void onPageSelected(int i) {

    }
    @Override
    public String getEquipmentNum() {
        String equipmentNum = equipmentNumEdit.getText().toString().trim();
        if (TextUtils.isEmpty(equipmentNum)) {
            presenter.showMessage(getActivity(), equipmentNumEdit.getHint().toString());
        }
        return equipmentNum;
    }

    @Override
    public String getSubtitle() {
        String activationCode = activationCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(activationCode)) {
            presenter.showMessage(getActivity(), activationCodeEdit.getHint().toString());
        }
        return activationCode;
    }

    @Override
    public void onClick(View view) {
        if (view == qrScanView) {
            Intent intent = new Intent();
            intent.setClass(getContext(), QRCodeScanAct.class);
            intent.putExtra("notifyData", notifyTag);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 1; the tag tells the scanner which screen asked.
            this.startActivityForResult(intent, 1);
        } else if (view == submitButton) {
            presenter.upload();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_verify_activation_code);
        // Kept in a field so onDestroy can end it; without that, the subscriber would keep
        // receiving events after the screen closes.
        subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class).subscribe(new DeviceStatusSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        // Only unsubscribes if initView subscribed and the subscription is not already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }


}
