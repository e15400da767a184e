// Stand-in for the QR scanner library's capture handler: no camera decoding; a test hands it the decoded text.
package com.zbar.lib.decode;

import android.os.Handler;

import com.zbar.lib.c.a_2;

public class CaptureHandler {
    /** Message code of a successful decode (obj = decoded text). */
    public static final int DECODE_SUCCEEDED = 300;

    private static CaptureHandler current;

    private final a_2 config;
    private boolean quit;

    public CaptureHandler(a_2 config) {
        this.config = config;
        current = this;
    }

    /** Stops decoding; later results are dropped. */
    public void a() {
        quit = true;
        if (current == this) {
            current = null;
        }
    }

    /** The latest handler that has not quit, or null. */
    public static CaptureHandler getCurrent() {
        return current;
    }

    public a_2 getConfig() {
        return config;
    }

    public boolean hasQuit() {
        return quit;
    }

    /** Delivers a decoded text to the app's result handler; false when stopped or no handler. */
    public boolean deliverDecoded(String text) {
        return deliver(DECODE_SUCCEEDED, text);
    }

    /** Delivers any message (what, obj) to the app's result handler; false when stopped or no handler. */
    public boolean deliver(int what, Object obj) {
        Handler h = config == null ? null : config.getHandler();
        if (quit || h == null) {
            return false;
        }
        return h.sendMessage(h.obtainMessage(what, obj));
    }
}
