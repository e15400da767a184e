/*
 * Handles the custom dialog's dismiss button by closing the dialog instance passed to the
 * callback.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class AccountSettingsDismissClick implements CommonDialog.DismissListener {
    final AccountSettingsAct activity;

    AccountSettingsDismissClick(AccountSettingsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(CommonDialog dialog) {
        dialog.dismiss();
    }
}
