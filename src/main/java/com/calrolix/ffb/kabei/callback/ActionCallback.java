/*
 * Interface pairing a no-argument action hook with a result of any type.
 */
package com.calrolix.ffb.kabei.callback;

public interface ActionCallback {
    void onAction();
    <T> void onActionResult(T result);
}
