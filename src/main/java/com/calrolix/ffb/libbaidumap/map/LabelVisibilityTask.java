/*
 * Shows or hides each marker in the controller's lbsMarkers map. When hiding, it also posts a
 * NoopVisibilityTask, which does nothing, to the main looper for each marker.
 */
package com.calrolix.ffb.libbaidumap.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.map.Marker;

import java.util.Map;

class LabelVisibilityTask implements Runnable {
    final MapController owner;
    final boolean visible;
    LabelVisibilityTask(MapController controller, boolean visible) {
        this.owner = controller;
        this.visible = visible;
    }

    @Override
    public void run() {
        // The lock is this task instance, so it only keeps runs of the same task object from
        // overlapping.
        synchronized(this) {
            try {
                for (Map.Entry<String, Marker> entry : this.owner.lbsMarkers.entrySet()) {
                    entry.getValue().setVisible(this.visible);
                    if (!this.visible) {
                        (new Handler(Looper.getMainLooper())).post(new NoopVisibilityTask(this));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
