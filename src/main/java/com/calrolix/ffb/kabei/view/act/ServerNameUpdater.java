/*
 * Runnable that reads the Server carried by a change event and puts its name into the login screen
 * through setPhone; a null object leaves the screen as it was.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.entity.Server;

class ServerNameUpdater implements Runnable {

    final ChangeAnswerEvent serverRequest;
    final ServerChooseCallback serverListHolder;

    ServerNameUpdater(ServerChooseCallback ia, ChangeAnswerEvent se){
        serverListHolder = ia;
        serverRequest = se;
    }

    @Override
    public void run() {
        Server server = (Server) serverRequest.getObject();
        if (server != null) {
            serverListHolder.loginAct.setPhone(server.getName());
        }
    }
}
