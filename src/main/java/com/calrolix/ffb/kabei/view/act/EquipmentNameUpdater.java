/*
 * Splits a number#code payload into the add-equipment screen's number and activation code views,
 * then puts the cursor after the number.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

class EquipmentNameUpdater implements Runnable {
    final EquipmentSubscriber owner;
    final ChangeAnswerEvent response;

    EquipmentNameUpdater(EquipmentSubscriber owner, ChangeAnswerEvent response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        String name = response.getObject().toString();
        if (name.contains("#"))// 序号和激活码是合在一起的
        {
            // For example, "N3#Q8" gives N3 and Q8. "N3#" leaves the code view untouched, because
            // trailing empty parts are dropped. "#" alone gives an empty array, so the number view
            // shows "#".
            String[] data = name.split("#");
            if (data.length > 0) {
                name = data[0];
                if (data.length > 1) {
                    owner.activity.activationCodeView.setText(data[1]);
                }
            }

        }
        owner.activity.equipmentNumView.setText(name);
        int len = owner.activity.equipmentNumView.getText().toString().length();
        if (len > 0) {
            // Skipped when the number view is empty.
            owner.activity.equipmentNumView.setSelection(len);
        }
    }
}
