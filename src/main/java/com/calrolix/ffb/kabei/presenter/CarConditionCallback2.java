/*
 * Network callback for a VerifyCodePresenter request. A successful reply is cast to
 * AllCarCondition and its data list goes unchanged to the presenter's view. A failure shows the
 * error message through the presenter.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllCarCondition;

import java.util.List;

class CarConditionCallback2 extends NetworkCallback {
    final VerifyCodePresenter owner;

    CarConditionCallback2(VerifyCodePresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onResponse(Object response) {
        List<AllCarCondition.CarCondition> violations = ((AllCarCondition) response).getData();
        owner.view.onConditions(violations);
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.showMessage(owner.context, message);
    }
}
