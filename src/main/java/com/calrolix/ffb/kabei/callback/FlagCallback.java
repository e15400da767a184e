/*
 * Single-method interface that passes one boolean enabled flag to implementers.
 */
package com.calrolix.ffb.kabei.callback;

public interface FlagCallback {
    void setEnabled(boolean enabled);
}
