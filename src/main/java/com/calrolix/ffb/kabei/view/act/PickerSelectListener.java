/*
 * Turns the three picker selections into a VIDEO command sent to the device returned by the
 * user-device DAO.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.loopview.loopview.BaseContent;
import com.calrolix.ffb.loopview.single.picker.OptionsPickerHelper;

class PickerSelectListener implements OptionsPickerHelper.OnOptionsSelectListener {
    final VideoAct owner;

    PickerSelectListener(VideoAct act) {
        owner = act;
    }

    @Override
    public void onOptionsSelected(BaseContent first, BaseContent second, BaseContent third) {
        // findOne is given an empty DeviceInfo; if it returns null, nothing is sent.
        DeviceInfo deviceInfo = DaoProvider.getInstance(owner.getContext()).getUserDevices().findOne(new DeviceInfo());
        if(deviceInfo == null) {
            return;
        }
        // The ids are comma-joined in picker order, so ids 1, 2 and 3 give "1,2,3".
        String params = first.id + "," + second.id + "," + third.id;
        this.owner.presenter.sendCommand(deviceInfo.getSim_id(), "VIDEO", params, "", "", true, false);
    }
}
