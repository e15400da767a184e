// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.comapi.setting;

import android.content.Context;

public final class BNSettingManager {
    private static Context context;

    private BNSettingManager() {
    }

    public static void init(Context ctx) {
        context = ctx;
    }

    public static boolean isInited() {
        return context != null;
    }
}
