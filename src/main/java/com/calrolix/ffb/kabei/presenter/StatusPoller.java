/*
 * Schedules device-state polls as what 2 messages on a CountdownHandler4 that holds this poller,
 * and both intervals start at 10. queryStatus requests the state and mileage of the first locally
 * stored device and passes the reply, with the caller's pattern, to DecimalCallback.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calrolix.ffb.kabei.callback.StringCallback;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.request.MileageRequest;

public class StatusPoller extends BasePresenter {

    final Context context;
    int defaultInterval = 10;
    int currentInterval = 10;
    final StringCallback view;
    Handler handler = new CountdownHandler4(this);

    public StatusPoller(Context context, StringCallback mileageText) {
        this.context = context;
        view = mileageText;
    }

    public void restartPolling() {
        // Drops only currentInterval to 1 before scheduling and leaves defaultInterval as it is.
        currentInterval = 1;
        schedulePoll();
    }

    public void schedulePoll() {
        // Clearing pending what 2 messages first keeps repeated calls from stacking queued polls,
        // and the new message carries arg1 0.
        handler.removeMessages(2);
        Message message = new Message();
        message.what = 2;
        message.arg1 = 0;
        handler.sendMessage(message);
    }

    public void stopPolling() {
        // Removes only what 2 messages, so other message types on the handler stay queued.
        handler.removeMessages(2);
    }

    public void queryStatus(boolean showDialog, final String pattern) {
        DeviceInfo device = DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());
        // With no stored device, no request is made.
        if (device == null) {
            return;
        }
        MileageRequest.getDeviceStateMileage(context, showDialog, device.getSim_id(), new DecimalCallback(this, pattern));
    }

}
