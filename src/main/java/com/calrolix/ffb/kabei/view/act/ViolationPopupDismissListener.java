/*
 * Restores the add-car activity's window alpha to 1.0, fully opaque, when its popup window is
 * dismissed.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.PopupWindow;

class ViolationPopupDismissListener implements PopupWindow.OnDismissListener {
    final AddViolationQuiryCarAct owner;

    ViolationPopupDismissListener(AddViolationQuiryCarAct act) {
        owner = act;
    }

    @Override
    public void onDismiss() {
        owner.setWindowAlpha(1.0F);
    }
}
