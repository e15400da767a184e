/*
 * Callback for the version request started by LauncherAct.fetchAppConfig. Success and failure both
 * return without changing any state, so the launch flow never waits on it.
 */
package com.calrolix.ffb.kabei;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class LauncherVersionCallback extends NetworkCallback {
    final LauncherAct launcher;

    LauncherVersionCallback(LauncherAct activity) {
        super();
        this.launcher = activity;
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
    }

    @Override
    public void onSuccess(Object data) {
    }
}
