package com.calrolix.ffb.libbaidumap.map;

import com.calrolix.ffb.libbasemap.listener.MapStateListener;

/**
 * Forwards map state events to the owner's overlayApi.
 */
class MapStateCallback implements MapStateListener {
    final MapController owner;

    MapStateCallback(MapController controller) {
        this.owner = controller;
    }

    @Override
    public void onStateChanged(int state) {
        this.owner.overlayApi.onStateChanged(state);
    }

    @Override
    public void onReady() {
        // The flag is set before the ready callback is forwarded.
        this.owner.stateReady = true;
        this.owner.overlayApi.onReady();
    }
}
