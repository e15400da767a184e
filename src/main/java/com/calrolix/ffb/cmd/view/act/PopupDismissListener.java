/*
 * When a popup in SendVoiceAct closes, sets the given activity's window alpha back to 1, which
 * restores full opacity.
 */
package com.calrolix.ffb.cmd.view.act;

import android.app.Activity;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SendVoiceAct outer;
    final Activity activity;

    PopupDismissListener(SendVoiceAct sendVoiceAct, Activity activity) {
        this.outer = sendVoiceAct;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        outer.setWindowAlpha(1f, activity);
    }
}
