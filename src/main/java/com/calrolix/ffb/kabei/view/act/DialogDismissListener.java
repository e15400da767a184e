/*
 * Closes the CommonDialog that reports the dismiss, whatever triggered it.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

final class DialogDismissListener implements CommonDialog.DismissListener {

    @Override
    public void onDismiss(CommonDialog dialog) {
        dialog.dismiss();
    }
}
