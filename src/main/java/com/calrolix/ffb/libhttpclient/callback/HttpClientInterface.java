package com.calrolix.ffb.libhttpclient.callback;

import com.calrolix.ffb.libhttpclient.entity.FormFilePart;

import java.util.List;
import java.util.Map;

/**
 * Sends a finished URL and reports the whole reply body to the callback.
 */
public interface HttpClientInterface {
    void get(String url, RequestCallback2 callback);

    void post(String url, Map<String, Object> params, RequestCallback2 callback);

    void upload(String url, Map<String, Object> params, List<FormFilePart> parts, RequestCallback2 callback);

    void execute(String url, RequestCallback2 callback);
}
