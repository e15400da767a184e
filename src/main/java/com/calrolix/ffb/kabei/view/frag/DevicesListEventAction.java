/*
 * Filters bus events for the device list. A refreshDeviceList answer schedules a
 * DelayedRefreshTask through runSafely, and a selIndex answer only flags the fragment for a later
 * refresh.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.kabei.view.act.DevicesListAct;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class DevicesListEventAction implements Action1<ChangeAnswerEvent> {
  final DevicesListFrag frag;

  DevicesListEventAction(DevicesListFrag frag) {
    this.frag=frag;
  }

  @Override
  public void call(ChangeAnswerEvent t1) {
    if(t1.getAnswer().equals(DevicesListAct.class.getName()+"refreshDeviceList")){
      frag.runSafely(new DelayedRefreshTask(this));
    }else if(t1.getAnswer().equals(DevicesListFrag.class.getName()+"selIndex")){
      frag.needsRefresh=true;
    }
  }
}
