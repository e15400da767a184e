// Stand-in for the QR scanner library's (obfuscated) inactivity timer: only counts activity, never closes the screen.
package com.zbar.lib.decode;

import android.app.Activity;

public class e {
    private final Activity activity;
    private int activityCount;
    private boolean shutdown;

    public e(Activity activity) {
        this.activity = activity;
    }

    /** Notes user/scan activity. */
    public void a() {
        activityCount++;
    }

    /** Stops the timer. */
    public void b() {
        shutdown = true;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public boolean isShutdown() {
        return shutdown;
    }
}
