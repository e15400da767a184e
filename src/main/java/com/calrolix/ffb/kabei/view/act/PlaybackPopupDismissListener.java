/*
 * Receives the speed popup's dismiss event. Its handler body is empty, so closing the popup
 * changes nothing on the playback screen.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.PopupWindow;

class PlaybackPopupDismissListener implements PopupWindow.OnDismissListener {
    final PlayBackAct.SpeedPopup popup;
    final PlayBackAct activity;

    PlaybackPopupDismissListener(PlayBackAct.SpeedPopup popup, PlayBackAct activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }
}
