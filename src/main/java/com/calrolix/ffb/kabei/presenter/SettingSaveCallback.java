/*
 * Reports a saveSetting outcome; on failure the error toast is queued before
 * onSettingSaved(false), so subclasses get the flag after the message is already posted.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class SettingSaveCallback extends NetworkCallback {
    final SettingPresenter presenter;

    SettingSaveCallback(SettingPresenter settingPresenter) {
        this.presenter = settingPresenter;
    }

    @Override
    public void onResponse(Object obj) {
        presenter.onSettingSaved(true);
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String str) {
        presenter.showMessage(presenter.appContext, str);
        presenter.onSettingSaved(false);
    }
}
