/*
 * Takes the list returned by the push alarm switch query and passes its first element, cast to
 * HashMap, to onMap; an empty list produces no callback, and a failure shows its text.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

import java.util.HashMap;
import java.util.List;

class FirstItemCallback extends NetworkCallback {
    final SimSettingPresenter presenter;

    FirstItemCallback(SimSettingPresenter simSettingPresenter) {
        this.presenter = simSettingPresenter;
    }

    @Override
    public void onResponse(Object obj) {
        List list = (List) obj;
        if (list.size() != 0) {
            presenter.callback.onMap((HashMap) list.get(0));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String str) {
        presenter.showMessage(presenter.appContext, str);
    }
}
