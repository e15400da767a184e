/*
 * Runs after the fence page finishes loading and fills the activity with a fence. If the intent
 * carries a "defence" extra, that fence is drawn on the map; otherwise a new default fence is set
 * up from the stored device.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;
import com.calrolix.ffb.libbasemap.config.MapConfig;

 class DefenceLoadRunnable implements Runnable {
    final DefenceChromeClient chromeClient;

     DefenceLoadRunnable( DefenceChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void run() {
        // A non-null extra means an existing fence was passed in; its data is stored on the
        // activity and sent to the map as "FenceLoc".
        AllDefence.Defence oldDefence = (AllDefence.Defence) chromeClient.activity.getIntent().getSerializableExtra("defence");
        if (oldDefence != null) {
            chromeClient.activity.defence = oldDefence;
            chromeClient.activity.sendFenceToMap(chromeClient.activity.defence, "FenceLoc", MapConfig.LOCATION_TYPE);
        } else {
            // Takes the device that matches an empty DeviceInfo query; this branch relies on that
            // device and on activity.defence already existing.
            chromeClient.activity.deviceInfo = DaoProvider.getInstance(chromeClient.activity.getContext()).getUserDevices().findOne(new DeviceInfo());
            // A new fence defaults to status "3" and radius "200", is named after the device's
            // user name, and then gets the device location applied.
            chromeClient.activity.defence.setStatus("3");
            chromeClient.activity.defence.setRadius("200");
            chromeClient.activity.defence.setFenceName(chromeClient.activity.deviceInfo.getUser_name());
            chromeClient.activity.applyDeviceLocation(chromeClient.activity.deviceInfo);
        }
    }
}
