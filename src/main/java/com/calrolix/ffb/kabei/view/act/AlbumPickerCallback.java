/*
 * Turns a picker selection into a PICTURE command. The command goes through the AlbumAct presenter
 * to the SIM id of the device record that findOne returns for a fresh DeviceInfo.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.loopview.loopview.BaseContent;
import com.calrolix.ffb.loopview.single.picker.OptionsPickerHelper;

class AlbumPickerCallback implements OptionsPickerHelper.OnOptionsSelectListener {
    final AlbumAct act;

    AlbumPickerCallback(AlbumAct act) {
        this.act = act;
    }

    @Override
    public void onOptionsSelected(BaseContent content, BaseContent content2, BaseContent content3) {

        DeviceInfo deviceInfo =
                DaoProvider.getInstance(act.getContext()).getUserDevices().findOne(new DeviceInfo());
        // With no device record the selection is dropped and nothing is sent.
        if (deviceInfo == null) {
            return;
        }
        // Only the first two ids are sent, joined by a comma: ids 3 and 12 give "3,12".
        act.presenter.sendCommand(deviceInfo.getSim_id(), "PICTURE", content.id + "," + content2.id, "", "", true, false);
    }
}
