/*
 * Reloads the device list when either the name-sorting group or the device-state group changes.
 * Both cases pass the activity's current state filter and sort order, so each reload uses both
 * settings together. Groups other than these two are ignored.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.RadioGroup;

class DevicesListRadioListener implements RadioGroup.OnCheckedChangeListener {

    private final DevicesListAct activity;

    DevicesListRadioListener(DevicesListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == activity.nameSortingGroup) {
            activity.deviceListAdapter.reloadDevices(activity.getDeviceStateFilter(), activity.getSortOrder());
        } else if (group == activity.deviceStateGroup) {
            activity.deviceListAdapter.reloadDevices(activity.getDeviceStateFilter(), activity.getSortOrder());
        }
    }
}
