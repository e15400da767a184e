/*
 * Routes change events for the device status screen to the UI thread. An answer equal to the
 * activity's tag refreshes the equipment number. The literal "chooseServer" updates the shown
 * server name. Every other answer is dropped.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class DeviceStatusDispatcher implements Action1<ChangeAnswerEvent> {
    final DetectionDeviceStatusAct activity;

    DeviceStatusDispatcher(DetectionDeviceStatusAct activity) {
        this.activity = activity;
    }

    @Override
    public void call(ChangeAnswerEvent changeAnswerEvent) {
        if (changeAnswerEvent.getAnswer().equals(activity.tag)) {
            //刷新
            activity.runOnUiThread(new DeviceNameUpdater(this, changeAnswerEvent));
        } else if (changeAnswerEvent.getAnswer().equals("chooseServer")) {
            //服务器地址切换
            activity.runOnUiThread(new ServerSelectUpdater(this, changeAnswerEvent));
        }
    }
}
