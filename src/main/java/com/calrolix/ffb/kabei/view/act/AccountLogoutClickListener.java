/*
 * Click handler that starts image picking on the account settings screen and then dismisses its
 * photo popup.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;

class AccountLogoutClickListener implements View.OnClickListener {

    final AccountSettingsAct accountSettingsAct;

    AccountLogoutClickListener(AccountSettingsAct accountSettingsAct) {
        this.accountSettingsAct = accountSettingsAct;
    }

    @Override
    public void onClick(View v) {
        accountSettingsAct.pickImage();
        // This runs after pickImage, and photoPopup must still be non-null here.
        accountSettingsAct.photoPopup.dismiss();
    }

}
