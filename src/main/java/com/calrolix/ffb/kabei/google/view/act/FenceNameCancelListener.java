/*
 * Dismiss handler for the fence-name dialog that just closes the activity's inputDialog, leaving
 * the defence's name as it was.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

/**
 * 取消编辑围栏名称
 */
class FenceNameCancelListener implements CommonDialog.DismissListener {
    final GoogleJsAddDefenceAct activity;

    FenceNameCancelListener(GoogleJsAddDefenceAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(CommonDialog commonDialog) {
        activity.inputDialog.dismiss();
    }
}
