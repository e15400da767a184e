/*
 * Requests trip mileage and fuel statistics for one date, using the first stored device's SIM id.
 * MileageFuelCallback delivers the result to the view held here.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.MileageCallback;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.request.SimpleTripStatisticsApi;

public class MileageFuelPresenter extends BasePresenter {
    final Context context;
    final MileageCallback view;

    public MileageFuelPresenter(Context context, MileageCallback mileageCallback) {
        this.context = context;
        this.view = mileageCallback;
    }

    public void loadMileageFuel(String date) {
        User user = LoginRequest.getCurrentUser(context);
        // Requires a logged-in user with a non-empty id and then a stored device. If either check
        // fails, the method returns without a request or any view callback, so the caller gets no
        // signal.
        if ((user != null) && (!TextUtils.isEmpty(user.getUserId()))) {
            DeviceInfo deviceInfo = DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());
            if(deviceInfo == null) {
                return;
            }
            SimpleTripStatisticsApi.getSimpleTripStatistics(context, true, deviceInfo.getSim_id(), date, new MileageFuelCallback(this));
        }
    }
}
