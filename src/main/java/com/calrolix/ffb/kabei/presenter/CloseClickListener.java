/*
 * Close-button handler for the purchase dialog. It finishes the hosting Activity only when the
 * presenter is marked busy, as PostponeCallback does after a successful postponement. The dialog
 * is dismissed in every case.
 */
package com.calrolix.ffb.kabei.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PurchasePresenter presenter;
    final Context context;

    CloseClickListener(PurchasePresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (presenter.busy) {
            // A Context that is not an Activity cannot be finished, so only the dismiss below
            // happens.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.finish();
            }
        }
        presenter.dialog2.dismiss();
    }
}
