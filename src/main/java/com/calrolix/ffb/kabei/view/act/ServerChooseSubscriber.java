/*
 * Listens for bus events and, when the answer equals "chooseServer", passes the event to
 * ServerNameUpdater2 on the login activity's UI thread.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class ServerChooseSubscriber implements Action1<ChangeAnswerEvent> {
    final LoginPriAct loginAct;

    ServerChooseSubscriber(LoginPriAct loginAct) {
        this.loginAct = loginAct;
    }

    @Override
    public void call(ChangeAnswerEvent event) {
        if (event.getAnswer().equals("chooseServer")) {
            loginAct.runOnUiThread(new ServerNameUpdater2(this, event));
        }
    }
}
