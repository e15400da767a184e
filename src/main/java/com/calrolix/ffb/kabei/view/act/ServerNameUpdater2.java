/*
 * Runnable that takes the Server carried by a change answer event and passes its name to the login
 * screen through the subscriber's loginAct.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.entity.Server;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

class ServerNameUpdater2 implements Runnable {
    final ServerChooseSubscriber activity;
    final ChangeAnswerEvent request;

    ServerNameUpdater2(ServerChooseSubscriber serverChooseSubscriber, ChangeAnswerEvent settingTask) {
        this.activity = serverChooseSubscriber;
        this.request = settingTask;
    }

    @Override
    public void run() {
        Server server = (Server) request.getObject();
        // A null payload leaves the login screen unchanged, and a payload that is not a Server
        // fails at the cast.
        if (server != null) {
            // The server name is passed to setPhone as it stands.
            activity.loginAct.setPhone(server.getName());
        }
    }
}
