/*
 * Passes the first entry of an AllUnitInfo reply's data list to the settings listener through
 * onData. An empty list produces no callback, and a failure shows the error text.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllUnitInfo;

import java.util.List;

class UnitInfoCallback extends NetworkCallback {
    final UserSettingsPresenter presenter;

    UnitInfoCallback(UserSettingsPresenter userSettingsPresenter) {
        this.presenter = userSettingsPresenter;
    }

    @Override
    public void onResponse(Object obj) {
        List data = (List) ((AllUnitInfo) obj).getData();
        if (data.size() > 0) {
            presenter.settings.onData(data.get(0));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String str) {
        presenter.showMessage(presenter.context, str);
    }
}
