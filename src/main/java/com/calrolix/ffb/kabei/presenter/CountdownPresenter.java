/*
 * Runs a countdown through Handler messages with what set to 2, and loads the latest car condition
 * for the user's stored device. The constructor resets the countdown, which posts the first
 * message to a CountdownHandler that holds this presenter. Results of the car-condition request go
 * to a CarConditionCallback built with this presenter, which can reach the model.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calrolix.ffb.kabei.callback.CarConditionListCallback;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.request.ObdLatestCarConditionRequest;

public class CountdownPresenter extends BasePresenter {

    /**
     * resetCountdown sets this to 1 in the constructor, so the starting value of 10 is replaced
     * before any message is sent.
     */
    int countdown = 10;
    int countdownStart = 10;

    Handler timerHandler = new CountdownHandler(this);

    final Context context;

    final CarConditionListCallback model;

    public CountdownPresenter(Context context, CarConditionListCallback model) {
        super();
        this.context = context;
        this.model = model;
        resetCountdown();
    }

    public void resetCountdown() {
        countdown = 1;
        startCountdown();
    }

    public void startCountdown() {
        // Clears any queued what-2 message first, so calling start twice in a row leaves only the
        // new message queued.
        timerHandler.removeMessages(2);
        Message msg = new Message();
        msg.what = 2;
        // arg1 is always 0 on the message posted from here.
        msg.arg1 = 0;
        timerHandler.sendMessage(msg);
    }


    public void stopCountdown() {
        timerHandler.removeMessages(2);
    }


    public void loadCarConditions(boolean silent) {
        DaoProvider daoProvider = DaoProvider.getInstance(context);
        DeviceInfo deviceInfo = new DeviceInfo();
        // An empty DeviceInfo is passed as the query template, so the first stored user device is
        // returned.
        deviceInfo = daoProvider.getUserDevices().findOne(deviceInfo);
        if (deviceInfo == null) {
            // If no device is stored, no request is sent and the callback is never called.
            return;
        }
        ObdLatestCarConditionRequest.getObdLatestCarCondition(context, silent, deviceInfo.getSim_id(), new CarConditionCallback(this));
    }
}
