/*
 * Click handler that closes the guide activity's popup window, so popupWindow must be non-null
 * when it fires.
 */
package com.calrolix.ffb.libbaidumap;

import android.view.View;

class GuideDismissListener implements View.OnClickListener {
    final BNDemoGuideActivity activity;

    GuideDismissListener(BNDemoGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
