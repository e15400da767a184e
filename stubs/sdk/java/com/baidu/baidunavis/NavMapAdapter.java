// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.baidunavis;

import android.app.Activity;

/** Holds the activity that hosts navigation screens (none unless set). */
public final class NavMapAdapter {
    private static final NavMapAdapter INSTANCE = new NavMapAdapter();
    private Activity containerActivity;

    private NavMapAdapter() {
    }

    public static NavMapAdapter getInstance() {
        return INSTANCE;
    }

    public Activity getContainerActivity() {
        return containerActivity;
    }

    public void setContainerActivity(Activity activity) {
        containerActivity = activity;
    }
}
