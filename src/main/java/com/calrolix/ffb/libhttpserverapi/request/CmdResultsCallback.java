/*
 * Forwards a parsed AllCmdResults to the caller's RequestCallback after logging its text form
 * under the tag expressBean. Errors reported by JsonResponseHandler go to onFailure unchanged. It
 * holds no Context, unlike its sibling callbacks.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.entity.AllCmdResults;

/**
 * 设置参数，返回信息
 */
final class CmdResultsCallback extends JsonResponseHandler<AllCmdResults> {

    final com.calrolix.ffb.libhttpclient.callback.RequestCallback listener;

    CmdResultsCallback(com.calrolix.ffb.libhttpclient.callback.RequestCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onParsed(String response, AllCmdResults results) {
        try {
            // Logging runs before the listener, so a results.toString() that throws skips
            // onSuccess. The catch below only prints the stack trace and does not call the
            // listener.
            LogUtils.log("expressBean", results.toString());
            listener.onSuccess(results);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(NetworkReasonEnums reasonEnums, String errMsg) {
        listener.onFailure(reasonEnums, errMsg);
    }
}
