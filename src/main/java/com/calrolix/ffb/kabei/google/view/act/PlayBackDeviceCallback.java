/*
 * Forwards a MapManager device click to activity.playTrack with the clicked DeviceInfo, its
 * position and false as the third argument.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.libbasemap.core.MapManager;
import com.calrolix.ffb.libcomentity.DeviceInfo;

class PlayBackDeviceCallback implements MapManager.OnDeviceClickListener {
    final GoogleJsPlayBackAct activity;

    PlayBackDeviceCallback( GoogleJsPlayBackAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceClick(DeviceInfo deviceInfo, int position) {
        activity.playTrack(deviceInfo, position, false);
    }
}
