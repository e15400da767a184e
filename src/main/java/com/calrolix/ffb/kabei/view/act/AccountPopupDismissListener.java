/*
 * Dismiss handler for the account photo popup. It restores the window to full opacity and drops
 * the screen's reference to the popup.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.PopupWindow;

class AccountPopupDismissListener implements PopupWindow.OnDismissListener {

    final AccountSettingsAct accountSettingsAct;

    AccountPopupDismissListener(AccountSettingsAct accountSettingsAct) {
        this.accountSettingsAct = accountSettingsAct;
    }

    @Override
    public void onDismiss() {
        // An alpha of 1.0f means fully opaque.
        accountSettingsAct.setWindowAlpha(1.0f);
        if (accountSettingsAct.photoPopup != null) {
            accountSettingsAct.photoPopup = null;
        }
    }

}
