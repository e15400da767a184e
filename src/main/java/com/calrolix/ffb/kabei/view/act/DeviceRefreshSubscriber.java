/*
 * Listens for ChangeAnswerEvent. When the answer equals DevicesListAct's full class name followed
 * by "refreshDeviceList", it posts a RefreshDeviceListTask to the activity's UI thread; other
 * answers are ignored.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class DeviceRefreshSubscriber implements Action1<ChangeAnswerEvent> {
    final DevicesListAct owner;

    DeviceRefreshSubscriber(DevicesListAct act) {
        owner = act;
    }

    @Override
    public void call(ChangeAnswerEvent event) {
        if(event.getAnswer().equals(DevicesListAct.class.getName() + "refreshDeviceList")) {
            owner.runOnUiThread(new RefreshDeviceListTask(this));
        }

    }
}
