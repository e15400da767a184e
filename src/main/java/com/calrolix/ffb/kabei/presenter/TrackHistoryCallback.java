/*
 * Delivers the car info list of a History reply through onList. On failure it shows the error and
 * calls onReady instead, so the listener hears back either way.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.History;

class TrackHistoryCallback extends NetworkCallback {
    final TrackTimePresenter presenter;

    TrackHistoryCallback(TrackTimePresenter trackTimePresenter) {
        this.presenter = trackTimePresenter;
    }

    @Override
    public void onResponse(Object obj) {
        presenter.callback.onList(((History) obj).getCarInfos());
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String str) {
        presenter.showMessage(presenter.context, str);
        presenter.callback.onReady();
    }
}
