/*
 * Getter and setter pair exchanging one string value with implementers.
 */
package com.calrolix.ffb.kabei.callback;

public interface TextValueCallback {
    void setValue(String value);
    String getValue();
}
