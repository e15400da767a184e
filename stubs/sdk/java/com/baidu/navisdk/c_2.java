// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk;

import android.app.Activity;
import android.content.Context;

/** SDK core set-up hooks: keeps the activity provider and the context it was given. */
public final class c_2 {
    private static a_2 activityProvider;
    private static Context context;

    private c_2() {
    }

    /** Supplies the activities the SDK shows its UI on. */
    public interface a_2 {
        Activity a();

        Activity b();
    }

    public static void a(a_2 provider) {
        activityProvider = provider;
    }

    public static a_2 getActivityProvider() {
        return activityProvider;
    }

    public static void a(Context ctx) {
        context = ctx;
    }

    public static void c(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}
