/*
 * Receives a file from the video player library, loads it with Picasso into the player's ca view,
 * and logs the file path.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

class VideoThumbnailCallback implements cn.jzvd.v.b_2 {

    private final VideosPlayAct activity;

    VideoThumbnailCallback(VideosPlayAct activity) {
        this.activity = activity;
    }

    @Override
    public void a(File file) {
        Picasso.with(activity.getContext()).load(file).into(activity.videoPlayer.ca);
        LogUtils.debug("getImageForVideo", file.toString());
    }
}
