package com.calrolix.ffb.libhttpclient.callback;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

/**
 * What an HttpClientInterface reports: the whole reply body, or why there is none.
 */
public interface RequestCallback2 {
    void onSuccess(String url, String body);

    void onFailure(NetworkReasonEnums reason, String message);
}
