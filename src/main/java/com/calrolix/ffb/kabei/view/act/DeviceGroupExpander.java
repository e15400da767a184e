/*
 * Expands the first count groups of the device list whenever the adapter reports a new count. Zero
 * expands none, and groups are never collapsed here.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.kabei.adapter.DeviceExpandableAdapter;

class DeviceGroupExpander implements DeviceExpandableAdapter.OnCountChangeListener {
    final DevicesListAct owner;

    DeviceGroupExpander(DevicesListAct act) {
        owner = act;
    }

    @Override
    public void onCountChanged(int count) {
        int i = 0;
        for(; i < count; ++i) { //expand
            owner.deviceListView.expandGroup(i);
        }
    }
}
