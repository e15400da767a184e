/*
 * Sets the single violation query screen's window alpha back to fully opaque (1.0) whenever its
 * popup is dismissed.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SingleViolationQuiryCarAct activity;

    PopupDismissListener(SingleViolationQuiryCarAct service1) {
        this.activity = service1;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0F);
    }
}
