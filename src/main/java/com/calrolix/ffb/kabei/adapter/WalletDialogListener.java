/*
 * Runs when the low-balance dialog is confirmed: starts WalletAct from the context given at
 * construction, opening the wallet screen, then closes the dialog.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.content.Intent;

import com.calrolix.ffb.kabei.view.act.WalletAct;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

/**
 * Description :打开不足余额的钱包窗口确定事件
 */
class WalletDialogListener implements CommonDialog.ConfirmListener {
    final PushTipAdapter owner;
    final Context context;

    WalletDialogListener(PushTipAdapter pushTipAdapter, Context context) {
        this.owner = pushTipAdapter;
        this.context = context;
    }

    @Override
    public void onConfirm(CommonDialog commonDialog) {
        Intent walletIntent = new Intent(context, WalletAct.class);
        context.startActivity(walletIntent);
        commonDialog.dismiss();
    }
}
