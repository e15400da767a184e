/*
 * Confirm handler for the IndexMeFrag dialog: it asks the fragment's presenter to unbind the
 * device, then closes the dialog.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class IndexMeConfirmListener implements CommonDialog.ConfirmListener {
  final IndexMeFrag frag;

  IndexMeConfirmListener(IndexMeFrag indexMeFrag) {
    frag = indexMeFrag;
  }

  @Override
  public void onConfirm(CommonDialog commonDialog) {
    frag.presenter.unbindDevice();
    commonDialog.dismiss();
  }
}
