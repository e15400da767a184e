/*
 * Event-bus action for LoginAct that acts only on events whose answer is chooseServer. It posts
 * the label update to the UI thread because the bus delivers on the emitting thread.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class ServerChooseCallback implements Action1<ChangeAnswerEvent> {
    final LoginAct loginAct;

    ServerChooseCallback(LoginAct act) {
        this.loginAct = act;
    }

    @Override
    public void call(ChangeAnswerEvent event) {
        if (event.getAnswer().equals("chooseServer"))
            this.loginAct.runOnUiThread(new ServerNameUpdater(this, event));
    }
}
