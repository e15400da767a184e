/*
 * Looks up the stored device on whatever thread runs this task. If a device exists, it posts a
 * DeviceInfoReportTask to the main looper so the polling presenter's callback receives the device
 * there. With no stored device, nothing is reported.
 */
package com.calrolix.ffb.kabei.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;

class DeviceInfoCheckTask implements Runnable {
    final PollingPresenter presenter;

    DeviceInfoCheckTask(PollingPresenter pollingPresenter) {
        this.presenter = pollingPresenter;
    }

    @Override
    public void run() {
        DeviceInfo deviceInfo = DaoProvider.getInstance(this.presenter.appContext).getUserDevices().findOne(new DeviceInfo());
        if (deviceInfo != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new DeviceInfoReportTask(this, deviceInfo), 0);
        }
    }
}
