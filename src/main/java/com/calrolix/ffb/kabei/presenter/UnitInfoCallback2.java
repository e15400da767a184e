/*
 * Passes the first unit info entry from the reply to UnbindPresenter's view via onActionResult.
 * Failure shows the message through the presenter.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllUnitInfo;

import java.util.List;

class UnitInfoCallback2 extends NetworkCallback {
    final UnbindPresenter owner;

    UnitInfoCallback2(UnbindPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onResponse(Object response) {
        List<AllUnitInfo.UnitInfo> unitInfoList = ((AllUnitInfo) response).getData();
        // An empty list returns without telling the view, and entries after the first are never
        // used.
        if (unitInfoList.size() <= 0) {
            return;
        }
        owner.view.onActionResult(unitInfoList.get(0));
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.showMessage(owner.context, message);
    }
}
