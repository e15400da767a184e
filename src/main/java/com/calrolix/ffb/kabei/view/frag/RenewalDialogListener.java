/*
 * On confirm, opens the service charge renewal screen with the device passed as the deviceInfo
 * extra, then dismisses the dialog.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Intent;

import com.calrolix.ffb.kabei.view.act.RenewalOfServiceChargesAct;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class RenewalDialogListener implements CommonDialog.ConfirmListener {
  final DevicesListFrag frag;

  final DeviceInfo deviceInfo;

  RenewalDialogListener(final DevicesListFrag frag, final DeviceInfo device) {
    this.frag = frag;
    this.deviceInfo = device;
  }

  @Override
  public void onConfirm(CommonDialog paramCommonDialog) {
    Intent it = new Intent();
    // This putExtra call requires DeviceInfo to be Serializable or Parcelable.
    it.putExtra("deviceInfo", deviceInfo);
    frag.startActivityWithExtras(frag.getContext(), RenewalOfServiceChargesAct.class, it);

    paramCommonDialog.dismiss();
  }
}
