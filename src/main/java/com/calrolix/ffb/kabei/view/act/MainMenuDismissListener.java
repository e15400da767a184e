/*
 * Sets the main menu's loadingDialog field to null once that dialog closes, so later code sees
 * that no dialog is held.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.DialogInterface;

class MainMenuDismissListener implements DialogInterface.OnDismissListener {

    final MainMenuAct mainMenuAct;

    MainMenuDismissListener(MainMenuAct mainMenuAct) {
        this.mainMenuAct = mainMenuAct;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mainMenuAct.loadingDialog = null;
    }

}
