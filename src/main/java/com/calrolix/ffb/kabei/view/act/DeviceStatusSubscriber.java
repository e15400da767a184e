/*
 * Listens for change events and acts only when the answer equals the activity's notifyTag. It then
 * posts a DeviceResponseUpdater to the UI thread to fill the number and code fields.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class DeviceStatusSubscriber implements Action1<ChangeAnswerEvent> {
    final VerificationDeviceAct activity;

    DeviceStatusSubscriber(VerificationDeviceAct activity) {
        this.activity = activity;
    }

    @Override
    public void call(ChangeAnswerEvent changeAnswerEvent) {
        if (changeAnswerEvent.getAnswer().equals(activity.notifyTag)) {
            //刷新
            activity.runOnUiThread(new DeviceResponseUpdater(this, changeAnswerEvent));
        }
    }
}
