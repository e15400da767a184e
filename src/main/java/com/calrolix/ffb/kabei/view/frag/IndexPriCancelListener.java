/*
 * Cancel handler for IndexPriFrag dialogs; it only dismisses the dialog and leaves the fragment's
 * state unchanged.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class IndexPriCancelListener implements CommonDialog.DismissListener {
  final IndexPriFrag frag;

  IndexPriCancelListener(IndexPriFrag indexPriFrag) {
    frag = indexPriFrag;
  }

  @Override
  public void onDismiss(CommonDialog commonDialog) {
    commonDialog.dismiss();
  }
}
