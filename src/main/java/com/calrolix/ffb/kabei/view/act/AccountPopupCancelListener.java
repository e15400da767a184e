/*
 * Click handler that only closes the account screen's photo popup. photoPopup must be non-null
 * when it fires.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;

class AccountPopupCancelListener implements View.OnClickListener {

    final AccountSettingsAct accountSettingsAct;

    AccountPopupCancelListener(AccountSettingsAct accountSettingsAct) {
        this.accountSettingsAct = accountSettingsAct;
    }

    @Override
    public void onClick(View v) {
        accountSettingsAct.photoPopup.dismiss();
    }

}
