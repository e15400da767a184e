/*
 * Handles dismissal of the logout prompt. A user whose login type is "USER" is fully logged out:
 * pending HTTP requests are cancelled and the user's stored userId is blanked in the local user
 * table. Then settings logout and push unregistration run, the login screen opens, the tree cache
 * is cleared and the other screens are finished. Any other login type only selects tab 1. The
 * dialog is dismissed in both cases.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.content.Intent;

import com.calrolix.ffb.kabei.presenter.TreeGroupPresenter;
import com.calrolix.ffb.kabei.view.frag.SettingsFrag;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.example.DXSocketLib.SocketManager;
import com.galdeno.db.dao.Dao;

import java.util.HashMap;
import java.util.Map;

class MainMenuLogoutConfirmListener implements CommonDialog.DismissListener {

    final MainMenuAct mainMenuAct;

    final User user;

    MainMenuLogoutConfirmListener(MainMenuAct mainMenuAct, User user) {
        this.mainMenuAct = mainMenuAct;
        this.user = user;
    }

    @Override
    public void onDismiss(CommonDialog dialog) {
        // getLoginType() must be non-null here, or equals throws NullPointerException.
        if (user.getLoginType().equals("USER")) {

            Dao userDao = HttpRequestManager.initUserDb((Context) mainMenuAct.getContext());//数据库管理
            HttpRequestManager.getInstance().cancelAll();

            Intent intent = new Intent(mainMenuAct.getContext(), LoginPriAct.class);
            // CLEAR_TOP closes any activities above an existing login screen in the task and
            // brings that screen forward.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isChanged", true);
            Map<String, Object> maps = new HashMap<>();
            // The update sets the userId column to "" on the rows whose userId matches this user's
            // id.
            maps.put("userId", "");
            Map<String, Object> where = new HashMap<>();
            where.put("userId", user.getUserId());
            userDao.updateWhere(maps, where);

            SettingsFrag.logout(mainMenuAct.getContext());
            SocketManager.getInstance().unregisterPush(mainMenuAct.getContext());
            // The login screen is started first, and only then are the other screens finished.
            mainMenuAct.startActivity(intent);

            TreeGroupPresenter.clearCache();
            mainMenuAct.permissionHelper.finishOthers(LoginPriAct.class);
        } else {
            MainMenuAct.selectTab(1);
        }
        dialog.dismiss();

    }

}
