/*
 * Receives an address for one video row, caches it under the video's lat_lon key and shows it,
 * unless the row was rebound in the meantime.
 */
package com.calrolix.ffb.kabei.adapter;

import android.text.TextUtils;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllVideo;

class VideoLocationCallback extends NetworkCallback {

    final VideoListAdapter owner;

    final VideoListAdapter.VideoHolder holder;

    final AllVideo.Video video;

    VideoLocationCallback(final VideoListAdapter owner, final VideoListAdapter.VideoHolder holder, final AllVideo.Video video) {
        this.owner = owner;
        this.holder = holder;
        this.video = video;

    }

    @Override
    public void onFailure(NetworkReasonEnums flag, String msg) {

    }

    @Override
    public void onSuccess(final Object o) {
        String address = (String)o;
        // For example, a row bound to 1_2 and later rebound to 3_4 has tag 3_4, so a late reply
        // for 1_2 is dropped and not cached. An empty reply is dropped too.
        if (!TextUtils.isEmpty(address) && holder.timeText.getTag() != null && holder.timeText.getTag().equals(video.getLat() + "_" + video.getLon())) {
            owner.putCachedUrl(video.getLat() + "_" + video.getLon(), address);
            holder.timeText.setText(address);
        }
    }
}
