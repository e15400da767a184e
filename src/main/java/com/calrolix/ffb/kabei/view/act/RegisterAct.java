/*
 * Registration screen that collects user name, verification code, password, its confirmation and a
 * device identifier taken from the macId extra. It hands these to a RegisterPresenter through the
 * UserInfoCallback getters. The code button calls sendCode, and the 60 second countdown runs once
 * the presenter calls setLoading(true); the submit button calls register(). A broadcast receiver,
 * registered in initView and unregistered in onDestroy, fills the server field when a server is
 * chosen, and that row is visible only in test mode. A checkbox switches both password fields
 * between masked and plain text together.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.UserInfoCallback;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.presenter.RegisterPresenter;
import com.calrolix.ffb.libcustomlayout.view.TimeButton;

/**
 * 注册
 */
public class RegisterAct extends BaseAct implements View.OnClickListener, UserInfoCallback {

    private EditText userNameInput, verifyCodeInput, pwdInput, rePwdInput;
    private Button submitButton;
    private String macId = "";
    private TimeButton verifyCodeButton;
    private TextView imeiText;
    private RegisterPresenter presenter;
    /**
     * Bundle handed to initView, kept so initViews can restore the countdown button; it is null on
     * a fresh start.
     */
    private Bundle savedState;
    private EditText serverInput;
    private View serverLayout;
    CheckBox showPwdCheck;
    /**
     * Registered in initView and unregistered in onDestroy; the two calls must stay paired, since
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private SelServerNotificationBroadcast serverReceiver;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        savedState = savedInstanceState;
        addBottomView(R.layout.act_register);
        serverReceiver = new SelServerNotificationBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with exactly this action reach the receiver.
        intentFilter.addAction("com.calrolix.action.selServerNotificationBroadcast");
        registerReceiver(serverReceiver, intentFilter);
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.log_userreg));
        serverLayout = findView(R.id.ll_server);
        serverInput = (EditText) findView(R.id.et_server);
        userNameInput = (EditText) findView(R.id.et_user_name);
        verifyCodeInput = (EditText) findView(R.id.et_verification_code);
        imeiText = (TextView) findView(R.id.et_imei);
        pwdInput = (EditText) findView(R.id.et_pwd);
        rePwdInput = (EditText) findView(R.id.et_re_pwd);
        verifyCodeButton = (TimeButton) findView(R.id.tv_verification_code);
        // Uses the bundle stored by initView, so initView has to run before initViews.
        verifyCodeButton.restoreState(savedState);
        // 60000 ms gives a 60 second countdown between code requests.
        verifyCodeButton.setCountingText(getString(R.string.str_seconds_to_get_verify)).setIdleText(getString(R.string.com_get_verification_code)).setDuration(60000L);
        submitButton = (Button) findView(R.id.btn_submit);
        showPwdCheck = (CheckBox) findView(R.id.cb_show_pwd);
        showPwdCheck.setOnCheckedChangeListener(showPwdListener);
        // The identifier comes only from the launching intent's macId extra; getToken later
        // returns what imeiText shows.
        macId = getIntent().getStringExtra("macId");
        imeiText.setText(macId);
        // The server row is shown only in test mode, but the field is filled with
        // AppConfig.brandName in both modes.
        if (AppConfig.testMode) {
            serverLayout.setVisibility(View.VISIBLE);
        } else {
            serverLayout.setVisibility(View.GONE);
        }
        serverInput.setText(AppConfig.brandName);
    }

    @Override
    public void bindListeners() {
        serverInput.setOnClickListener(this);
        verifyCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // onClick and the getters all call presenter, so it must exist before the user can
        // interact with the form.
        presenter = new RegisterPresenter(getContext(), this);
    }

    /**
     * Checked shows both passwords in plain text through HideReturnsTransformationMethod;
     * unchecked masks them again.
     */
    CompoundButton.OnCheckedChangeListener showPwdListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton v, boolean checked) {
            if (checked) {
                setTransformation(HideReturnsTransformationMethod.getInstance());
            } else {
                setTransformation(PasswordTransformationMethod.getInstance());
            }
        }
    };

    //隐藏与显示密码
    void setTransformation(TransformationMethod method) {
        // After each field's transformation changes, its selection is set to the end of its text
        // so the cursor sits after the last character. Both fields get the same method, so they
        // always show the same way.
        pwdInput.setTransformationMethod(method);
        pwdInput.postInvalidate();
        Editable text = pwdInput.getText();
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, text.length());
        }
        rePwdInput.setTransformationMethod(method);
        rePwdInput.postInvalidate();
        text = rePwdInput.getText();
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, text.length());
        }
    }

    @Override
    public void onBack() {
        permissionHelper.finishOthers(LoginAct.class);
    }

    @Override
    public void onLogout() {
        // Logout leaves this screen by the same route as the back action.
        onBack();
    }

    @Override
    public void onClick(View v) {
        // The countdown is not started here; it starts only when setLoading(true) is called.
        if (v == verifyCodeButton) {
            presenter.sendCode();
            String phone = userNameInput.getText().toString();
        } else if (v == submitButton) {
            // Submit calls register(). The presenter was built with this activity as its callback,
            // so the getters below are how field values reach it.
            presenter.register();
        }
    }

    @Override
    public void onConnectionChanged(int state) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(serverReceiver);
    }

    public class SelServerNotificationBroadcast extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the Serializable "server" extra; a broadcast without it leaves the field
            // unchanged.
            com.calrolix.ffb.libhttpserverapi.entity.Server server= (com.calrolix.ffb.libhttpserverapi.entity.Server) intent.getSerializableExtra("server");
            if(server!=null){
                serverInput.setText(server.getName());
            }
        }
    }

    @Override
    public String getPhone() {
        // Returns the verification code field's text. When that text is empty, the field's hint is
        // shown as a message, but the empty string is still returned rather than null.
        String phoneNo = verifyCodeInput.getText().toString();
        if (TextUtils.isEmpty(phoneNo)) {
            presenter.showMessage(getContext(), verifyCodeInput.getHint().toString());
        }
        return phoneNo;
    }

    @Override
    public String getToken() {
        // Returns what imeiText shows, which is the macId extra, with the same
        // show-hint-when-empty behaviour.
        String imei = imeiText.getText().toString();
        if (TextUtils.isEmpty(imei)) {
            presenter.showMessage(getContext(), imeiText.getHint().toString());
        }
        return imei;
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
        // Returns the password field's text, showing its hint when the text is empty.
        String pwd = pwdInput.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            presenter.showMessage(getContext(), pwdInput.getHint().toString());
        }
        return pwd;
    }

    @Override
    public void setLoading(boolean canGetCode) {
        // Only true starts the 60 second timer; false leaves the button as it is.
        if (canGetCode) {
            verifyCodeButton.startTimer();
        }
    }
}
