package com.calrolix.ffb.kabei.view.act;

class SearchDeviceRunnable implements Runnable {
    final SearchDeviceAct activity;

    SearchDeviceRunnable(SearchDeviceAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Clears the device list by handing the adapter null.
        activity.deviceAdapter.loadDevices(null);
    }
}
