package com.calrolix.ffb.kabei.adapter;

import com.calrolix.ffb.libcomentity.AllDevicesRaw;
import com.calrolix.ffb.libcomentity.DeviceInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Posted with runOnUiThread so that the lists reloadDevices filled are shown, and the refresh
 * runs, on the main thread.
 */
class NotifyTask implements Runnable {
    final DeviceExpandableAdapter owner;
    final List<AllDevicesRaw.Groups> groups;
    final HashMap<String, List<DeviceInfo>> devicesByGroup;

    NotifyTask(DeviceExpandableAdapter owner, List<AllDevicesRaw.Groups> groups, HashMap<String, List<DeviceInfo>> devicesByGroup) {
        this.owner = owner;
        this.groups = groups;
        this.devicesByGroup = devicesByGroup;
    }
    @Override
    public void run() {
        owner.groups = groups;
        owner.devicesByGroup = devicesByGroup;
        // Also reports the group count through the adapter's OnCountChangeListener.
        owner.notifyDataSetChanged();
    }
}
