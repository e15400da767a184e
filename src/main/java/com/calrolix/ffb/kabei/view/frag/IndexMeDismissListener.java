/*
 * Dismiss listener for IndexMeFrag with an empty body, so dismissing the dialog triggers nothing
 * further.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.DialogInterface;

class IndexMeDismissListener implements android.content.DialogInterface.OnDismissListener {
  final IndexMeFrag frag;

  IndexMeDismissListener(IndexMeFrag indexMeFrag) {
    frag = indexMeFrag;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {

  }
}
