/*
 * RxJava Action1 for ChangeAnswerEvent that schedules a wallet balance reload on WalletAct's UI
 * thread when an event matches.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

class WalletRefreshSubscriber implements rx.functions.Action1<ChangeAnswerEvent> {
    final WalletAct act;

    WalletRefreshSubscriber(WalletAct act) {
        this.act = act;
    }

    @Override
    public void call(ChangeAnswerEvent changeAnswerEvent) {
        // The match is the class name joined directly to "refreshWallet", giving
        // "com.calrolix.ffb.kabei.view.act.WalletActrefreshWallet".
        if (changeAnswerEvent.getAnswer().equals(WalletAct.class.getName() + "refreshWallet")) {
            act.runOnUiThread(new WalletRefreshRunnable(WalletRefreshSubscriber.this));
        }
    }
}
