/*
 * Handles the confirm button of the logout dialog: rewrites this user's stored id in the local
 * database, logs out, unregisters push, opens LoginAct and closes the other screens.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.DialogInterface;
import android.content.Intent;

import com.calrolix.ffb.kabei.presenter.TreeGroupPresenter;
import com.calrolix.ffb.libcomentity.User;
import com.example.DXSocketLib.SocketManager;
import com.galdeno.db.dao.Dao;

import java.util.HashMap;
import java.util.Map;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final User user;
    final SettingsAct settingsAct;
    final Dao database;

    LogoutConfirmListener(SettingsAct act, User u, Dao db){
        settingsAct = act;
        user = u;
        database = db;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(settingsAct.getContext(), LoginAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isChanged", true);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", "");
        Map<String, Object> map1 = new HashMap<>();
        map1.put("userId", user.getUserId());
        // map holds the replacement userId and map1 matches rows by the current user's id.
        database.updateWhere(map, map1);
        settingsAct.logout();
        SocketManager.getInstance().unregisterPush(settingsAct.getContext());
        // LoginAct is started before finishOthers runs, so it already exists to be spared while
        // the other screens, and then this one, finish.
        settingsAct.startActivity(intent);
        TreeGroupPresenter.clearCache();
        settingsAct.permissionHelper.finishOthers(LoginAct.class);
        settingsAct.finish();
    }
}
