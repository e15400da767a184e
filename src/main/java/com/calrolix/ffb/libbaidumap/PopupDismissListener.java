/*
 * When the popup closes, calls setWindowAlpha on the owning activity with 1.0, which is fully
 * opaque.
 */
package com.calrolix.ffb.libbaidumap;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final PanoDemoMainAct activity;

    PopupDismissListener(PanoDemoMainAct act) {
        this.activity = act;
    }

    @Override
    public void onDismiss() {
        this.activity.setWindowAlpha(1.0F);
    }
}
