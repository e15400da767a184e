// Stand-in for the QR scanner library's (obfuscated) ambient light sensor helper: a test feeds the readings.
package com.zbar.lib.b;

import android.content.Context;

public class f {
    /** Receives light readings (lux). */
    public interface b_2 {
        void a(float lux);
    }

    private static f instance;

    private Context context;
    private b_2 callback;

    private f() {
    }

    /** The shared helper. */
    public static synchronized f a() {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    /** Starts listening for the given context. */
    public void a(Context context) {
        this.context = context;
    }

    /** Sets the reading callback. */
    public void a(b_2 callback) {
        this.callback = callback;
    }

    /** Stops listening. */
    public void b() {
        context = null;
        callback = null;
    }

    public boolean isListening() {
        return context != null;
    }

    /** Delivers a light reading to the callback while listening; false when none was delivered. */
    public boolean deliverLux(float lux) {
        b_2 cb = callback;
        if (context == null || cb == null) {
            return false;
        }
        cb.a(lux);
        return true;
    }
}
