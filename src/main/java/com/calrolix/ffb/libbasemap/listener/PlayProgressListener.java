package com.calrolix.ffb.libbasemap.listener;

/**
 * Track playback progress: the index of the point just played, and the end of the track.
 */
public interface PlayProgressListener {
    void onProgress(int progress);

    void onFinished();
}
