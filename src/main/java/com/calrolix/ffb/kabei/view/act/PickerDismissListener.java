/*
 * Sets the video activity's window alpha back to 1.0, fully opaque, when the picker popup is
 * dismissed.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.PopupWindow;

class PickerDismissListener implements PopupWindow.OnDismissListener {
    final VideoAct owner;

    PickerDismissListener(VideoAct act) {
        owner = act;
    }

    @Override
    public void onDismiss() {
        owner.setWindowAlpha(1.0F);
    }
}
