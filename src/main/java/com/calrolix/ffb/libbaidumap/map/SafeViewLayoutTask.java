/*
 * Performs a guarded layout update. run calls updateViewLayout for the bubble view in the supplied
 * container and swallows any exception after printing its stack trace, so nothing propagates to
 * whoever runs the task.
 */
package com.calrolix.ffb.libbaidumap.map;

import android.view.ViewGroup;

import com.baidu.mapapi.map.MapViewLayoutParams;

class SafeViewLayoutTask implements Runnable {
    final MapViewLayoutParams params;
    final ViewGroup container;
    final MapController host;
    SafeViewLayoutTask(MapController controller,ViewGroup vGroup, MapViewLayoutParams params) {
        this.host = controller;
        this.container = vGroup;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            container.updateViewLayout(host.bubbleView, params);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
