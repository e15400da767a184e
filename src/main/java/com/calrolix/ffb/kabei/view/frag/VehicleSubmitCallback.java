/*
 * Result of the vehicle info upload. Success closes the dialog and opens the card website on the
 * fragment. Failure shows the server message through the presenter and keeps the dialog open, so
 * the user can submit again.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class VehicleSubmitCallback extends NetworkCallback {
  final VehicleInfoSubmitListener outer;
  final CommonDialog dialog;

  VehicleSubmitCallback(VehicleInfoSubmitListener vehicleInfoSubmitListener, CommonDialog commonDialog) {
    outer = vehicleInfoSubmitListener;
    dialog = commonDialog;
  }

  @Override
  public void onSuccess(Object response) {
    dialog.dismiss();
    outer.frag.openCardWebsite();
  }

  @Override
  public void onFailure(NetworkReasonEnums errorType, String message) {
    outer.frag.presenter.showMessage(outer.frag.getContext(), message);
  }
}
