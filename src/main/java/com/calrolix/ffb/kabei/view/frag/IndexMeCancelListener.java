/*
 * Cancel handler for the IndexMeFrag dialog; it only closes the dialog and leaves the fragment
 * untouched.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class IndexMeCancelListener implements CommonDialog.DismissListener {
  final IndexMeFrag frag;

  IndexMeCancelListener(IndexMeFrag indexMeFrag) {
    frag = indexMeFrag;
  }

  @Override
  public void onDismiss(CommonDialog commonDialog) {
    commonDialog.dismiss();
  }
}
