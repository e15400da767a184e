package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.content.Intent;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

/**
 * Confirm handler that starts an activity from the stored context.
 */
final class ActivityLaunchListener implements CommonDialog.ConfirmListener {

    private final Context context;

    ActivityLaunchListener(Context context) {
        this.context = context;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        // The intent names no component or action as built here.
        Intent intent = new Intent();
        context.startActivity(intent);
    }
}
