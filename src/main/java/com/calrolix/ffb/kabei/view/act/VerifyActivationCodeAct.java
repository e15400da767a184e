/*
 * Checks a device before registration. The user types a device number and an activation code, or
 * starts the QR scanner, and submitting runs the report presenter. On success both values go to
 * the SMS-verification registration screen as "macId" and "activationCode", and this screen
 * closes. It reuses the activation-code layout, listens for ChangeAnswerEvent through
 * ActivationCodeSubscriber, and releases that subscription in onDestroy.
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
import com.calrolix.ffb.kabei.callback.TokenCallback;
import com.calrolix.ffb.kabei.presenter.ReportPresenter;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;

import rx.Subscription;

public class VerifyActivationCodeAct extends BaseAct implements TokenCallback, View.OnClickListener {
    EditText equipmentNumEdit;
    EditText activationCodeEdit;
    private EditText recommendTelEdit;
    private ImageView qrScanView;
    private Button submitButton;
    private ReportPresenter presenter;
    /**
     * Passed to the scanner as "notifyData"; it uses AddEquipmentAct's simple name.
     */
    String notifyTag = AddEquipmentAct.class.getSimpleName();
    private Subscription subscription;

    @Override
    public void initViews() {
        setTitleText("设备验证");
        equipmentNumEdit = (EditText) findView(R.id.et_equipment_num);
        activationCodeEdit = (EditText) findView(R.id.et_activation_code);
        recommendTelEdit = (EditText) findView(R.id.et_recommend_tel);

        qrScanView = (ImageView) findView(R.id.iv_snan_qr);
        submitButton = (Button) findView(R.id.btn_submit);
        // The shared layout's submit button is relabelled here as a next step.
        submitButton.setText(getString(R.string.com_next));
    }

    @Override
    public void bindListeners() {
        // The presenter is created before the click listeners, so a submit click always finds it.
        presenter = new ReportPresenter(getActivity(), this);
        qrScanView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent();
        // The fields are read again here, so an empty field would show its hint message a second
        // time.
        intent.putExtra("macId",getToken());
        intent.putExtra("activationCode",getMessage());
        startActivityWithExtras(getContext(), RegisterNeedSMSVerificationPriAct.class,intent);
        finish();
    }


    /**
     * Empty and not an override.
     */
    public void onPageSelected(int i) {

    }
    @Override
    public String getToken() {
        String equipmentNum = equipmentNumEdit.getText().toString().trim();
        if (TextUtils.isEmpty(equipmentNum)) {
            presenter.showMessage(getActivity(), equipmentNumEdit.getHint().toString());
        }
        return equipmentNum;
    }

    @Override
    public String getMessage() {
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
            // Request code 1, with the tag telling the scanner which screen asked.
            this.startActivityForResult(intent, 1);
        } else if (view == submitButton) {
            presenter.report();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_verify_activation_code);
        // Kept in a field so onDestroy can end the subscription.
        subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class).subscribe(new ActivationCodeSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        // Skips the call when initView never subscribed or the subscription has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }


}
