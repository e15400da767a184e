/*
 * Deferred step that places the controller's bubble view with the given layout params, then fills
 * it with one device's info through the controller's showInfo.
 */
package com.calrolix.ffb.libbaidumap.map;

import android.view.ViewGroup;

import com.baidu.mapapi.map.MapViewLayoutParams;
import com.calrolix.ffb.libcomentity.DeviceInfo;

class AddOrUpdateViewTask implements Runnable {

    final MapViewLayoutParams params;
    final DeviceInfo info;
    final MapController host;

    AddOrUpdateViewTask(MapController controller,MapViewLayoutParams params, DeviceInfo info) {
        this.host = controller;
        this.params = params;
        this.info = info;
    }

    @Override
    public void run() {
        ViewGroup viewParent = (ViewGroup) host.bubbleView.getParent();
        // A view can have only one parent, so a bubble that is already attached is laid out again
        // in place instead of being added to infoContainer a second time.
        if (viewParent != null) {
            viewParent.updateViewLayout(host.bubbleView, params);
        } else {
            host.infoContainer.addView(host.bubbleView, params);
        }
        host.showInfo(host.bubbleView, info);
    }
}
