/*
 * Lays out the controller's bubble view again in the given container, then shows the captured
 * device info in it.
 */
package com.calrolix.ffb.libbaidumap.map;

import android.view.ViewGroup;

import com.baidu.mapapi.map.MapViewLayoutParams;
import com.calrolix.ffb.libcomentity.DeviceInfo;

class UpdateViewLayoutTask implements Runnable {
    final MapController host;
    final MapViewLayoutParams params;
    final DeviceInfo info;
    final ViewGroup container;

    UpdateViewLayoutTask(MapController controller,ViewGroup container, MapViewLayoutParams params, DeviceInfo info) {
        this.host = controller;
        this.container = container;
        this.params = params;
        this.info = info;
    }

    @Override
    public void run() {
        // This call has no guard: if updateViewLayout throws, for example because the bubble is
        // not a child of container, the exception leaves run and showInfo is skipped.
        container.updateViewLayout(host.bubbleView, params);
        host.showInfo(host.bubbleView, info);
    }
}
