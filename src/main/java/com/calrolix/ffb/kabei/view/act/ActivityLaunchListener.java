package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.content.Intent;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

/**
 * Confirm handler that starts the recharge screen from the stored context.
 */
final class ActivityLaunchListener implements CommonDialog.ConfirmListener {

    private final Context context;

    ActivityLaunchListener(Context context) {
        this.context = context;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        // The button reads "go to recharge", so it opens the recharge screen.
        Intent intent = new Intent(context, WalletRechargeAct.class);
        context.startActivity(intent);
    }
}
