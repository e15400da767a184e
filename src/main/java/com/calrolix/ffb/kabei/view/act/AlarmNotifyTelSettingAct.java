/*
 * The form verifies a phone number for SMS or telephone alarm notification. The "alarmNotifyType"
 * extra picks the title and is also passed to ChargePresenter as the notify type. The presenter
 * pulls the phone number and code through the LoginCallback getters, which are mapped by position:
 * getUserName reads the phone field, getAccount the code field, and getPassword returns the notify
 * type. The TimeButton runs a 60-second countdown after a code request; on success, the switch
 * screen is told to refresh and this one closes.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.LoginCallback;
import com.calrolix.ffb.kabei.presenter.ChargePresenter;
import com.calrolix.ffb.libcustomlayout.view.TimeButton;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;

public class AlarmNotifyTelSettingAct extends BaseAct implements View.OnClickListener, LoginCallback {
    private EditText userNameView;
    private EditText verifyCodeView;
    private TimeButton timeButton;
    private Button submitButton;
    private ChargePresenter presenter;
    private String notifyType = "";

    @Override
    public void onConnectionChanged(int which) {

    }

    /**
     * Only the start of loading matters: it starts the countdown so the code button cannot be
     * tapped again at once; false does nothing.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            timeButton.startTimer();
        }
    }

    /**
     * Called on success. PushSmsTelAlarmSwitchAct's full class name followed by
     * "refreshAlarmNotifyTel" is the answer string its screen matches to refresh, and then this
     * screen finishes.
     */
    @Override
    public void onShow() {
        ChangeAnswerEvent  event = new  ChangeAnswerEvent();
        event.setAnswer(PushSmsTelAlarmSwitchAct.class.getName() + "refreshAlarmNotifyTel");
        RxBus.getInstance().post(event);
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_alarm_notify_tel_setting);
        Intent intent = getIntent();
        notifyType = intent.getStringExtra("alarmNotifyType");
        verifyCodeView = (EditText) findView(R.id.et_verification_code);
        timeButton = (TimeButton) findView(R.id.tv_verification_code);
        // The countdown state is restored from the saved bundle so a recreated screen keeps its
        // timer; the duration 60 * 1000L is 60000 ms.
        timeButton.restoreState(savedInstanceState);
        timeButton.setCountingText(getString(R.string.str_seconds_to_get_verify))
                .setIdleText(getString(R.string.com_get_verification_code))
                .setDuration(60 * 1000L);
    }

    @Override
    public void initViews() {
        // "message" and "telephone" choose the title; any other value leaves the default title in
        // place.
        if (notifyType.equals("message")) {
            setTitleText(getString(R.string.str_info_setting_receive_notification_isverifyphone));
        } else if (notifyType.equals("telephone")) {
            setTitleText(getString(R.string.str_info_setting_receive_notification_isOpenPhone));
        }
        userNameView = (EditText) findView(R.id.et_user_name);
        submitButton = (Button) findView(R.id.btn_submit);
    }

    @Override
    public void initData() {
        presenter = new ChargePresenter(getContext(), this);
        timeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == timeButton) {
            presenter.requestCode();
        } else if (v == submitButton) {
            presenter.charge();
        }
    }

    @Override
    public String getAccount() {
        // The code field's text is returned untrimmed. When it is empty, its hint is shown and ""
        // is still returned.
        String username = verifyCodeView.getText().toString();
        if (TextUtils.isEmpty(username)) {
            presenter.showMessage(getContext(), verifyCodeView.getHint().toString());
        }

        return username;
    }

    @Override
    public String getPassword() {
        // 用于标识设置的短信报警还是电话报警
        return notifyType;
    }

    @Override
    public String getUserName() {
        // Reads the phone field, also untrimmed, with the same hint-on-empty behaviour.
        String verifyCode = userNameView.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            presenter.showMessage(getContext(), userNameView.getHint().toString());
        }
        return verifyCode;
    }
}
