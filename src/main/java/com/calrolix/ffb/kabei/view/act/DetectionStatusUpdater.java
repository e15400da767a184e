/*
 * Refreshes the detection screen for the vehicle state read from isStationary and isPowerOn. When
 * the vehicle is moving with power on, it marks testing and, if the group list is hidden, shows
 * the warning image with the ignition text. In the other case with the list hidden, it shows the
 * offline tip instead. With the list shown, it hides the history text. carStateText ends hidden on
 * every path. Because it changes views, it must run on the main thread.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;

import com.calrolix.ffb.kabei.R;

class DetectionStatusUpdater implements Runnable {

    final DetectionAct detectionAct;

    DetectionStatusUpdater(DetectionAct detectionAct) {
        this.detectionAct = detectionAct;
    }

    @Override
    public void run() {
        if (detectionAct.isStationary) {
            detectionAct.carStateText.setVisibility(View.GONE);
        } else {
            detectionAct.carStateText.setVisibility(View.GONE);
        }
        // 发送的信息显示
        if (!detectionAct.isStationary && detectionAct.isPowerOn) {
            detectionAct.isTesting = true;
            detectionAct.historyText.setVisibility(View.VISIBLE);
            if (detectionAct.expandableList.getVisibility() == View.GONE) {
                detectionAct.carStateText.setVisibility(View.GONE);
                detectionAct.warnView.setVisibility(View.GONE);
                detectionAct.warnImage.setVisibility(View.VISIBLE);
                detectionAct.inforText.setText(detectionAct.getResources()
                        .getString(R.string.device_is_ignition));
            }
        } else {
            detectionAct.isTesting = false;
            detectionAct.isTesting = true;
            detectionAct.historyText.setVisibility(View.VISIBLE);
            // The list is hidden, so nothing has been listed yet; the warning image and offline
            // tip take its place.
            if (detectionAct.expandableList.getVisibility() == View.GONE) {
                detectionAct.warnView.setVisibility(View.GONE);
                detectionAct.warnImage.setVisibility(View.VISIBLE);
                detectionAct.inforText.setText(detectionAct.getResources().getString(R.string.device_offline_tip));
                detectionAct.expandableList.setVisibility(View.GONE);
                detectionAct.gotoRepairText.setVisibility(View.GONE);
            } else {
                // Results are on screen, so the history hint is hidden.
                detectionAct.historyText.setVisibility(View.GONE);
                // 正常显示
                if (detectionAct.isHistoryMode == false) {
                    if (detectionAct.isTesting == false) {
                        detectionAct.resetView();
                    }
                }
            }

        }


    }

}
