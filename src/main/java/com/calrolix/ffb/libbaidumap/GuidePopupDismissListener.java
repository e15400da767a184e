/*
 * Runs when the popup window closes: unchecks the activity's navCheckBox if there is one and nulls
 * the popupWindow field, so code that checks that field sees no open popup.
 */
package com.calrolix.ffb.libbaidumap;

import android.widget.PopupWindow;

class GuidePopupDismissListener implements PopupWindow.OnDismissListener {
    final BNDemoGuideActivity activity;

    GuidePopupDismissListener(BNDemoGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.navCheckBox != null) {
            activity.navCheckBox.setChecked(false);
        }
        if (activity.popupWindow != null) {
            activity.popupWindow = null;
        }
    }
}
