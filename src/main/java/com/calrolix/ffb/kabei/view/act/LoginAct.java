/*
 * Login screen that collects a user name and password, a login type and optionally a server or a
 * saved account from a popup. It hands the login to LoginPresenter, which answers through the
 * UserCallback methods. initView sets the layout and registers a broadcast receiver and an
 * event-bus subscription, both of which update the server label. bindListeners relies on the views
 * found in initViews. When onUser succeeds, push is registered if the user has an id, then
 * MainMenuAct opens and this screen finishes.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.presenter.LoginPresenter;
import com.calrolix.ffb.kabei.callback.UserCallback;
import com.calrolix.ffb.kabei.adapter.UserAdapter;
import com.calrolix.ffb.lib_common_utils.DeviceIdUtils;
import com.calrolix.ffb.libbaseact.settings.AccountManager;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.Server;
import com.example.DXSocketLib.Push;
import com.example.DXSocketLib.SocketManager;

import java.util.List;

import rx.Subscription;

public class LoginAct extends BaseAct implements UserCallback, View.OnClickListener {

    private TextView serverText;
    private View serverLayout;
    private TextView registerText;
    private TextView forgotPwdText;
    private TextView versionText;
    CheckBox saveLoginCheck;
    private Button loginButton;
    private View userNameLayout;
    private TextView touristText;
    private View progressLayout;
    private RadioGroup loginTypeGroup;
    private RadioButton userLoginRadio;
    private LoginPresenter loginPresenter;
    UserAdapter userListAdapter;
    EditText userNameInput, passwordInput;
    CheckBox showLoginCheck;
    /**
     * Attached to saveLoginCheck only; showLoginCheck reacts through the click listener instead.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new LoginCheckedChangeListener(this);
    private SelServerNotificationBroadcast serverBroadcast;
    private Subscription subscription;

    /**
     * Static entry point so LoginTypeCheckListener can reach the private onLoginTypeSelected.
     */
    static void selectLoginType(LoginAct act, String loginType) {
        act.onLoginTypeSelected(loginType);
    }

    /**
     * isOnline and isLogin both report the save-login checkbox.
     */
    @Override
    public boolean isOnline() {
        return saveLoginCheck.isChecked();
    }

    @Override
    public void setToken(String token) {
        // The token is passed on as the login type.
        onLoginTypeSelected(token);
    }

    @Override
    public String getUserName() {
        return userNameInput.getText().toString().trim();
    }

    /**
     * Puts the value supplied by the presenter into the user name field.
     */
    @Override
    public void setEmail(String userName) {
        userNameInput.setText(userName);
    }

    @Override
    public String getPassword() {
        return passwordInput.getText().toString().trim();
    }

    @Override
    public void onConnectionChanged(int key) {
    }

    @Override
    public void initViews() {
        this.serverLayout = findView(R.id.rl_server);
        this.serverText = (TextView) findView(R.id.tv_sever);
        loginTypeGroup = (RadioGroup) findView(R.id.rg_login_type);
        userLoginRadio = (RadioButton) findView(R.id.rb_user_login);
        userNameInput = (EditText) findView(R.id.et_user_name);
        passwordInput = (EditText) findView(R.id.et_pwd);
        loginButton = (Button) findView(R.id.btn_login);
        saveLoginCheck = (CheckBox) findView(R.id.cb_save_login_info);
        showLoginCheck = (CheckBox) findView(R.id.cb_show_login_info);
        forgotPwdText = (TextView) findView(R.id.tv_forgot_pwd);
        registerText = (TextView) findView(R.id.tv_user_register);
        touristText = (TextView) findView(R.id.tv_tourist);
        versionText = (TextView) findView(R.id.tv_version);
        progressLayout = findView(R.id.layout_progress);
        this.userNameLayout = findView(R.id.ll_user_name);
        // The label reads V followed by the app's version name.
        versionText.setText("V" + DeviceIdUtils.getVersionName(this));

        // The server picker row is visible only in test mode.
        if (AppConfig.testMode) {
            this.serverLayout.setVisibility(View.VISIBLE);
        } else {
            this.serverLayout.setVisibility(View.GONE);
        }
        if (AppConfig.mapEnabled) {
            this.forgotPwdText.setVisibility(View.VISIBLE);
        } else {
            this.forgotPwdText.setVisibility(View.GONE);
        }
        if (AppConfig.pushEnabled) {
            this.forgotPwdText.setVisibility(View.VISIBLE);
        } else {
            this.forgotPwdText.setVisibility(View.GONE);
        }
        // The server label starts with the configured brand name; chosen server names replace it
        // later.
        setPhone(AppConfig.brandName);
    }

    @Override
    public void bindListeners() {
        this.serverLayout.setOnClickListener(this);
        this.showLoginCheck.setOnClickListener(this);
        this.loginButton.setOnClickListener(this);
        this.forgotPwdText.setOnClickListener(this);
        this.registerText.setOnClickListener(this);
        this.touristText.setOnClickListener(this);
        saveLoginCheck.setOnCheckedChangeListener(checkedListener);
        // The presenter receives this activity as both its context and its UserCallback.
        loginPresenter = new LoginPresenter(this, this);
        // The group listener is attached before the default radio is checked. Checking the radio
        // therefore fires the listener and sets the initial edition.
        loginTypeGroup.setOnCheckedChangeListener(new LoginTypeCheckListener(this));
        //默认使用用户登录
        userLoginRadio.setChecked(true);
    }

    private void onLoginTypeSelected(String loginType) {
        // Writes the login type into the static AppConfig.edition field.
        AppConfig.edition = loginType;
    }

    @Override
    public void onClick(View v) {
        if (v == serverLayout) {
            Intent intent = new Intent();
            intent.putExtra("flag", "login");
            startActivityWithExtras(getContext(), SelServerAct.class, intent);
            return;
        } else if (v == showLoginCheck) {
            showUserListPopup(userNameLayout);
        } else if (v == loginButton) {
            // A normal login and a tourist login differ only in the flag passed: false here, true
            // for touristText.
            loginPresenter.login(false);
        } else if (v == forgotPwdText) {
            startActivityWithExtras(getContext(), ResetPwdAct.class, null);
        } else if (v == registerText) {
            // A registered config handler takes over registration. Without one, the map flag
            // chooses between the device detection screen and the register screen.
            AccountManager.ConfigListener handler = AccountManager.getInstance().getListener();
            if (handler != null) {
                handler.onConfigChanged(getContext(), new LoginAccountCallback(this));
            } else {
                if (AppConfig.mapEnabled) {
                    startActivityWithExtras(getContext(), DetectionDeviceStatusAct.class, null);
                } else {
                    startActivityWithExtras(getContext(), RegisterAct.class, null);
                }
            }
        } else if (v == touristText) {
            loginPresenter.login(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription and unregisters the receiver created in initView, so neither
        // keeps this activity alive after it is destroyed.
        if (!subscription.isUnsubscribed())
            subscription.unsubscribe();
        unregisterReceiver(this.serverBroadcast);
    }

    private void showUserListPopup(View userNameLayout) {
        int[] location = new int[2];
        showLoginCheck.getLocationOnScreen(location);

        View view = LayoutInflater.from(this).inflate(R.layout.pop_show_users, null);

        // The popup width is the checkbox's x position on screen plus 5 px; for example, a
        // checkbox at x = 600 gives a 605 px wide popup.
        int width = location[0] + 5;
        PopupWindow popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A PopupWindow needs a background drawable to close on outside touches on older Android
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        ListView listView = (ListView) view.findViewById(R.id.listView_pop);

        listView.setOnItemClickListener(new UserItemClickListener(this, popupWindow));
        //在数据库中得到用户
        List<User> users = HttpRequestManager.createUserDb((Context) getContext())
                .queryWhere(new User(), null, null, null, "loginTime desc", null);

        // Saved users are queried newest login first. A null result shows no popup at all.
        if (null != users) {
            userListAdapter = new UserAdapter(users, this);
            listView.setAdapter(this.userListAdapter);
            popupWindow.showAsDropDown(userNameLayout, 0, 10);
            this.userListAdapter.setOnDeleteListener(new LoginUserSelectListener(this, popupWindow));
        }
    }

    @Override
    public void onUser(User user) {
        // Push registration needs a user id. A user with an empty id still reaches the main menu,
        // just without the push socket.
        if (!TextUtils.isEmpty(user.getUserId())) {
            Push push = new Push(user.getServerPrefix(), user.getUserName(), user.getPsw());
            SocketManager.ensureXNServiceBound(getApplicationContext(),
                    SocketManager.getInstance().registerPush(getApplicationContext(), push));
        }
        Intent localIntent = new Intent();
        // USER logins add chooseFlag 1 to the intent; every other type starts the main menu with
        // an empty intent.
        if (user.getLoginType().equals("USER")) {
            localIntent.putExtra("chooseFlag", 1);
            startActivityWithExtras(this, MainMenuAct.class, localIntent);
        } else {
            startActivityWithExtras(this, MainMenuAct.class, localIntent);
        }
        // Finishing removes the login screen, so back does not return to it.
        finish();
    }

    /**
     * Puts the given value into the password field.
     */
    @Override
    public void setAvatar(String password) {
        this.passwordInput.setText(password);
    }

    @Override
    public void setVip(boolean isVip) {
    }

    @Override
    public void setRemember(boolean remember) {
        this.saveLoginCheck.setChecked(remember);
    }

    /**
     * Sets the server row's text. It gets the brand name at start and chosen server names later.
     */
    @Override
    public void setPhone(String serverName) {
        this.serverText.setText(serverName);
    }

    @Override
    public boolean isLogin() {
        return this.saveLoginCheck.isChecked();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.act_new_login);
        // The server label has two update channels: this broadcast action carrying a Server extra,
        // and ChangeAnswerEvent on the bus handled by ServerChooseCallback.
        this.serverBroadcast = new SelServerNotificationBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.calrolix.action.selServerNotificationBroadcast");
        registerReceiver(this.serverBroadcast, intentFilter);
        this.subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class).subscribe(new ServerChooseCallback(this));
    }

    /**
     * A broadcast without a Server extra leaves the label unchanged.
     */
    public class SelServerNotificationBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Server server = (Server) intent.getSerializableExtra("server");
            if (server != null)
                LoginAct.this.setPhone(server.getName());
        }
    }
}
