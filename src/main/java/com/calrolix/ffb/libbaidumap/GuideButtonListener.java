/*
 * Click handler that hands every click to the guide activity's showNavChooseDialog, whichever view
 * was clicked.
 */
package com.calrolix.ffb.libbaidumap;

import android.view.View;

class GuideButtonListener implements View.OnClickListener {
    final BNDemoGuideActivity activity;

    GuideButtonListener(BNDemoGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showNavChooseDialog();
    }
}
