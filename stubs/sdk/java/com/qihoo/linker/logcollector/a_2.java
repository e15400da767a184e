// Stand-in for the log collector's settings entry point; keeps settings, uploads nothing (outside SDK; not served by any registry).
package com.qihoo.linker.logcollector;

import android.content.Context;

public class a_2 {
    public static boolean debug;
    public static boolean enabled;
    public static Context appContext;
    public static String uploadUrl;
    public static Object params;

    public static void a(boolean isDebug) {
        debug = isDebug;
    }

    public static void a(Context ctx, String url, Object uploadParams) {
        appContext = ctx == null || ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
        uploadUrl = url;
        params = uploadParams;
    }

    public static void b(boolean isEnabled) {
        enabled = isEnabled;
    }
}
