/*
 * On dismissal, sets the fragment's logoutDialogBuilder to null, dropping the reference held while
 * the dialog was open.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.DialogInterface;

class SettingsDismissListener implements DialogInterface.OnDismissListener {
  final SettingsFrag frag;

  SettingsDismissListener(SettingsFrag frag) {
    this.frag=frag;
  }

  @Override
  public void onDismiss(DialogInterface paramDialogInterface) {
    frag.logoutDialogBuilder=null;
  }
}
