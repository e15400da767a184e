/*
 * Single-method interface that delivers one string value to implementers.
 */
package com.calrolix.ffb.kabei.callback;

public interface StringCallback {
    void onText(String text);
}
