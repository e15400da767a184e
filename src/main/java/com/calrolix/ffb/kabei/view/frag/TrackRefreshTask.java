/*
 * Interprets a bus answer for the track fragment. Both TrackFrag refreshLoc and DevicesListAct
 * refreshDeviceList trigger one device presenter refresh, and any other answer is ignored.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.kabei.view.act.DevicesListAct;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

class TrackRefreshTask implements Runnable {
  final TrackEventAction owner;
  final ChangeAnswerEvent event;

  TrackRefreshTask(TrackEventAction owner, ChangeAnswerEvent event) {
    this.owner=owner;
    this.event=event;
  }

  @Override
  public void run() {
    if(event.getAnswer().equals(TrackFrag.class.getName()+"refreshLoc")){
      owner.frag.devicePresenter.refreshOnce();
    }else if(event.getAnswer().equals(DevicesListAct.class.getName()+"refreshDeviceList")){
      owner.frag.devicePresenter.refreshOnce();
    }
  }
}
