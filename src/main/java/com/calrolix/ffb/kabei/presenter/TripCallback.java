/*
 * Takes the trip-list response for DetectionQueryPresenter and reports only the first trip. A
 * non-empty AllTrip data list sends its element 0 to callback.onTrip. An empty list or a failed
 * request ends in callback.onReset, and a failure also shows the server message first.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllTrip;

import java.util.List;

class TripCallback extends NetworkCallback {
    final DetectionQueryPresenter presenter;

    TripCallback(DetectionQueryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        AllTrip resp = (AllTrip) response;
        List<AllTrip.Trip> list = resp.getData();
        // A null list throws here; an empty list leads to onReset.
        if (list.size() > 0) presenter.callback.onTrip(list.get(0));
        else presenter.callback.onReset();
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        this.presenter.showMessage(presenter.appContext, message);
        presenter.callback.onReset();
    }
}
