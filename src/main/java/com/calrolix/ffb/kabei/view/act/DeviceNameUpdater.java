/*
 * Writes the whole payload text into the equipment number field without splitting on "#". It then
 * puts the cursor after the last character. DeviceStatusDispatcher posts it to the UI thread.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

class DeviceNameUpdater implements Runnable {
    final DeviceStatusDispatcher owner;
    final ChangeAnswerEvent response;

    DeviceNameUpdater(DeviceStatusDispatcher owner, ChangeAnswerEvent response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.activity.equipmentNumEdit.setText(response.getObject().toString());
        int len = owner.activity.equipmentNumEdit.getText().toString().length();
        // Skipped for empty text, where there is no end position to move to.
        if (len > 0) {
            owner.activity.equipmentNumEdit.setSelection(len);
        }
    }
}
