/*
 * Shows or hides each marker in the controller's parkingMarkers map. When hiding, it also posts an
 * EmptyTask, which does nothing, to the main looper for each marker.
 */
package com.calrolix.ffb.libbaidumap.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.map.Marker;

import java.util.Map;

class MarkerVisibilityTask implements Runnable {
    final MapController owner;
    final boolean visible;

    MarkerVisibilityTask(MapController controller, boolean visible) {
        this.owner = controller;
        this.visible = visible;
    }

    @Override
    public void run() {
        // Locks this task object, so only runs of the same instance are kept apart; an exception
        // ends the loop and leaves the markers not yet reached as they were.
        synchronized(this) {
            try {
                for (Map.Entry<String, Marker> entry : this.owner.parkingMarkers.entrySet()) {
                    entry.getValue().setVisible(this.visible);
                    if (!this.visible) {
                        (new Handler(Looper.getMainLooper())).post(new EmptyTask(this));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
