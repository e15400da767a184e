/*
 * Runs an index fragment refresh for a bus event. A refreshLoc answer loads the stored device into
 * the menu adapter and triggers one presenter refresh. A refreshDeviceList answer only triggers
 * the refresh, and other answers do nothing.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.kabei.view.act.DevicesListAct;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.galdeno.db.dao.Dao;

class IndexRefreshTask implements Runnable {
  final ServerEventHandler owner;
  final ChangeAnswerEvent event;

  IndexRefreshTask(ServerEventHandler owner, ChangeAnswerEvent event) {
    this.owner=owner;
    this.event=event;
  }

  @Override
  public void run() {
    if(event.getAnswer().equals(IndexFrag.class.getName()+"refreshLoc")){
      Dao dao = DaoProvider.getInstance(owner.frag.activity).getUserDevices();
      DeviceInfo deviceInfo = (DeviceInfo) dao.findOne(new DeviceInfo());
      // With no stored device, the menu keeps its current content but the presenter still
      // refreshes.
      if (deviceInfo != null) {
        owner.frag.menuAdapter.applyDevice(deviceInfo);
      }

      owner.frag.presenter.refreshOnce();
    }else if(event.getAnswer().equals(DevicesListAct.class.getName()+"refreshDeviceList")){
      owner.frag.presenter.refreshOnce();
    }
  }
}
