/*
 * Handles confirmation of the account dialog, with behaviour that depends on AppConfig.debugMode.
 * When debugMode is set, it opens the renewal-of-service-charges screen with deviceInfo as an
 * extra. Otherwise it runs the same logout sequence as the logout prompt: cancel requests, blank
 * the stored userId, run settings logout, unregister push, open the login screen, clear the tree
 * cache and finish the other screens. This method itself never calls dialog.dismiss().
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.content.Intent;

import com.calrolix.ffb.kabei.presenter.TreeGroupPresenter;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.frag.SettingsFrag;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.example.DXSocketLib.SocketManager;
import com.galdeno.db.dao.Dao;

import java.util.HashMap;
import java.util.Map;

class MainMenuSwitchAccountCallback implements CommonDialog.ConfirmListener {

    final MainMenuAct mainMenuAct;

    final DeviceInfo deviceInfo;

    final User user;

    MainMenuSwitchAccountCallback(MainMenuAct mainMenuAct, DeviceInfo deviceInfo, User user) {
        this.mainMenuAct = mainMenuAct;
        this.deviceInfo = deviceInfo;
        this.user = user;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        if (AppConfig.debugMode) {
            Intent itent = new Intent();
            itent.putExtra("deviceInfo", deviceInfo);
            mainMenuAct.startActivityWithExtras(mainMenuAct.getContext(), RenewalOfServiceChargesAct.class, itent);
        } else {
            // This table handle is used below to blank this user's stored userId.
            Dao userDao = HttpRequestManager.initUserDb((Context) mainMenuAct.getContext());//数据库管理
            HttpRequestManager.getInstance().cancelAll();

            Intent intent = new Intent(mainMenuAct.getContext(), LoginPriAct.class);
            // CLEAR_TOP closes activities above an existing login screen in the task.
            // isChanged=true is passed to that screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isChanged", true);
            Map<String, Object> maps = new HashMap<>();
            maps.put("userId", "");
            Map<String, Object> where = new HashMap<>();
            where.put("userId", user.getUserId());
            userDao.updateWhere(maps, where);

            SettingsFrag.logout(mainMenuAct.getContext());
            SocketManager.getInstance().unregisterPush(mainMenuAct.getContext());
            // The login screen is started before the other screens are finished, in the same order
            // as the logout prompt.
            mainMenuAct.startActivity(intent);
            TreeGroupPresenter.clearCache();
            mainMenuAct.permissionHelper.finishOthers(LoginPriAct.class);
        }
    }

}
