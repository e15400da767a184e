/*
 * Deletes the video captured at construction when the dialog is confirmed, passing its id and list
 * position to the presenter.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpserverapi.entity.AllVideo;

class VideoActionListener implements CommonDialog.ConfirmListener {

    private final VideoAct activity;
    private final int position;
    private final AllVideo.Video video;

    VideoActionListener(VideoAct activity, AllVideo.Video video, int position) {
        this.activity = activity;
        this.video = video;
        this.position = position;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        activity.presenter.deleteItem(video.getId(), position);
    }
}
