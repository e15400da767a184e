/*
 * Handles a tap on a server in the selection list: the server's name, prefix and API URL are
 * copied into the static AppConfig, then login is opened or the change is announced, and the
 * selection screen is always finished.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.adapter.ServerLabelAdapter;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.Server;

class ServerSelectListener implements ServerLabelAdapter.ServerLabelListener {

    final SelServerAct activity;

    ServerSelectListener(SelServerAct activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(int position) {
        Server server = (Server) activity.rightAdapter.getItem(position);
        AppConfig.brandName = server.getName();
        AppConfig.appName = server.getServerPrefix();
        AppConfig.serverUrl = server.getApi();

        Intent data = new Intent();
        data.putExtra("server", server);

        // An empty or "first" flag opens login with the server as the "server" extra; any other
        // flag posts a "chooseServer" answer carrying the server on RxBus and also sends a
        // broadcast with the same extra.
        if (TextUtils.isEmpty(activity.flag) || activity.flag.equals("first")) {
            activity.startActivityWithExtras(activity.getContext(), LoginAct.class, data);
        } else {
            ChangeAnswerEvent answer = new ChangeAnswerEvent();
            answer.setAnswer("chooseServer");
            answer.setObject(server);
            RxBus.getInstance().post(answer);
            activity.sendBroadcast(new Intent("com.calrolix.action.selServerNotificationBroadcast").putExtra("server", server));
        }

        activity.finish();
    }
}
