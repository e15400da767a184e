/*
 * Dismiss listener holding the speed popup and the activity; its onDismiss performs no action, so
 * closing the popup changes nothing else.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.widget.PopupWindow;

 class PlayBackPopupDismissListener implements PopupWindow.OnDismissListener {
    final GoogleJsPlayBackAct.SpeedPopup popup;
    final GoogleJsPlayBackAct activity;

     PlayBackPopupDismissListener( GoogleJsPlayBackAct.SpeedPopup speedPopup, GoogleJsPlayBackAct activity) {
        this.popup = speedPopup;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
