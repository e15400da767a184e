/*
 * Supplies token and message strings, and receives a success signal.
 */
package com.calrolix.ffb.kabei.callback;

public interface TokenCallback {
    String getToken();
    void onSuccess();
    String getMessage();
}
