/*
 * Confirms a single key and value update. After a success toast, the pair captured when the
 * request was made goes back to the settings listener through onPair, because the reply itself is
 * not read. A failure shows only the error text.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class UpdateCallback extends NetworkCallback {
    final UserSettingsPresenter presenter;
    final String key;
    final String value;

    UpdateCallback(UserSettingsPresenter userSettingsPresenter, String str, String str2) {
        this.presenter = userSettingsPresenter;
        this.key = str;
        this.value = str2;
    }

    @Override
    public void onResponse(Object obj) {
        presenter.showMessage(presenter.context, presenter.context.getString(R.string.up_success));
        presenter.settings.onPair(this.key, this.value);
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String str) {
        presenter.showMessage(presenter.context, str);
    }
}
