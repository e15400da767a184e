/*
 * Draws a device's track when the device is selected. It also tags the device marker with the
 * device's sim id under the macid key, which MarkerClickListener reads to look the device up
 * again.
 */
package com.calrolix.ffb.libbaidumap.map;

import android.os.Bundle;

import com.calrolix.ffb.libbasemap.core.MapManager;
import com.calrolix.ffb.libcomentity.DeviceInfo;

class DeviceClickCallback implements MapManager.OnDeviceClickListener {
    final MapController owner;

    DeviceClickCallback(MapController controller) {
        this.owner = controller;
    }

    @Override
    public void onDeviceClick(DeviceInfo info, int index) {
        // The first points reset the drawn track
        if (index <= 1) {
            // 100 and 365 lie outside any real latitude and longitude; they replace the last
            // stored point.
            this.owner.lastLat = 100.0D;
            this.owner.lastLng = 365.0D;
            if (this.owner.trackPoints != null) {
                this.owner.trackPoints.clear();
            }

            if (this.owner.trackLine != null) {
                this.owner.trackLine.remove();
                this.owner.trackLine = null;
            }
        }

        this.owner.showDeviceTrack(info, this.owner.listIcon, -16711936, false, true);
        Bundle bundle = new Bundle();
        // String concatenation turns the sim id into a string whatever its type.
        bundle.putString("macid", "" + info.getSim_id());
        if (this.owner.deviceMarker != null) {
            this.owner.deviceMarker.setExtraInfo(bundle);
        }

    }
}
