/*
 * When the watched popup window closes, passes 1.0f, the fully opaque value, to
 * AlbumAct.setWindowAlpha.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.PopupWindow;

class AlbumPopupDismissListener implements PopupWindow.OnDismissListener {
    final AlbumAct act;

    AlbumPopupDismissListener(AlbumAct act) {
        this.act = act;
    }

    @Override
    public void onDismiss() {
        act.setWindowAlpha(1.0f);
    }
}
