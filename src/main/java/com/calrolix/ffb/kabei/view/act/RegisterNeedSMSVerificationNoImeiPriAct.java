/*
 * Shorter registration form with user name, verification code, password and confirmation, but no
 * device identifier, server field or password toggle. It is driven by a ResetPasswordPresenter
 * built with this activity as its callback. The code button calls checkUserName, the submit button
 * calls submitReset, and setLoading(true) starts the 60 second countdown. Back and logout go to
 * MainMenuAct when findActivity finds it, otherwise to LoginPriAct.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.UserInfoCallback;
import com.calrolix.ffb.kabei.presenter.ResetPasswordPresenter;
import com.calrolix.ffb.libcustomlayout.view.TimeButton;

/**
 * 无IMEI、较少信息的注册
 */
public class RegisterNeedSMSVerificationNoImeiPriAct extends BaseAct implements View.OnClickListener, UserInfoCallback {

    private EditText userNameInput, verifyCodeInput, pwdInput, rePwdInput;
    private Button submitButton;
    private TimeButton verifyCodeButton;
    private ResetPasswordPresenter presenter;
    /**
     * Bundle from initView, used to restore the countdown button; it is null on a fresh start.
     */
    private Bundle savedState;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        savedState = savedInstanceState;
        addBottomView(R.layout.act_register_need_sms_verification_no_imei_pri);
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.log_userreg));
        userNameInput = (EditText) findView(R.id.et_user_name);
        verifyCodeInput = (EditText) findView(R.id.et_verification_code);
        pwdInput = (EditText) findView(R.id.et_pwd);
        rePwdInput = (EditText) findView(R.id.et_re_pwd);
        verifyCodeButton = (TimeButton) findView(R.id.tv_verification_code);
        // Needs initView to have stored the bundle first.
        verifyCodeButton.restoreState(savedState);
        verifyCodeButton.setCountingText(getString(R.string.str_seconds_to_get_verify)).setIdleText(getString(R.string.com_get_verification_code)).setDuration(60000L);
        submitButton = (Button) findView(R.id.btn_submit);
    }

    @Override
    public void bindListeners() {
        verifyCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The presenter is created here, so click handling and the getters rely on bindListeners
        // having run.
        presenter = new ResetPasswordPresenter(getContext(), this);
    }

    CompoundButton.OnCheckedChangeListener showPwdListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton v, boolean checked) {
        }
    };

    @Override
    public void onBack() {
        // When findActivity yields null, LoginPriAct is passed to finishOthers; otherwise
        // MainMenuAct is.
        if (permissionHelper.findActivity(MainMenuAct.class) == null) {
            permissionHelper.finishOthers(LoginPriAct.class);
        } else {
            permissionHelper.finishOthers(MainMenuAct.class);
        }
    }

    @Override
    public void onLogout() {
        // Logout reuses the back route, so it makes the same MainMenuAct or LoginPriAct choice.
        onBack();
    }

    @Override
    public void onClick(View v) {
        if (v == verifyCodeButton) {
            // The code button runs checkUserName rather than a direct send; the countdown starts
            // only through setLoading(true).
            presenter.checkUserName();
            String phone = userNameInput.getText().toString();
        } else if (v == submitButton) {
            // Submit calls submitReset on the presenter.
            presenter.submitReset();
        }
    }

    @Override
    public void onConnectionChanged(int state) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getPhone() {
        // Returns the verification code field's text. When empty, its hint is shown, but the empty
        // string is still returned.
        String phoneNo = verifyCodeInput.getText().toString();
        if (TextUtils.isEmpty(phoneNo)) {
            presenter.showMessage(getContext(), verifyCodeInput.getHint().toString());
        }
        return phoneNo;
    }

    @Override
    public String getToken() {
        // No device identifier is collected on this screen, so the token is always the empty
        // string.
        return "";
    }

    @Override
    public String getAvatar() {
        // Returns the confirm-password text with no empty check.
        String repwd = rePwdInput.getText().toString();
        return repwd;
    }

    @Override
    public String getUserName() {
        String name = userNameInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            presenter.showMessage(getContext(), userNameInput.getHint().toString());
        }
        return name;
    }

    @Override
    public String getEmail() {
        // Returns the password field's text, showing its hint when empty.
        String pwd = pwdInput.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            presenter.showMessage(getContext(), pwdInput.getHint().toString());
        }
        return pwd;
    }

    @Override
    public void setLoading(boolean canGetCode) {
        // Only true starts the timer.
        if (canGetCode) {
            verifyCodeButton.startTimer();
        }
    }
}
