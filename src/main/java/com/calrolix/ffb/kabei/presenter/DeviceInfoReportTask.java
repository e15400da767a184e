/*
 * Hands the device found by DeviceInfoCheckTask to the polling presenter's callback through
 * onResult, on whichever thread runs it; the shown caller posts it to the main looper.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libcomentity.DeviceInfo;

class DeviceInfoReportTask implements Runnable {
    final DeviceInfoCheckTask task;
    final DeviceInfo deviceInfo;

    DeviceInfoReportTask(DeviceInfoCheckTask deviceInfoCheckTask, DeviceInfo deviceInfo) {
        this.task = deviceInfoCheckTask;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        this.task.presenter.callback.onResult(this.deviceInfo);
    }
}
