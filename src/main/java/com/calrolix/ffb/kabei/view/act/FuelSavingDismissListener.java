/*
 * When a popup in FuelSavingAct is dismissed, this restores the activity window to full opacity
 * (alpha 1.0).
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.PopupWindow;

class FuelSavingDismissListener implements PopupWindow.OnDismissListener {
    final FuelSavingAct activity;

    FuelSavingDismissListener(FuelSavingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0f);
    }
}
