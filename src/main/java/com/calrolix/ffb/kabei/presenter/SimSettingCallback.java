/*
 * Completes SimSettingPresenter.saveSimSetting: a response calls the callback's onClear, and a
 * failure shows the error text without calling it.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class SimSettingCallback extends NetworkCallback {
    final SimSettingPresenter presenter;

    SimSettingCallback(SimSettingPresenter simSettingPresenter) {
        this.presenter = simSettingPresenter;
    }

    @Override
    public void onResponse(Object obj) {
        presenter.callback.onClear();
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String str) {
        presenter.showMessage(presenter.appContext, str);
    }
}
