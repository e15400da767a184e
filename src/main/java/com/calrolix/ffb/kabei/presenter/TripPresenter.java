/*
 * Sends a device-status check for the id the view currently holds, using the configured server
 * URL, and leaves the outcome to TripIdCallback.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.TextValueCallback;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libhttpserverapi.request.DeviceStatusApi;

public class TripPresenter extends BasePresenter {
    final Context context;
    final TextValueCallback tripView;

    public TripPresenter(Context context, TextValueCallback tripView) {
        this.context = context;
        this.tripView = tripView;
    }

    public void loadTrip() {
        String tripId = tripView.getValue();
        // A null or empty id stops here: no request is sent and the view gets no callback.
        if (TextUtils.isEmpty(tripId)) return;
        DeviceStatusApi.detectDeviceStatus(this.context, AppConfig.serverUrl, true, tripId, new TripIdCallback(this, tripId));
    }
}
