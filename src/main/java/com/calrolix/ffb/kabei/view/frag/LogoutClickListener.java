/*
 * Performs logout after the logout dialog's confirm button is clicked. It cancels pending HTTP
 * requests, updates the given table using the current user id, logs out, and unregisters push. It
 * then opens the login screen, clears the tree group cache, and closes the other activities.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.DialogInterface;
import android.content.Intent;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.presenter.TreeGroupPresenter;
import com.calrolix.ffb.kabei.view.act.LoginAct;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.example.DXSocketLib.SocketManager;
import com.galdeno.db.dao.Dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 集中处理退出登录对话框确认后的逻辑.
 */
class LogoutClickListener implements DialogInterface.OnClickListener {
  final SettingsFrag settingsFrag;
  final User user;
  final Dao dataStore;

  LogoutClickListener(SettingsFrag frag, User cur, Dao dao) {
    this.settingsFrag=frag;
    this.user=cur;
    this.dataStore=dao;
  }

  @Override
  public void onClick (DialogInterface dlg, int w){
    HttpRequestManager.getInstance().cancelAll();

    Intent it=new Intent(settingsFrag.getContext(),LoginAct.class);
    // FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginAct in the task to the top and finishes the
    // activities above it; isChanged is passed as true.
    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    it.putExtra("isChanged",true);
    // updateWhere receives one map with an empty userId and one with the current user's id.
    Map<String, Object> m=new HashMap<>();
    m.put("userId","");
    Map<String, Object> n=new HashMap<>();
    n.put("userId",user.getUserId());

    dataStore.updateWhere(m,n);
    SettingsFrag.logout(settingsFrag.getContext());
    SocketManager.getInstance().unregisterPush(settingsFrag.getContext());
    settingsFrag.startActivity(it);
    TreeGroupPresenter.clearCache();
    // finishOthers runs only when the hosting activity is a BaseAct, while onBack runs in every
    // case.
    if(settingsFrag.getActivity() instanceof BaseAct){
      BaseAct baseAct = (BaseAct) settingsFrag.getActivity();
      baseAct.permissionHelper.finishOthers(LoginAct.class);
    }

    settingsFrag.onBack();
  }
}
