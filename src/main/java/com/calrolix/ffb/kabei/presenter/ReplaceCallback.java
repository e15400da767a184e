/*
 * On a successful replacement it shows a confirmation toast and then calls the settings listener's
 * onUpdate; on failure it shows the error text and onUpdate is not called.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class ReplaceCallback extends NetworkCallback {
    final UserSettingsPresenter presenter;

    ReplaceCallback(UserSettingsPresenter userSettingsPresenter) {
        this.presenter = userSettingsPresenter;
    }

    @Override
    public void onResponse(Object obj) {
        presenter.showMessage(presenter.context, presenter.context.getString(R.string.com_successful_replacement));
        presenter.settings.onUpdate();
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String str) {
        presenter.showMessage(presenter.context, str);
    }
}
