/*
 * Applies a freshly received device status to the main fragment. An expired device stops polling
 * and cancels all requests. Otherwise the device marker is drawn, a POI lookup runs when the
 * position has changed, and the current device is reloaded if it has no SIM id.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.text.TextUtils;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.ExpireManager;
import com.calrolix.ffb.kabei.util.ExpireManager.ExpireHandler;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpclient.api.PoiRequest;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

class DeviceStatusTask implements Runnable {
  final IndexPriFrag frag;
  final DeviceInfo info;

  DeviceStatusTask(IndexPriFrag indexPriFrag, DeviceInfo deviceInfo) {
    frag = indexPriFrag;
    info = deviceInfo;
  }

  @Override
  public void run() {
    ExpireHandler expireHandler = ExpireManager.getInstance().getHandler();

    frag.refreshBindingView();
    if(info.isExpire()) {
      // A handler registered with ExpireManager takes over. Without one, the hosting activity
      // shows its own dialog, so the activity must then be a MainMenuAct.
      if(expireHandler != null) {
        expireHandler.handle(frag.activity, info);
      } else {
        ((MainMenuAct) frag.getActivity()).showExpireDialog(info);
      }
      frag.presenter.stopRefresh();
      HttpRequestManager.getInstance().cancelAll();
      return;
    }

    frag.mapHelper.getController().addDeviceOverlay(info, -1, R.mipmap.im_device_loc, true, false, false);
    // lastDeviceInfo is set only by DeviceLocationCallback after a successful lookup, so a status
    // that arrives before any lookup has succeeded always queries.
    if(frag.lastDeviceInfo == null ||
        frag.lastDeviceInfo.getLat() != info.getLat() && frag.lastDeviceInfo.getLng() != info.getLng()) {
      PoiRequest.queryPoi(frag.activity,
        false,
        info.getLat(),
        info.getLng(),
        MapConfig.COORD_TYPE,
        new DeviceLocationCallback(this)
        );
    }

    DeviceInfo device = IndexPriFrag.currentDevice;
    if(device == null
      || TextUtils.isEmpty(device.getSim_id())) {
      frag.loadCurrentDevice(true);
    }
  }
}
