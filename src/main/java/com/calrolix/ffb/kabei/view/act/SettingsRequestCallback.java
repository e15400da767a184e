/*
 * Network callback held for the settings screen. It gets either a failure reason with a message or
 * a success result, and neither path changes the screen or its data.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class SettingsRequestCallback extends NetworkCallback {
    final SettingsAct settingsAct;

    SettingsRequestCallback(SettingsAct act) {
        this.settingsAct = act;
    }

    @Override
    public void onNetworkError(NetworkReasonEnums reason, String message) {
    }

    @Override
    public void onSuccess(Object result) {
    }
}
