/*
 * Handles dismissal of the low-balance dialog by unchecking the toggle that opened it and closing
 * the dialog, so the push option does not stay switched on.
 */
package com.calrolix.ffb.kabei.adapter;

import android.widget.CheckBox;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

/**
 * Description :关闭不足余额的钱包窗口取消事件
 */
class DialogCancelListener implements CommonDialog.DismissListener {
    final PushTipAdapter owner;
    final CheckBox checkBox;

    DialogCancelListener(PushTipAdapter pushTipAdapter, CheckBox toggle) {
        this.owner = pushTipAdapter;
        this.checkBox = toggle;
    }

    @Override
    public void onDismiss(CommonDialog commonDialog) {
        checkBox.setChecked(false);
        commonDialog.dismiss();
    }
}
