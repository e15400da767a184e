/*
 * Click handler that turns the panorama's topology-link arrows on or off, using topoLinkHidden on
 * the activity as the current state.
 */
package com.calrolix.ffb.libbaidumap;

import android.view.View;

class ToggleTopoLinkListener implements View.OnClickListener {

    final PanoDemoMainAct activity;

    ToggleTopoLinkListener(PanoDemoMainAct activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (!activity.topoLinkHidden) {
            activity.panoramaView.setShowTopoLink(false);
            activity.topoLinkButton.setText("显示全景箭头");
        } else {
            activity.panoramaView.setShowTopoLink(true);
            activity.topoLinkButton.setText("隐藏全景箭头");
        }
        // The button label names the next action, "show" while the arrows are hidden. The flag
        // flips only after both view updates.
        activity.topoLinkHidden = !activity.topoLinkHidden;
    }
}
