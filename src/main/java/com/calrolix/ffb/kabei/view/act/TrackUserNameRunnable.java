/*
 * Runnable that sets the track screen's title to the device's user name. It changes a view, so it
 * must run on the main thread.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcomentity.DeviceInfo;

class TrackUserNameRunnable implements Runnable {

    final TrackAct trackAct;

    final DeviceInfo deviceInfo;

    TrackUserNameRunnable(TrackAct trackAct, DeviceInfo deviceInfo) {
        this.trackAct = trackAct;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        trackAct.setTitleText(deviceInfo.getUser_name());
    }
}
