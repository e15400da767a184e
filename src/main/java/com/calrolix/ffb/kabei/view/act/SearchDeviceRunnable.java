package com.calrolix.ffb.kabei.view.act;

class SearchDeviceRunnable implements Runnable {
    final SearchDeviceAct activity;

    SearchDeviceRunnable(SearchDeviceAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Shows the results, which the search reply stored in the device table.
        activity.deviceAdapter.loadDevices(null);
    }
}
