/*
 * Passes playback progress on to the controller's stateListener. On finish it sets routeDirty to
 * true before forwarding, so the listener already sees the flag set.
 */
package com.calrolix.ffb.libbaidumap.map;

import com.calrolix.ffb.libbasemap.listener.PlayProgressListener;

class MapStateCallback implements PlayProgressListener {
    final MapController owner;

    MapStateCallback(MapController controller) {
        this.owner = controller;
    }

    @Override
    public void onProgress(int state) {
        this.owner.stateListener.onProgress(state);
    }

    @Override
    public void onFinished() {
        this.owner.routeDirty = true;
        this.owner.stateListener.onFinished();
    }
}
