/*
 * Fills the equipment number field and, when present, the activation code field from a payload of
 * the form number#code. It then puts the cursor at the end of the number.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

class ActivationCodeUpdater implements Runnable {
    final ActivationCodeSubscriber owner;
    final ChangeAnswerEvent response;

    ActivationCodeUpdater(ActivationCodeSubscriber owner, ChangeAnswerEvent response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        String name = response.getObject().toString();
        if (name.contains("#"))// 序号和激活码是合在一起的
        {
            // For example, "A1#C9" gives name A1 and code C9. "A1#" gives only A1, because split
            // drops trailing empty parts. "#" alone splits to an empty array, so name stays "#".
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
            // Moves the cursor after the last character; skipped when the field is empty.
            owner.activity.equipmentNumEdit.setSelection(len);
        }
    }
}
