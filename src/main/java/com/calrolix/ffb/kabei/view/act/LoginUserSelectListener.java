/*
 * Reacts to a saved account being deleted from the login screen's account popup. If the deleted
 * account is the one in the user name field, it clears both inputs, removes the user from the
 * local user database, resets the config defaults and reselects the login type for the current
 * edition. The popup closes once the remaining count reaches zero.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.calrolix.ffb.kabei.adapter.UserAdapter;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

class LoginUserSelectListener implements UserAdapter.OnDeleteListener {
    final LoginAct activity;
    final PopupWindow window;

    LoginUserSelectListener(LoginAct loginAct, PopupWindow popupWindow) {
        this.activity = loginAct;
        this.window = popupWindow;
    }

    @Override
    public void onDelete(User user, int remaining) {
        String userName = activity.userNameInput.getText().toString();
        // Deleting an account other than the typed one leaves the inputs alone and skips the
        // database delete and the config reset.
        if (!TextUtils.isEmpty(userName) && userName.equals(user.getUserName())) {
            activity.userNameInput.getText().clear();
            activity.passwordInput.getText().clear();
            HttpRequestManager.initUserDb((Context) activity.getActivity()).delete(user);
            AppConfig.resetDefaults();
            LoginAct.selectLoginType(activity, AppConfig.edition);
        }

        if (remaining == 0) {
            window.dismiss();
        }
    }
}
