/*
 * Passes on only change events whose answer equals the activity's tag, posting an
 * EquipmentNameUpdater to the UI thread.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class EquipmentSubscriber implements Action1<ChangeAnswerEvent> {
    final AddEquipmentAct activity;

    EquipmentSubscriber(AddEquipmentAct activity) {
        this.activity = activity;
    }

    @Override
    public void call(ChangeAnswerEvent changeAnswerEvent) {
        if (changeAnswerEvent.getAnswer().equals(activity.tag)) {
            //刷新
            activity.runOnUiThread(new EquipmentNameUpdater(this, changeAnswerEvent));
        }
    }

}
