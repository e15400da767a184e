/*
 * Callback for the POI lookup started by DeviceStatusTask. Success stores the task's device as the
 * fragment's lastDeviceInfo, and failure changes nothing, so the next status update queries again.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class DeviceLocationCallback extends NetworkCallback {
  final DeviceStatusTask outer;

  DeviceLocationCallback(DeviceStatusTask deviceStatusTask) {
    outer = deviceStatusTask;
  }

  @Override
  public void onSuccess(Object response) {
    outer.frag.lastDeviceInfo = outer.info;
  }

  @Override
  public void onFailure(NetworkReasonEnums errorType, String message) {
  }
}
