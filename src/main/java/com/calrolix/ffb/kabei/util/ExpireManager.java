package com.calrolix.ffb.kabei.util;

import android.content.Context;

import com.calrolix.ffb.libcomentity.DeviceInfo;

/**
 * Holds the handler that screens ask first about an expired device; without one they show their
 * own expiry dialog.
 */
public class ExpireManager {
    private static ExpireManager instance;
    private ExpireHandler handler;

    /**
     * Lazily created; synchronized so only one instance is ever made.
     */
    public static synchronized ExpireManager getInstance() {
        if (instance == null) {
            instance = new ExpireManager();
        }
        return instance;
    }

    /**
     * Null when no handler has been set; screens then show their own dialog.
     */
    public ExpireHandler getHandler() {
        return handler;
    }

    public interface ExpireHandler {
        void handle(Context context, DeviceInfo deviceInfo);
    }
}
