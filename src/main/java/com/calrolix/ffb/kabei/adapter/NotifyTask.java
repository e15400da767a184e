package com.calrolix.ffb.kabei.adapter;

/**
 * Posted with runOnUiThread so that a refresh requested by reloadDevices runs on the main thread.
 */
class NotifyTask implements Runnable {
    final DeviceExpandableAdapter owner;

    NotifyTask(DeviceExpandableAdapter owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        // Also reports the group count through the adapter's OnCountChangeListener.
        owner.notifyDataSetChanged();
    }
}
