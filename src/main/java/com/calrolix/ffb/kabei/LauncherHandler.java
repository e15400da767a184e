/*
 * Handles the launcher's message on the main looper. It reads the stored users, takes the first
 * one and copies its server settings into AppConfig. For an auto-login account with a user id, it
 * registers push and opens the main screen with that user. Otherwise the main screen opens with no
 * user, and in both cases the launcher finishes.
 */
package com.calrolix.ffb.kabei;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.util.AppNavigator;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.example.DXSocketLib.Push;
import com.example.DXSocketLib.SocketManager;

import java.util.List;

class LauncherHandler extends Handler {
    final LauncherAct launcher;

    LauncherHandler(LauncherAct activity, Looper looper) {
        super(looper);
        this.launcher = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        List<User> users = HttpRequestManager.initUserDb((Context) launcher.activity).queryWhere(
                new User(), null, null, null, null, null);
        // Only the first stored user is used; an empty or null list falls through to navigation
        // with a null user.
        if ((users != null && users.size() > 0)) {
            User user = users.get(0);
            if (user != null) {
                AppConfig.brandName = user.getServiceName();
                AppConfig.appName = user.getServerPrefix();
                AppConfig.serverUrl = user.getServiceUrl();
                AppConfig.edition = user.getLoginType();
                // Push registration needs both auto-login and a non-empty user id, and the stored
                // password goes into the Push.
                if (user.isAuto() && !TextUtils.isEmpty(user.getUserId())) {
                    Push it = new Push(user.getServerPrefix(), user.getUserName(), user.getPsw());
                    SocketManager.getInstance().registerPush(launcher.getApplicationContext(), it);
                }
            }

            if (user.isAuto() && !TextUtils.isEmpty(user.getUserId())) {
                AppNavigator.getInstance().navigateToMain(launcher.getContext(), user);
                // Returning here stops the fallback navigation below from opening the main screen
                // a second time.
                launcher.finish();
                return;
            }
        }
        AppNavigator.getInstance().navigateToMain((Context) launcher.getContext(), (User) null);
        launcher.finish();
    }
}
