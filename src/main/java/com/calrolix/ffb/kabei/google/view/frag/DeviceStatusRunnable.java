/*
 * Applies a device's info to the index fragment, casting its activity to MainMenuAct. It first
 * sets the title to the device's user name. An expired device then gets the expiry dialog;
 * otherwise the activity's dialog is dismissed and the device location is sent.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.libcomentity.DeviceInfo;

class DeviceStatusRunnable implements Runnable {
    final GoogleJsIndexFrag fragment;
    final DeviceInfo info;

    DeviceStatusRunnable(GoogleJsIndexFrag fragment, DeviceInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void run() {
        fragment.setTitleText(info.getUser_name());
        if (info.isExpire()) {
            MainMenuAct act = (MainMenuAct) fragment.getActivity();
            act.showExpireDialog(info);
        } else {
            ((MainMenuAct) fragment.getActivity()).dismissDialog();
            fragment.sendDeviceLocation(info, fragment.firstLoad);
            // firstLoad is passed before it is cleared, so only the first non-expired run sends
            // true; expired runs leave it untouched.
            fragment.firstLoad = false;
        }
    }
}
