/*
 * Drops IndexMeFrag's reference to its logout dialog once that dialog is dismissed, so the
 * fragment no longer points at a closed dialog.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final IndexMeFrag frag;

    DialogDismissListener(IndexMeFrag indexMeFrag) {
        frag = indexMeFrag;
    }

    @Override public void onDismiss(DialogInterface dialog) {
        frag.logoutDialog = null;
    }
}
