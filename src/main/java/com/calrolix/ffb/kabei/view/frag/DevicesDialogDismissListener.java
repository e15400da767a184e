/*
 * When the common dialog reports a dismiss, this dismisses the fragment's recharge dialog, so
 * rechargeDialog must already be set.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class DevicesDialogDismissListener implements CommonDialog.DismissListener {
  final DevicesListFrag frag;

  DevicesDialogDismissListener(DevicesListFrag frag) {
    this.frag=frag;
  }

  @Override
  public void onDismiss(CommonDialog paramCommonDialog) {
    frag.rechargeDialog.dismiss();
  }
}
