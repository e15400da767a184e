/*
 * Shows the newly chosen server's name on the activity. The payload is cast to Server; a null
 * payload is ignored and the displayed name kept.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.entity.Server;

class ServerSelectUpdater implements Runnable {
    final DeviceStatusDispatcher owner;
    final ChangeAnswerEvent response;

    ServerSelectUpdater(DeviceStatusDispatcher owner, ChangeAnswerEvent response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        Server server = (Server) response.getObject();
        if (server != null) {
            owner.activity.setServerName(server.getName());
        }
    }
}
