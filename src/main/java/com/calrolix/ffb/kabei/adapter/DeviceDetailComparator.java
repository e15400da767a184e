/*
 * Orders device details by ascending sequence number, returning 1, 0 or -1; for 5 against 3 it
 * returns 1, so 3 sorts first.
 */
package com.calrolix.ffb.kabei.adapter;

import com.calrolix.ffb.kabei.entity.DeviceDetail;

import java.util.Comparator;

class DeviceDetailComparator implements Comparator<DeviceDetail> {

    final DeviceDetailsAdapter adapter;

    DeviceDetailComparator(DeviceDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(DeviceDetail deviceDetail1, DeviceDetail deviceDetail2) {
        if (deviceDetail1.getSequenceNum() > deviceDetail2.getSequenceNum())
            return 1;
        else if (deviceDetail1.getSequenceNum() == deviceDetail2.getSequenceNum())
            return 0;
        else
            return -1;
    }
}
