/*
 * Filters change events for the activation-code screen. Only an event whose answer equals the
 * activity's notifyTag goes on, and its view update is handed to runOnUiThread.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class ActivationCodeSubscriber implements Action1<ChangeAnswerEvent> {
    final VerifyActivationCodeAct activity;

    ActivationCodeSubscriber(VerifyActivationCodeAct activity) {
        this.activity = activity;
    }

    @Override
    public void call(ChangeAnswerEvent changeAnswerEvent) {
        // runOnUiThread runs the updater at once when already on the UI thread, and otherwise
        // posts it there. All other answers are dropped.
        if (changeAnswerEvent.getAnswer().equals(activity.notifyTag)) {
            //刷新
            activity.runOnUiThread(new ActivationCodeUpdater(this, changeAnswerEvent));
        }
    }


}
