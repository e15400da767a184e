package com.calrolix.ffb.libhttpclient.callback;

/**
 * Marks the request manager as the owner of request callbacks.
 */
public interface RequestCallbackBase {
}
