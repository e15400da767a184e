/*
 * Reports a location lookup result as text. On success the reply's toString() goes to the view,
 * and on failure an empty string goes instead, so both paths reach onText.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class DefenceQueryCallback extends NetworkCallback {
    final DefencePresenter2 owner;

    DefenceQueryCallback(DefencePresenter2 presenter) {
        owner = presenter;
    }

    @Override
    public void onResponse(Object response) {
        owner.view.onText(response.toString());
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.view.onText("");
    }
}
