// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.util.common;

import android.content.Context;

public final class ScreenUtil {
    private static final ScreenUtil INSTANCE = new ScreenUtil();
    private Context context;

    private ScreenUtil() {
    }

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
