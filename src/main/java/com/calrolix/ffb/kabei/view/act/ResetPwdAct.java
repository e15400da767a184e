/*
 * Password-reset screen that collects a server, a user name, a verification code and a password
 * typed twice, and exposes them to an AccountPresenter through the UserSessionCallback getters.
 * initView registers a receiver for server-selection broadcasts and keeps the saved state.
 * initViews then restores the countdown button from that state, so initView has to run first.
 * onDestroy releases the button and unregisters the receiver that initView registered. onRefresh
 * posts a ChangeAnswerEvent naming LoginAct on RxBus and closes the screen.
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
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.UserSessionCallback;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.presenter.AccountPresenter;
import com.calrolix.ffb.libcustomlayout.view.TimeButton;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.Server;

public class ResetPwdAct extends BaseAct implements View.OnClickListener, UserSessionCallback {

    private TimeButton verificationCodeButton;
    private Button submitButton;

    CheckBox showPwdCheckBox;
    /**
     * Created when the field is initialised, so it already exists when initViews attaches it to
     * the show-password box.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new ResetPwdToggleListener(this);

    private View serverLayout;
    private EditText serverEditText;
    private EditText userNameEditText;
    private EditText verificationCodeEditText;
    private EditText pwdEditText;
    private EditText rePwdEditText;

    private AccountPresenter resetPresenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Kept so that initViews can pass it to the countdown button's restoreState; it is null on
        // a fresh start.
        savedState = savedInstanceState;
        addBottomView(R.layout.act_reset_pwd);

        serverChangeReceiver = new SelServerNotificationBroadcast();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.calrolix.action.selServerNotificationBroadcast");

        // Registered here and unregistered in onDestroy; the two calls must stay paired, or the
        // registration outlives the activity.
        registerReceiver(serverChangeReceiver, intentFilter);

    }

    @Override
    public void initViews() {

        setTitleText(getString(R.string.com_forgot_pwd));

        serverLayout = findView(R.id.ll_server);
        serverEditText = (EditText) findView(R.id.et_server);
        userNameEditText = (EditText) findView(R.id.et_user_name);
        verificationCodeEditText = (EditText) findView(R.id.et_verification_code);
        pwdEditText = (EditText) findView(R.id.et_pwd);
        rePwdEditText = (EditText) findView(R.id.et_re_pwd);
        verificationCodeButton = (TimeButton) findView(R.id.tv_verification_code);
        verificationCodeButton.restoreState(savedState);
        // The countdown runs for 60 * 1000 ms, which is 60 seconds. It shows the counting text
        // while running and the idle text once it stops.
        verificationCodeButton.setCountingText(getString(R.string.str_seconds_to_get_verify)).setIdleText(getString(R.string.com_get_verification_code)).setDuration(60 * 1000);
        submitButton = (Button) findView(R.id.btn_submit);
        showPwdCheckBox = (CheckBox) findView(R.id.cb_show_pwd);
        showPwdCheckBox.setOnCheckedChangeListener(checkedChangeListener);

        // The server row is visible only in test mode. Otherwise it is hidden, though the field
        // still gets the brand name below.
        if (AppConfig.testMode) {
            serverLayout.setVisibility(View.VISIBLE);
        } else {
            serverLayout.setVisibility(View.GONE);
        }

        showServerName(AppConfig.brandName);
    }

    @Override
    public void bindListeners() {
        serverEditText.setOnClickListener(this);
        verificationCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Every getter that calls resetPresenter.showMessage relies on this presenter, so
        // bindListeners must have run before the presenter queries them.
        resetPresenter = new AccountPresenter(getContext(), this);
    }

    @Override
    public void onClick(View v) {
        if (v == serverEditText) {
            Intent intent = new Intent();
            // SelServerAct reads this "flag" extra into its flag field.
            intent.putExtra("flag", "sel");
            startActivityWithExtras(getContext(), SelServerAct.class, intent);
        } else if (v == verificationCodeButton) {
            // The code request goes through loginWithSavedName. The countdown starts only if the
            // presenter later calls setEnabled(true).
            resetPresenter.loginWithSavedName();
            userNameEditText.getText().toString();
        } else if (v == submitButton) {
            // The two passwords are compared as plain strings. On a mismatch a message is shown
            // and no request is sent. Two empty fields count as equal and are passed on.
            if (!TextUtils.equals(pwdEditText.getText().toString(), rePwdEditText.getText().toString())) {
                resetPresenter.showMessage(getContext(), getString(R.string.com_in_twice_pwd_no_same));
                return;
            }
            resetPresenter.loginWithPassword();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the countdown button before unregistering the receiver and handing teardown to
        // the base class.
        verificationCodeButton.release();
        unregisterReceiver(serverChangeReceiver);
        super.onDestroy();
    }

    /**
     * Applies the transformation to both password fields and keeps the cursor at the end.
     */
    void setPasswordTransformation(TransformationMethod method) {
        pwdEditText.setTransformationMethod(method);
        pwdEditText.postInvalidate();
        Editable pwdEt = pwdEditText.getText();
        // The cursor is moved only when the text is a Spannable, because Selection works on spans.
        // This keeps the caret at the end after the field redraws with the new transformation.
        if (pwdEt instanceof Spannable) {
            Selection.setSelection(pwdEt, pwdEt.length());
        }

        rePwdEditText.setTransformationMethod(method);
        rePwdEditText.postInvalidate();
        Editable rePwdEt = rePwdEditText.getText();
        if (rePwdEt instanceof Spannable) {
            Selection.setSelection(rePwdEt, rePwdEt.length());
        }
    }

    public void showServerName(String name) {
        serverEditText.setText(name);
    }

    @Override
    public void onConnectionChanged(int state) {

    }

    @Override
    public void onRefresh() {
        ChangeAnswerEvent event = new ChangeAnswerEvent();
        // The event names LoginAct's class as its answer. It is posted before the screen finishes.
        event.setAnswer(LoginAct.class.getName());
        RxBus.getInstance().post(event);
        finish();
    }

    @Override
    public String getEmail() {
        // Reads the password field. When the field is empty, its hint is shown as a message, yet
        // the empty string is still returned to the caller.
        String name = pwdEditText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            resetPresenter.showMessage(getContext(), pwdEditText.getHint().toString());
        }
        return name;
    }

    @Override
    public String getUserName() {
        // Reads the user-name field, with the same empty-field hint message as getEmail.
        String pwd = userNameEditText.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            resetPresenter.showMessage(getContext(), userNameEditText.getHint().toString());
        }
        return pwd;
    }

    @Override
    public String getPhone() {
        // Reads the verification-code field, with the same empty-field hint message.
        String pwd = verificationCodeEditText.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            resetPresenter.showMessage(getContext(), verificationCodeEditText.getHint().toString());
        }
        return pwd;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only true starts the countdown; false leaves the button as it is.
        if (enabled) {
            verificationCodeButton.startTimer();
        }
    }

    public class SelServerNotificationBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The chosen server arrives as a Serializable "server" extra. If the extra is missing,
            // the field keeps its text.
            Server model = (Server) intent.getSerializableExtra("server");
            if (model != null) {
                showServerName(model.getName());
            }
        }

    }

    private Bundle savedState;
    private SelServerNotificationBroadcast serverChangeReceiver;
}
