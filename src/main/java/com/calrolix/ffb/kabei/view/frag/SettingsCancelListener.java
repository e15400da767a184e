/*
 * Click handler for a settings dialog button; its body is empty, so a click causes nothing beyond
 * the dialog's own behaviour.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.DialogInterface;

class SettingsCancelListener implements DialogInterface.OnClickListener {
  final SettingsFrag frag;

  SettingsCancelListener(SettingsFrag frag) {
    this.frag=frag;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
  }
}
