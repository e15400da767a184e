/*
 * Restores MainActivity's window to full opacity when the popup closes, undoing the dimming that
 * showPopup applied.
 */
package com.calrolix.ffb.loopview;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final MainActivity activity;

    PopupDismissListener(MainActivity subactivity) {
        activity = subactivity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1f);
    }
}
