/*
 * Runs through the fragment's runSafely when a ChangeAnswerEvent arrives, and rebuilds the
 * fragment's presenter only when the answer text contains refreshDeviceList; other answers are
 * ignored.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.kabei.presenter.DevicePresenter2;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

class DeviceListRefreshTask implements Runnable {
  final IndexPriEventAction outer;
  final ChangeAnswerEvent response;

  DeviceListRefreshTask(IndexPriEventAction indexPriEventAction, ChangeAnswerEvent e) {
    outer = indexPriEventAction;
    response = e;
  }

  @Override
  public void run() {
    if (response.getAnswer().contains("refreshDeviceList")) {
      outer.frag.presenter = new DevicePresenter2(outer.frag.getContext(), outer.frag);
    }
  }
}
