/*
 * Runs after the input dialog closes and sets the activity's inputDialog field to null, so it no
 * longer points at a dismissed dialog.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.DialogInterface;

class AccountSettingsDismissListener implements DialogInterface.OnDismissListener {
    final AccountSettingsAct activity;

    AccountSettingsDismissListener(AccountSettingsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.inputDialog = null;
    }
}
