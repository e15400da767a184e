/*
 * Runs the login screen. On creation it prefills the view from the first user record stored
 * locally, and login builds either a fixed trial user or one from the view's input. Either user
 * goes out through LoginRequest.loginMultiTerminal, and LoginCallback updates AppConfig and then
 * hands the returned user to the view.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.UserCallback;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpclient.entity.KabeiUserId;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.List;

public class LoginPresenter extends BasePresenter {

    final Context context;
    UserCallback view;

    public LoginPresenter(Context context, UserCallback loginActivity) {
        this.context = context;
        view = loginActivity;
        User tpl = new User();
        // A template User with no conditions is passed to queryWhere, and only the first row is
        // used; nothing is prefilled when the query returns null or no rows.
        List<User> list = HttpRequestManager.initUserDb(context).queryWhere(tpl, null, null, null, null, null);
        if (list != null && list.size() > 0) {
            User user = list.get(0);
            // Prefill happens only when that record has its auto or saved flag set, and
            // setRemember and setVip receive those two flags.
            if (user != null && (user.isAuto() || user.isSaved())) {
                String email = user.getUserName();
                view.setEmail(email);
                view.setAvatar(user.getPsw());
                view.setPhone(user.getServiceName());
                view.setToken(user.getLoginType());
                view.setRemember(user.isSaved());
                view.setVip(user.isAuto());
            }
        }
    }

    /**
     * With skip true, the input checks are bypassed entirely.
     */
    public void login(boolean skip) {
        User user;
        if (skip) {
            // trial account
            user = new User<>("-1", "体验账户", "DEMO_PASSWORD", AppConfig.serverUrl, "18gps", "init", "18gps", "ENTERPRISE", false, false);
        } else if (view.getUserName().isEmpty()) {
            // The name is checked before the password, so with both fields empty only the
            // user-name toast shows.
            Toast.makeText(context, context.getText(R.string.log_user), Toast.LENGTH_LONG).show();
            return;
        } else if (view.getPassword().isEmpty()) {
            Toast.makeText(context, context.getText(R.string.log_pwdnil), Toast.LENGTH_LONG).show();
            return;
        } else {
            // The last two flags come from view.isLogin and view.isOnline, while the trial user
            // sets both to false.
            user = new User<>("-1", view.getUserName(), view.getPassword(), AppConfig.serverUrl, AppConfig.brandName, "init", AppConfig.appName, AppConfig.edition, view.isLogin(), view.isOnline());
        }
        // Both branches get a fresh KabeiUserId expansion before sending.
        user.setExpansion(new KabeiUserId());
        LoginRequest.loginMultiTerminal(context, true, user, AppConfig.userToken, new LoginCallback(this));
    }

}
