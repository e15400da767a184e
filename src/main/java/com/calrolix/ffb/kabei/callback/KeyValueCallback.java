/*
 * Receives an update signal, data of any type, or a string pair.
 */
package com.calrolix.ffb.kabei.callback;

public interface KeyValueCallback {
    void onUpdate();
    <T> void onData(T data);
    void onPair(String key, String value);
}
