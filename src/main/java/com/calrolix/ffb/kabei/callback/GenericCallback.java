/*
 * Single-method interface delivering a result whose type the caller chooses.
 */
package com.calrolix.ffb.kabei.callback;

public interface GenericCallback {
    <T> void onResult(T result);
}
