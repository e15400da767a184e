/*
 * When a CommonDialog is dismissed, this dismisses the dialog held in the alarm fragment's dialog
 * field, which must be non-null at that point.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class DialogDismissListener2 implements CommonDialog.DismissListener {
    final AlarmInfosFrag fragment;

    DialogDismissListener2(AlarmInfosFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(CommonDialog dialog) {
        fragment.dialog.dismiss();
    }
}
