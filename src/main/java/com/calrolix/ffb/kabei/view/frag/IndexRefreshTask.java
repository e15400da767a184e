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
      Dao dao = DaoProvider.getInstance(owner.frag.context).getUserDevices();
      DeviceInfo deviceInfo = (DeviceInfo) dao.queryOne(new DeviceInfo());
      if (deviceInfo != null) {
        owner.frag.menuAdapter.update(deviceInfo);
      }

      owner.frag.presenter.refresh();
    }else if(event.getAnswer().equals(DevicesListAct.class.getName()+"refreshDeviceList")){
      owner.frag.presenter.refresh();
    }
  }
}
