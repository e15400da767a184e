package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calrolix.ffb.kabei.callback.CarConditionCallback;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.request.MileageRequest;
import com.calrolix.ffb.libhttpserverapi.request.ObdLatestCarConditionRequest;

/**
 * Owns a handler that counts down with message code 2; countdownSeconds and totalSeconds both
 * start at 10.
 */
public class VerifyCodePresenter extends BasePresenter
{
    final Context context;
    final CarConditionCallback view;
    int countdownSeconds = 10;
    int totalSeconds = 10;
    Handler handler = new TimerHandler(this);

    public VerifyCodePresenter(Context c, CarConditionCallback v)
    {
        context = c;
        view = v;
    }

    public void startCountdown()
    {
        // Removes any pending code-2 message first, so repeated starts never run two countdown
        // chains at once.
        handler.removeMessages(2);

        Message msg = new Message();
        msg.what = 2;
        // arg1 is 0 on the first tick.
        msg.arg1 = 0;
        handler.sendMessage(msg);
    }

    public void stopCountdown()
    {
        handler.removeMessages(2);
    }

    /**
     * Uses the first stored device's SIM, not the sim argument; sim is only handed to the
     * callback. With no device it returns and sends nothing.
     */
    public void sendCodeWithSim(boolean showProgress, String sim)
    {
        DeviceInfo device = DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());
        if (null == device)
            return;

        MileageRequest.getDeviceStateMileage(context, showProgress, device.getSim_id(),
                new DecimalFormatCallback(this, sim));
    }

    public void sendCode(boolean showProgress)
    {
        DeviceInfo device = DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());
        if (null == device)
            return;

        ObdLatestCarConditionRequest.getObdLatestCarCondition(context, showProgress, device.getSim_id(),
                new CarConditionCallback2(this));
    }
}
