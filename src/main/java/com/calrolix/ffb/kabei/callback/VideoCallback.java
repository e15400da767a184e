/*
 * Receives a list of AllVideo.Video entries and, separately, a page number.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllVideo;

import java.util.List;

public interface VideoCallback {
    void onVideos(List<AllVideo.Video> videoList);
    void onPageChanged(int page);
}
