/*
 * Dialog click handler whose onClick ignores the click; the settings screen it keeps is never
 * read.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {

    final SettingsAct settingsAct;

    EmptyDialogListener(SettingsAct act){
        settingsAct = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
