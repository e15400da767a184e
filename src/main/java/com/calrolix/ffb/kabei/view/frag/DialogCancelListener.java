/*
 * Passes the dismiss request from the fragment's CommonDialog straight back to the dialog, closing
 * it.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class DialogCancelListener implements CommonDialog.DismissListener {
    final IndexMeFrag frag;

    DialogCancelListener(IndexMeFrag indexMeFrag) {
        frag = indexMeFrag;
    }

    @Override public void onDismiss(CommonDialog dialog) {
        dialog.dismiss();
    }
}
