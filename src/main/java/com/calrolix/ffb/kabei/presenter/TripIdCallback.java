/*
 * Completes a device-status check for TripPresenter. On success the trip id that was sent is
 * written back into the view with setValue; on failure only the server message is shown.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class TripIdCallback extends NetworkCallback {
    final TripPresenter presenter;
    final String tripId;

    TripIdCallback(TripPresenter presenter, String tripId) {
        this.presenter = presenter;
        this.tripId = tripId;
    }

    @Override
    public void onSuccess(Object response) {
        this.presenter.tripView.setValue(tripId);
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        this.presenter.showMessage(presenter.context, message);
    }
}
