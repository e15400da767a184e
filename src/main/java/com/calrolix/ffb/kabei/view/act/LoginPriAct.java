/*
 * Runs the login screen: it collects a user name and password, checks the agreement box, and
 * passes login, guest login, registration, password reset and server choice on to other screens or
 * to LoginPresenter. The presenter reads the form through the UserCallback getters and reports
 * back through the setters and onUser, which starts the push socket and opens MainMenuAct. A
 * broadcast receiver and an RxBus subscription are registered in initView and released in
 * onDestroy; both keep the server label current. Views must be bound in initViews before initData
 * attaches listeners and creates the presenter.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.UserCallback;
import com.calrolix.ffb.kabei.adapter.UserAdapter;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.util.PushRecordStore;
import com.calrolix.ffb.kabei.presenter.LoginPresenter;
import com.calrolix.ffb.lib_common_utils.DeviceIdUtils;
import com.calrolix.ffb.libbaseact.settings.AccountManager;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.entity.Server;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.example.DXSocketLib.Push;
import com.example.DXSocketLib.SocketManager;

import java.util.List;

import rx.Subscription;

public class LoginPriAct extends BaseAct implements UserCallback, View.OnClickListener {
    private Subscription subscription;

    EditText userNameEdit;
    EditText pwdEditText;
    Button loginButton;
    CheckBox saveLoginBox;
    CheckBox showLoginBox;

    private boolean isLogout = false;

    String agreementText = "示例APP用户协议";
    private TextView serverText;
    private RadioGroup loginTypeGroup;
    private RadioButton userLoginRadio;
    UserAdapter userAdapter;
    CheckBox agreementBox;
    private View userNameLayout;
    private View serverLayout;
    private View progressLayout;
    private TextView forgotPwdText;
    private TextView registerText;
    private TextView touristText;
    private TextView versionText;

    private LoginPresenter presenter;

    /**
     * Registered in initView and unregistered in onDestroy, so the two calls must stay paired.
     */
    private SelServerNotificationBroadcast notificationReceiver;

    CompoundButton.OnCheckedChangeListener checkedListener = new LoginPriCheckListener(this);

    ClickableSpan privacyPolicySpan = new PrivacyPolicySpan(this);
    /**
     * Builds the prompt text followed by agreementText and makes only the agreementText part
     * clickable. If the prompt string is 7 characters long, the 9-character agreementText gets the
     * span over indices 7 to 16. The styled text goes to a global layout listener on the login
     * button, so loginButton must already be bound.
     */
    private void initAgreement() {
        String content = this.getString(R.string.com_i_have_read_and_agreed);
        SpannableStringBuilder style=new SpannableStringBuilder(content+agreementText);
        style.setSpan(privacyPolicySpan, content.length(),content.length()+agreementText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        loginButton.getViewTreeObserver().addOnGlobalLayoutListener(new LoginPriLayoutListener(this, style));
    }

    @Override
    public void onUser(User user) {
        // A push connection is registered only for users with a non-empty id. Its key is built
        // from the user's server prefix, name and password.
        if(!TextUtils.isEmpty(user.getUserId())){
            Push push = new Push(user.getServerPrefix(), user.getUserName(), user.getPsw());
            SocketManager.ensureXNServiceBound(getApplicationContext(), SocketManager.getInstance().registerPush(getApplicationContext(), push));
        }

        Intent intent = new Intent();
        PushRecordStore.setTarget((Class) null);
        // Both branches open MainMenuAct; only a login type of "USER" adds chooseFlag=1. finish()
        // then removes the login screen from the back stack.
        if (user.getLoginType().equals("USER")) {
            intent.putExtra("chooseFlag", 1);
            startActivityWithExtras(LoginPriAct.this, MainMenuAct.class, intent);
        } else {
            startActivityWithExtras(LoginPriAct.this, MainMenuAct.class, intent);
        }
        finish();
    }

    @Override
    public boolean isOnline() {
        // Both this and isLogin report the "save login info" checkbox.
        return saveLoginBox.isChecked();
    }

    @Override
    public String getUserName() {
        return userNameEdit.getText().toString().trim();
    }

    @Override
    public void setVip(boolean isVip) {
    }

    @Override
    public void setToken(String imToken) {
        hookMessage(imToken);
    }

    @Override
    public void setAvatar(String mHeadPath) {
        pwdEditText.setText(mHeadPath);
    }

    @Override
    public void setEmail(String emailPath) {
        userNameEdit.setText(emailPath);
    }

    @Override
    public String getPassword() {
        return pwdEditText.getText().toString().trim();
    }

    @Override
    public void onBack() {
        onBackPressed();
        super.onBack();
    }

    @Override
    public boolean isLogin() {
        return saveLoginBox.isChecked();
    }

    @Override
    public void setRemember(boolean isRemember) {
        saveLoginBox.setChecked(isRemember);
    }

    @Override
    public void setPhone(String phone) {
        // Shows the server name in the server selector row, not a phone number.
        serverText.setText(phone);//设置服务器名称
    }

    void hookMessage(String imToken) {
        AppConfig.edition = imToken;
    }

    @Override
    public void onConnectionChanged(int key) {
    }

    /**
     * The popup is as wide as the left edge of the dropdown toggle plus 5 px; a toggle at x=600
     * gives a width of 605 px.
     */
    private void showUserPopup(View view) {
        int location[] = new int[2];
        showLoginBox.getLocationOnScreen(location);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.pop_show_users, null);
        PopupWindow popupWindow = new PopupWindow(layout, location[0] + 5, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Gives the popup a non-null background so that, on older platform versions, touching
        // outside it dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(this.getResources(), (Bitmap) null));
        ListView listView = (ListView) layout.findViewById(R.id.listView_pop);
        listView.setOnItemClickListener(new LoginUserItemClickListener(this, popupWindow));

        // Saved users are listed most recent login first. An empty list still opens the popup;
        // only a null result skips it.
        List<User> users = HttpRequestManager.createUserDb((Context) getContext()).queryWhere(new User(), null, null, null, "loginTime desc", null);
        if (users != null) {
            userAdapter = new UserAdapter(users, this);
            listView.setAdapter(userAdapter);
            popupWindow.showAsDropDown(view, 0, 10);
            userAdapter.setOnDeleteListener(new LoginUserDeleteListener(this, popupWindow));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches every click registered in initData by comparing the clicked view with the
        // bound fields.
        if (v == serverLayout) {
            Intent intent = new Intent();
            // The "flag" extra tells the server selection screen that it was opened from login.
            intent.putExtra("flag", "login"); //传给选择服务器页面表明是登陆
            startActivityWithExtras(getContext(), SelServerAct.class, intent);
        } else if (v == showLoginBox) {
            showUserPopup(userNameLayout);
        } else if (v == loginButton) {
            // The agreement blocks login only while its checkbox is visible and unchecked; a
            // hidden box never blocks.
            if (!agreementBox.isChecked() && agreementBox.getVisibility() == View.VISIBLE) {
                String content = getString(R.string.com_have_read_and_agreed);
                presenter.showMessage(getContext(), content + agreementText);
                return;
            }
            presenter.login(false);
        } else if (v == forgotPwdText) {
            startActivityWithExtras(getContext(), ResetPwdAct.class, null);
        } else if (v == registerText) {
            // A registered AccountManager listener takes over registration; otherwise mapEnabled
            // chooses the SMS registration screen or the plain one.
            AccountManager.ConfigListener handler=AccountManager.getInstance().getListener();
            if(handler!=null){
                handler.onConfigChanged(getContext(),new LoginPriListener(this));
            }else {
                if (AppConfig.mapEnabled) {
                    startActivityWithExtras(getContext(), RegisterNeedSMSVerificationNoImeiPriAct.class, null);
                } else {
                    startActivityWithExtras(getContext(), RegisterAct.class, null);
                }
            }
        } else if (v == touristText) {//游客登陆
            presenter.login(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what initView set up, in the reverse of the order it was registered.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        unregisterReceiver(notificationReceiver);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.act_login_pri);
        //    启动广播接收者的「监听器」。
        notificationReceiver = new SelServerNotificationBroadcast();
        IntentFilter filter = new IntentFilter();
        // SelServerNotificationBroadcast listens for this action to update the server label.
        filter.addAction("com.calrolix.action.selServerNotificationBroadcast");
        registerReceiver(notificationReceiver, filter);
        isLogout = getIntent().getBooleanExtra("isLogout", false);
        // Server choices posted on the RxBus as ChangeAnswerEvent reach ServerChooseSubscriber
        // until onDestroy unsubscribes.
        subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class).subscribe(new ServerChooseSubscriber(this));
    }

    @Override
    public void initViews() {
        serverLayout = findView(R.id.rl_server);
        serverText = (TextView) findView(R.id.tv_sever);
        loginTypeGroup = (RadioGroup) findView(R.id.rg_login_type);
        userLoginRadio = (RadioButton) findView(R.id.rb_user_login);
        userNameEdit = (EditText) findView(R.id.et_user_name);
        pwdEditText = (EditText) findView(R.id.et_pwd);
        loginButton = (Button) findView(R.id.btn_login);
        saveLoginBox = (CheckBox) findView(R.id.cb_save_login_info);
        showLoginBox = (CheckBox) findView(R.id.cb_show_login_info);
        agreementBox = (CheckBox) findView(R.id.cb_agreement);
        forgotPwdText = (TextView) findView(R.id.tv_forgot_pwd);
        registerText = (TextView) findView(R.id.tv_user_register);
        touristText = (TextView) findView(R.id.tv_tourist);
        versionText = (TextView) findView(R.id.tv_version);
        progressLayout = findView(R.id.layout_progress);
        userNameLayout = findView(R.id.ll_user_name);

        versionText.setText("V" + DeviceIdUtils.getVersionName(LoginPriAct.this));

        // The server selector is shown only in test mode.
        if (AppConfig.testMode){
            serverLayout.setVisibility(View.VISIBLE);
        }else {
            serverLayout.setVisibility(View.GONE);
        }

        if (AppConfig.mapEnabled) {
            forgotPwdText.setVisibility(View.VISIBLE);
        } else {
            forgotPwdText.setVisibility(View.GONE);
        }

        if (AppConfig.pushEnabled){
            forgotPwdText.setVisibility(View.VISIBLE);
        }else {
            forgotPwdText.setVisibility(View.GONE);
        }

        // Starts with the configured brand name as the server label; a later broadcast or
        // saved-user pick replaces it.
        setPhone(AppConfig.brandName);

        initAgreement();
    }

    @Override
    public void initData() {
        serverLayout.setOnClickListener(this);
        showLoginBox.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgotPwdText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        touristText.setOnClickListener(this);
        saveLoginBox.setOnCheckedChangeListener(checkedListener);

        // Created only after all views are bound, because the presenter reads the form through
        // this activity's callbacks.
        presenter = new LoginPresenter(this, LoginPriAct.this);

        loginTypeGroup.setOnCheckedChangeListener(new LoginRoleChangeListener(this));
        // These are checked after the listeners are attached, so the listeners run for the initial
        // state whenever the state actually changes.
        userLoginRadio.setChecked(true);
        saveLoginBox.setChecked(true);
    }

    @Override
    public void onBackPressed() {
        // After a logout, going back reopens MainMenuAct before the login screen closes.
        if (isLogout) {
            startActivityWithExtras(this, MainMenuAct.class, null);
        }
        super.onBackPressed();
    }

    //广播接收者。（监听到更改服务器，来更新「选择服务器」的TextView。）
    public class SelServerNotificationBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a "server" extra leave the label unchanged.
            Server server = (Server) intent.getSerializableExtra("server");
            if(server!=null){
                setPhone(server.getName());
            }
        }
    }

}
