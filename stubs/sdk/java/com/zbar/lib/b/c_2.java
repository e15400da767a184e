// Stand-in for the QR scanner library's (obfuscated) camera manager: the camera is host hardware, only state is kept.
package com.zbar.lib.b;

import android.content.Context;
import android.graphics.Point;
import android.view.SurfaceHolder;

import java.io.IOException;

public class c_2 {
    /** Resolution the stand-in camera reports (landscape: x is the long side). */
    public static Point cameraResolution = new Point(1920, 1080);

    private static c_2 instance;

    private final Context context;
    private SurfaceHolder holder;
    private boolean open;
    private boolean lightOn;

    private c_2(Context context) {
        this.context = context;
    }

    /** Creates the shared manager once. */
    public static void a(Context context) {
        if (instance == null) {
            instance = new c_2(context);
        }
    }

    /** The shared manager (null before {@link #a(Context)}). */
    public static c_2 b() {
        return instance;
    }

    /** Opens the camera on a preview surface. */
    public void a(SurfaceHolder holder) throws IOException {
        this.holder = holder;
        open = true;
    }

    /** Closes the camera (and its light). */
    public void a() {
        open = false;
        lightOn = false;
        holder = null;
    }

    /** The camera resolution. */
    public Point c() {
        return new Point(cameraResolution);
    }

    /** Turns the light off. */
    public void d() {
        lightOn = false;
    }

    /** Turns the light on. */
    public void e() {
        lightOn = true;
    }

    public Context getContext() {
        return context;
    }

    public SurfaceHolder getHolder() {
        return holder;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isLightOn() {
        return lightOn;
    }
}
