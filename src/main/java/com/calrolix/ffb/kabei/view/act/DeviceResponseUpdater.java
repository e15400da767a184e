/*
 * Splits a number#code payload and fills the equipment number and activation code fields on the
 * device verification screen. It then puts the cursor at the end of the number.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

class DeviceResponseUpdater implements Runnable {
    final DeviceStatusSubscriber owner;
    final ChangeAnswerEvent response;

    DeviceResponseUpdater(DeviceStatusSubscriber owner, ChangeAnswerEvent response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        String name = response.getObject().toString();
        if (name.contains("#"))// 序号和激活码是合在一起的
        {
            // For example, "X7#K2" sets number X7 and code K2. "X7#" sets only X7, since trailing
            // empty parts are dropped. "#" alone yields an empty array, so the number field gets
            // "#".
            String[] data = name.split("#");
            if (data.length > 0) {
                name = data[0];
                if (data.length > 1) {
                    owner.activity.activationCodeEdit.setText(data[1]);
                }
            }

        }
        owner.activity.equipmentNumEdit.setText(name);
        int len = owner.activity.equipmentNumEdit.getText().toString().length();
        if (len > 0) {
            // Cursor goes to the end; skipped when the field is empty.
            owner.activity.equipmentNumEdit.setSelection(len);
        }
    }
}
