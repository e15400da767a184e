/*
 * Runnable that, when run, passes its DeviceInfo to the controller's showInfo for the bubble view.
 * The bubble view is read at run time, not at construction.
 */
package com.calrolix.ffb.libbaidumap.map;

import com.calrolix.ffb.libcomentity.DeviceInfo;

class DeviceInfoCallbackTask implements Runnable {

    final MapController host;
    final DeviceInfo info;

    DeviceInfoCallbackTask(MapController controller,DeviceInfo info) {
        this.host = controller;
        this.info = info;
    }

    @Override
    public void run() {
        host.showInfo(host.bubbleView,info);
    }
}
