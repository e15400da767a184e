package com.calrolix.ffb.kabei.presenter;

import android.os.Handler;
import android.os.Message;

/**
 * One-second ticker for DevicePresenter2 that counts refreshInterval down and reloads devices each
 * time it reaches zero.
 */
class CountdownHandler3 extends Handler
{
    final DevicePresenter2 sender;

    CountdownHandler3(DevicePresenter2 s)
    {
        sender = s;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 2:
            {
                int loadData = msg.arg1;
                // An out-of-range value (0, negative, or above the max) is reset to
                // maxRefreshCount, which restarts the cycle.
                if (sender.refreshInterval > 0 && sender.refreshInterval <= sender.maxRefreshCount)
                {
                    sender.refreshInterval--;
                    if (sender.refreshInterval == 0)
                    {
                        // Progress is shown only if the reload happens on the first tick (arg1 0);
                        // later ticks load silently.
                        if (loadData == 0)
                            sender.loadDevices(true);
                        else
                            sender.loadDevices(false);
                    }
                }
                else
                    sender.refreshInterval = sender.maxRefreshCount;
                Message m = new Message();
                m.what = 2;
                m.arg1 = 1;
                // Always reschedules itself, so the loop runs until code-2 messages are removed.
                sender.refreshHandler.sendMessageDelayed(m, 1000);
                break;
            }
        }
    }
}
