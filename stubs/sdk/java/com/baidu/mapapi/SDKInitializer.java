// Stand-in for the Baidu map SDK (outside SDK, not served by a registry).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize (null before it); the other stand-ins read assets through it. */
    public static Context getContext() {
        return appContext;
    }
}
