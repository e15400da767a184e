/*
 * Runnable that shows an opened device's name as the title and then routes the device by expiry. A
 * registered ExpireManager handler gets every device, expired or not. Without a handler, the
 * hosting MainMenuAct shows its expire dialog for an expired device and dismisses its dialog
 * otherwise.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.kabei.util.ExpireManager;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.libcomentity.DeviceInfo;

class DeviceOpenTask implements Runnable {

    final IndexFrag frag;
    final DeviceInfo info;

    DeviceOpenTask(IndexFrag indexFrag, DeviceInfo deviceInfo) {
        this.frag = indexFrag;
        this.info = deviceInfo;
    }

    @Override
    public void run() {
        frag.setTitleText(info.getUser_name());
        ExpireManager.ExpireHandler handler = ExpireManager.getInstance().getHandler();
        if (info.isExpire()) {
            if (handler != null) {
                handler.handle(frag.activity, info);
            } else {
                // Both branches cast the host to MainMenuAct, so this fragment must be hosted by
                // that activity.
                MainMenuAct act = (MainMenuAct) frag.getActivity();
                act.showExpireDialog(info);
            }
        } else {
            if (handler != null) {
                handler.handle(frag.activity, info);
            } else {
                MainMenuAct act = (MainMenuAct) frag.getActivity();
                act.dismissDialog();
            }
        }
    }
}
