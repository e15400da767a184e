/*
 * Hands the video list from a list reply to DeviceListPresenter's view, unchanged and unfiltered.
 * Failure shows the message through the presenter.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllVideo;

import java.util.List;

class VideoListCallback extends NetworkCallback {
    final DeviceListPresenter owner;

    VideoListCallback(DeviceListPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onResponse(Object response) {
        // The list is passed exactly as received, so an empty result reaches the view too.
        List<AllVideo.Video> videos = ((AllVideo) response).getData();
        owner.view.onVideos(videos);
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.showMessage(owner.context, message);
    }
}
