/*
 * Defers one call of the controller's showInfo with the captured DeviceInfo. The bubble view used
 * is whichever one the controller holds when run executes.
 */
package com.calrolix.ffb.libbaidumap.map;

import com.calrolix.ffb.libcomentity.DeviceInfo;

class DeviceInfoNotifyTask implements Runnable {
    final DeviceInfo info;
    final MapController host;

    DeviceInfoNotifyTask(MapController controller, DeviceInfo info) {
        this.host = controller;
        this.info = info;
    }

    @Override
    public void run() {
        host.showInfo(host.bubbleView,info);
    }
}
