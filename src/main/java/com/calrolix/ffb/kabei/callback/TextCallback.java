/*
 * Receives a single string value, and a separate clear signal.
 */
package com.calrolix.ffb.kabei.callback;

public interface TextCallback {
    void onText(String carInfoEntity);
    void onClear();
}
