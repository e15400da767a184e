package com.calrolix.ffb.libhttpclient.core.callback;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;

/**
 * The listener that screens and presenters extend to receive a request's result.
 */
public abstract class NetworkCallback extends RequestCallback {
}
