package com.calrolix.ffb.kabei.callback;

/**
 * Start and end hooks of a refresh, plus a completion carrying any result type.
 */
public interface RefreshCallback {
    void onRefreshEnd();
    void onRefreshStart();

    <T> void onCompleted(T result);
}
