package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

/**
 * Cancel handler of the relay password dialog; it only closes the dialog.
 */
class EditDialogCancelListener implements CommonDialog.DismissListener {
  final IndexFrag frag;

  EditDialogCancelListener(IndexFrag indexFrag) {
    frag = indexFrag;
  }

  @Override
  public void onDismiss(CommonDialog commonDialog) {
    // Closing is all cancel does; nothing in the fragment is changed.
    commonDialog.dismiss();
  }
}
