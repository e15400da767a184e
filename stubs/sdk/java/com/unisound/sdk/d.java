// Stand-in for the speech SDK's (obfuscated) session base class: no engine; calls are recorded and answer 0.
package com.unisound.sdk;

import android.content.Context;

import app.error.ErrorListener;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final Context context;
    private final String appKey;
    private final String secret;
    private ErrorListener errorListener;
    private final List<String> calls = new ArrayList<String>();

    public d(Context context, String appKey, String secret) {
        this.context = context;
        this.appKey = appKey;
        this.secret = secret;
    }

    public int a() {
        record("a()");
        return 0;
    }

    public int a(int type, String param) {
        record("a(" + type + "," + param + ")");
        return 0;
    }

    public int a(String text) {
        record("a(" + text + ")");
        return 0;
    }

    public void a(int mode, Object config) {
        record("a(" + mode + "," + config + ")");
    }

    /** Sets the error listener. */
    public void a(ErrorListener listener) {
        errorListener = listener;
    }

    public int b(String text) {
        record("b(" + text + ")");
        return 0;
    }

    public void b() {
        record("b()");
    }

    private void record(String call) {
        synchronized (calls) {
            calls.add(call);
        }
    }

    // ---- read-back ----

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecret() {
        return secret;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    /** Every call made, as text such as "a(hello)", in order. */
    public List<String> getCalls() {
        synchronized (calls) {
            return new ArrayList<String>(calls);
        }
    }
}
