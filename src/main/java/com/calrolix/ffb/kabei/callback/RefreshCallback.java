package com.calrolix.ffb.kabei.callback;

/**
 * Tick and pause hooks, plus a completion carrying any result type.
 */
public interface RefreshCallback {
    void onTick();
    void onPause2();

    <T> void onCompleted(T result);
}
