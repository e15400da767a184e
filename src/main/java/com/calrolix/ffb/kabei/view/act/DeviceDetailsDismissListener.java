/*
 * Clears the details activity's inputDialog reference when the dialog is dismissed, so the field
 * no longer points at a closed dialog.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.DialogInterface;

class DeviceDetailsDismissListener implements DialogInterface.OnDismissListener {
    final DeviceDetailsAct owner;

    DeviceDetailsDismissListener(DeviceDetailsAct act) {
        owner = act;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.inputDialog = null;
    }
}
