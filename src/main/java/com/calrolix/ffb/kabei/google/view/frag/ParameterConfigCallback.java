/*
 * Network callback for the user-type parameter config that logs the received config under the
 * getUserTypeConfig tag and takes no action on failure.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libcomentity.UserTypeConfig;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;

class ParameterConfigCallback extends NetworkCallback {
    final GoogleJsIndexFrag fragment;

    ParameterConfigCallback(GoogleJsIndexFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast requires the request to deliver a ShowParameterConfig; any other type throws
        // ClassCastException here.
        UserTypeConfig.ShowParameterConfig userConfig = (UserTypeConfig.ShowParameterConfig) data;
        LogUtils.log("getUserTypeConfig", userConfig.toString());
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String msg) {

    }
}
