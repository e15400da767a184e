package com.calrolix.ffb.libbasemap.listener;

import com.calrolix.ffb.libcomentity.DeviceInfo;

/**
 * Told which device was picked from a marker that stands for several devices.
 */
public interface InfoListener {
    void onDeviceSelected(int index, DeviceInfo device);
}
