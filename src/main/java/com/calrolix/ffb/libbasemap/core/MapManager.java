package com.calrolix.ffb.libbasemap.core;

import android.os.Handler;
import android.os.Looper;

import com.calrolix.ffb.libbasemap.listener.PlayProgressListener;
import com.calrolix.ffb.libcomentity.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a track back point by point on the main thread, one point per interval.
 */
public class MapManager {
    private final List<DeviceInfo> points = new ArrayList<>();
    /**
     * The main looper runs every step and callback on the UI thread, whichever thread calls.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            playNext();
        }
    };
    private PlayProgressListener mapCallback;
    private OnDeviceClickListener deviceCallback;
    private long interval = 1000;
    // Number of points played so far; the next point is points.get(index).
    private int index = 0;
    private boolean playing = false;

    /**
     * Gets each played point with its 1-based position in the track.
     */
    public interface OnDeviceClickListener {
        void onDeviceClick(DeviceInfo deviceInfo, int position);
    }

    public void setMapCallback(PlayProgressListener callback) {
        mapCallback = callback;
    }

    public void setDeviceCallback(OnDeviceClickListener callback) {
        deviceCallback = callback;
    }

    public void clearTrack() {
        // Playback is not stopped; if playing, the next step finds no points and reports
        // onFinished.
        points.clear();
        index = 0;
    }

    public void addTrackPoint(DeviceInfo info) {
        points.add(info);
    }

    /**
     * Sets the time between two points, in milliseconds.
     */
    public void setSpeed(long interval) {
        // No lower bound; 0 plays the points as fast as the main thread allows.
        this.interval = interval;
    }

    /**
     * Plays on from the current point (from the start once the track has ended), or pauses.
     */
    public void setPlaying(boolean play) {
        playing = play;
        // Removed first so only one step is ever queued; calling setPlaying(true) twice does not
        // double the speed.
        handler.removeCallbacks(step);
        if (play) {
            if (index >= points.size()) {
                index = 0;
            }
            // The first point plays without waiting an interval.
            handler.post(step);
        }
    }

    /**
     * Plays the track again from its first point.
     */
    public void replay() {
        index = 0;
        setPlaying(true);
    }

    /**
     * Stops playback; the points and listeners stay.
     */
    public void release() {
        playing = false;
        handler.removeCallbacks(step);
    }

    private void playNext() {
        // Skips a step that runs after playback was stopped.
        if (!playing) {
            return;
        }
        // At the end onFinished fires once and no further step is queued.
        if (index >= points.size()) {
            playing = false;
            if (mapCallback != null) {
                mapCallback.onFinished();
            }
            return;
        }
        // Incremented before the callbacks, so positions are 1-based and onProgress gets the
        // number of points played.
        index++;
        if (deviceCallback != null) {
            deviceCallback.onDeviceClick(points.get(index - 1), index);
        }
        if (mapCallback != null) {
            mapCallback.onProgress(index);
        }
        // The interval is read at each step, so setSpeed takes effect from the next point.
        handler.postDelayed(step, interval);
    }
}
